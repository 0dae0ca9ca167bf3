/*
 * Converts a simple trigger into one map of its identity, its schedule and its progress. Its own
 * key and its job's key are nested maps built by the same dispatcher, so the JSON for a trigger
 * also names its job.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;
import org.quartz.impl.triggers.SimpleTriggerImpl;

/**
 * to-hash for org.quartz.impl.triggers.SimpleTriggerImpl. The trigger's own key and its job's key
 * go through the to-hash var, so the protocol picks their implementations. Fire times are Dates,
 * and nil where the trigger has none.
 */
public final class conversions$fn__683 extends AFunction {
    /**
     * The var is read at each call, so whatever dispatcher the to-hash var currently holds
     * converts the keys.
     */
    public static final Var toHashVar = RT.var("calmeria.quartzite-rest.conversions", "to-hash");

    public Object invoke(Object x) {
        SimpleTriggerImpl trigger = (SimpleTriggerImpl)x;
        IFn toHash = (IFn)toHashVar.getRawRoot();
        // repeatHourlyForTotalCount(4) gives repeat-count 3 and repeat-interval 3600000 ms. The
        // two int getters are widened to long so that they equal Clojure's integer literals.
        return RT.mapUniqueKeys(
                RT.keyword(null, "key"), toHash.invoke(trigger.getKey()),
                RT.keyword(null, "job-key"), toHash.invoke(trigger.getJobKey()),
                RT.keyword(null, "start-time"), trigger.getStartTime(),
                RT.keyword(null, "next-fire-time"), trigger.getNextFireTime(),
                RT.keyword(null, "previous-fire-time"), trigger.getPreviousFireTime(),
                RT.keyword(null, "repeat-count"), (long)trigger.getRepeatCount(),
                RT.keyword(null, "repeat-interval"), trigger.getRepeatInterval(),
                RT.keyword(null, "times-triggered"), (long)trigger.getTimesTriggered());
    }
}
