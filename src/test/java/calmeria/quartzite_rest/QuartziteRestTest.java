/*
 * Checks the to-hash conversions on fixed Quartz objects, then runs the whole program against the
 * default scheduler over real HTTP. The job and trigger are built once in static fields. The
 * conversion tests only read them, while the server test stores them in the scheduler, starts the
 * program through -main and shuts both down at the end.
 */
package calmeria.quartzite_rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import com.sun.net.httpserver.HttpServer;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.Date;
import org.junit.jupiter.api.Test;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/** Loads both namespaces with require, as clojure.main does, and calls their vars. */
class QuartziteRestTest {
    /**
     * A job class whose execute does nothing; the trigger starts far in the future, so it never
     * runs during the tests.
     */
    public static class NoopJob implements Job {
        public void execute(JobExecutionContext context) {
        }
    }

    /**
     * Requiring first loads the namespace and so binds its vars, and a namespace that is already
     * loaded is not loaded again.
     */
    static IFn fn(String ns, String name) {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
        return Clojure.var(ns, name);
    }

    /**
     * The conversions namespace loads when this class initializes, before any test runs.
     */
    static final IFn toHash = fn("calmeria.quartzite-rest.conversions", "to-hash");
    /**
     * A start far in the future keeps the trigger from firing, so times-triggered stays 0 and
     * previous-fire-time stays null.
     */
    static final Date start = Date.from(Instant.parse("2100-01-01T00:00:00Z"));
    /**
     * storeDurably makes :durable true, and withIdentity gives name report in group nightly.
     */
    static final JobDetail job = JobBuilder.newJob(NoopJob.class).withIdentity("report", "nightly")
            .withDescription("nightly report").storeDurably().build();
    /**
     * repeatHourlyForTotalCount(4) means four firings in total, which Quartz stores as
     * repeat-count 3 with a 3600000 ms interval.
     */
    static final Trigger trigger = TriggerBuilder.newTrigger().withIdentity("hourly", "nightly").forJob(job)
            .startAt(start).withSchedule(SimpleScheduleBuilder.repeatHourlyForTotalCount(4)).build();

    @Test
    void toHashConvertsTheFourQuartzTypes() {
        // Clojure maps compare by value, so a map read from text equals the one that to-hash
        // builds.
        assertEquals(Clojure.read("{:group \"nightly\" :name \"report\"}"), toHash.invoke(job.getKey()));
        assertEquals(Clojure.read("{:group \"nightly\" :name \"hourly\"}"), toHash.invoke(trigger.getKey()));
        assertEquals(Clojure.read("{:key {:group \"nightly\" :name \"report\"} :description \"nightly report\""
                + " :job-class \"calmeria.quartzite_rest.QuartziteRestTest$NoopJob\" :durable true}"), toHash.invoke(job));
        // next-fire-time is nil here because the trigger has not been stored yet; the server test
        // shows it set once scheduled.
        assertEquals(Clojure.read("{:key {:group \"nightly\" :name \"hourly\"} :job-key {:group \"nightly\" :name \"report\"}"
                + " :start-time #inst \"2100-01-01\" :next-fire-time nil :previous-fire-time nil"
                + " :repeat-count 3 :repeat-interval 3600000 :times-triggered 0}"), toHash.invoke(trigger));
    }

    @Test
    void toHashRejectsATypeItDoesNotCover() {
        // Date has no extension and does not implement ToHash, so dispatch ends in the error from
        // -cache-protocol-fn, which names the protocol var and the class.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> toHash.invoke(new Date()));
        assertEquals("No implementation of method: :to-hash of protocol: #'calmeria.quartzite-rest.conversions/ToHash"
                + " found for class: java.util.Date", e.getMessage());
    }

    @Test
    void mainServesTheDefaultSchedulersJobsAndTriggers() throws Exception {
        // This is the same instance that initialize-quartz and the handler fetch, so the job
        // scheduled here shows up in the HTTP answers.
        Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
        // Storing the trigger computes its first fire time, which later appears as next-fire-time
        // in the trigger JSON.
        scheduler.scheduleJob(job, trigger);
        // fn loads the core namespace before -main runs; -main starts the scheduler and returns
        // the server, whose address gives the port.
        HttpServer server = (HttpServer)fn("calmeria.quartzite-rest.core", "-main").invoke();
        try {
            // The port comes from the bound address: 8080 when PORT is unset, or a free one when
            // PORT=0.
            String base = "http://localhost:" + server.getAddress().getPort();
            HttpResponse<String> jobs = get(base + "/jobs");
            assertEquals("application/json", jobs.headers().firstValue("Content-Type").orElse(null));
            // The lazy sequence of key maps writes as a JSON array, so the one stored job gives a
            // one-element array.
            assertEquals("[{\"group\":\"nightly\",\"name\":\"report\"}]", jobs.body());
            assertEquals("[{\"group\":\"nightly\",\"name\":\"hourly\"}]", get(base + "/triggers").body());
            assertEquals("{\"key\":{\"group\":\"nightly\",\"name\":\"report\"},\"description\":\"nightly report\","
                    + "\"job-class\":\"calmeria.quartzite_rest.QuartziteRestTest$NoopJob\",\"durable\":true}",
                    get(base + "/jobs/nightly/report").body());
            // Dates write as ISO-8601 strings in UTC. next-fire-time now equals the start time
            // because the trigger has been stored.
            assertEquals("{\"key\":{\"group\":\"nightly\",\"name\":\"hourly\"},\"job-key\":{\"group\":\"nightly\",\"name\":\"report\"},"
                    + "\"start-time\":\"2100-01-01T00:00:00Z\",\"next-fire-time\":\"2100-01-01T00:00:00Z\",\"previous-fire-time\":null,"
                    + "\"repeat-count\":3,\"repeat-interval\":3600000,\"times-triggered\":0}",
                    get(base + "/triggers/nightly/hourly").body());
            // Covers both missing lookups, a three-segment path and the root, whose split is
            // empty; every one ends with a null body.
            for (String unknown : new String[]{"/jobs/nightly/missing", "/triggers/nightly/missing", "/jobs/nightly", "/"}) {
                assertEquals(404, get(base + unknown).statusCode(), unknown);
            }
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
            // Shuts down the default scheduler, the same instance that -main started.
            scheduler.shutdown();
        }
    }

    /**
     * Uses a new client for each request and reads the body as a string; the status and headers
     * stay available on the response.
     */
    static HttpResponse<String> get(String url) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
