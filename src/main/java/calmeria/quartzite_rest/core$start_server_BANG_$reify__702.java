/*
 * Serves JSON views of the default scheduler and only reads from it. The path is split on slashes,
 * and the segment count with the first segment chooses either a full listing or a single lookup.
 * Every result goes through to-hash and then through clojure.data.json. A nil body, from a path
 * that matches nothing or a job or trigger that is absent, is what turns into status 404.
 */
package calmeria.quartzite_rest;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.TriggerKey;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.GroupMatcher;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The handler that start-server! reifies. It answers /jobs and /triggers with the to-hash of
 * every key, and /jobs/{group}/{name} and /triggers/{group}/{name} with the to-hash of that job
 * or trigger, all as JSON. A path it does not know, or a job or trigger the scheduler does not
 * hold, answers 404 with the JSON null.
 */
public final class core$start_server_BANG_$reify__702 implements HttpHandler {
    public static final Var toHashVar = RT.var("calmeria.quartzite-rest.conversions", "to-hash");
    public static final Var mapVar = RT.var("clojure.core", "map");
    public static final Var writeStrVar = RT.var("clojure.data.json", "write-str");

    public void handle(HttpExchange exchange) throws IOException {
        // "/jobs/g/n" splits into "", "jobs", "g" and "n".
        String[] path = exchange.getRequestURI().getPath().split("/");
        // split drops trailing empty strings. So "/" yields an empty array, kind becomes "" and
        // the answer is 404, while "/jobs/" yields two parts and is listed like "/jobs".
        String kind = path.length > 1 ? path[1] : "";
        IFn toHash = (IFn)toHashVar.getRawRoot();
        // Listings set body directly, and lookups set found, so a null from the scheduler leaves
        // body null.
        Object body = null;
        // The job detail or trigger that a /{group}/{name} path names, when the scheduler has it.
        Object found = null;
        try {
            // Fetched on every request; StdSchedulerFactory hands back the same default instance
            // that initialize-quartz started.
            Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
            if (path.length == 2 && kind.equals("jobs")) {
                // map is lazy. The sequence is only realized by write-str below, so to-hash runs
                // for each key during serialization, outside this try.
                body = ((IFn)mapVar.getRawRoot()).invoke(toHash, scheduler.getJobKeys(GroupMatcher.anyJobGroup()));
            } else if (path.length == 2 && kind.equals("triggers")) {
                body = ((IFn)mapVar.getRawRoot()).invoke(toHash, scheduler.getTriggerKeys(GroupMatcher.anyTriggerGroup()));
            } else if (path.length == 4 && kind.equals("jobs")) {
                // JobKey.jobKey takes the name first and the group second, so /jobs/nightly/report
                // looks up name report in group nightly.
                found = scheduler.getJobDetail(JobKey.jobKey(path[3], path[2]));
            } else if (path.length == 4 && kind.equals("triggers")) {
                // Same order here: /triggers/nightly/hourly looks up the trigger named hourly in
                // group nightly.
                found = scheduler.getTrigger(TriggerKey.triggerKey(path[3], path[2]));
            }
        } catch(SchedulerException undeclared) {
            throw Util.sneakyThrow(undeclared);
        }
        if (found != null) {
            // to-hash throws IllegalArgumentException for a class with neither an extension nor
            // the ToHash interface.
            body = toHash.invoke(found);
        }
        // write-str of nil is "null", so a 404 still carries a four-byte JSON body.
        byte[] json = ((String)((IFn)writeStrVar.getRawRoot()).invoke(body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The length comes from the UTF-8 bytes rather than from the string, so non-ASCII names
        // still match the body that is sent.
        exchange.sendResponseHeaders(body == null ? 404 : 200, json.length);
        // Closing the body stream with try-with-resources completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }
}
