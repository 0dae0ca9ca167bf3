/*
 * Converts a stored job's definition into a map of its nested key map, its description, its class
 * name as a string and its durable flag.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.quartz.impl.JobDetailImpl;

/**
 * to-hash for org.quartz.impl.JobDetailImpl. The job's key goes through the to-hash var, and the
 * job class is given by its name.
 */
public final class conversions$fn__685 extends AFunction {
    /**
     * Read through the var on each call, like the trigger conversion, so the current dispatcher
     * handles the key.
     */
    public static final Var toHashVar = RT.var("calmeria.quartzite-rest.conversions", "to-hash");

    public Object invoke(Object x) {
        JobDetailImpl job = (JobDetailImpl)x;
        // getName gives the binary name with $, such as
        // calmeria.quartzite_rest.QuartziteRestTest$NoopJob. A null description stays nil in the
        // map.
        return RT.mapUniqueKeys(
                RT.keyword(null, "key"), ((IFn)toHashVar.getRawRoot()).invoke(job.getKey()),
                RT.keyword(null, "description"), job.getDescription(),
                RT.keyword(null, "job-class"), job.getJobClass().getName(),
                RT.keyword(null, "durable"), job.isDurable());
    }
}
