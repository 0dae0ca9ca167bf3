/*
 * Turns a TriggerKey into a two-entry map of plain strings under :group and :name.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.RT;
import org.quartz.TriggerKey;

/**
 * to-hash for org.quartz.TriggerKey: {:group :name}.
 */
public final class conversions$fn__681 extends AFunction {
    public Object invoke(Object x) {
        TriggerKey key = (TriggerKey)x;
        // For a trigger named hourly in group nightly, this returns {:group "nightly" :name
        // "hourly"}.
        return RT.mapUniqueKeys(RT.keyword(null, "group"), key.getGroup(), RT.keyword(null, "name"), key.getName());
    }
}
