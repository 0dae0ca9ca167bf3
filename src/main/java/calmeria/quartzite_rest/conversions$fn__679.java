/*
 * Turns a JobKey into a two-entry map of plain strings under the keywords :group and :name.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.RT;
import org.quartz.JobKey;

/**
 * to-hash for org.quartz.JobKey: {:group :name}.
 */
public final class conversions$fn__679 extends AFunction {
    public Object invoke(Object x) {
        JobKey key = (JobKey)x;
        // For a job named report in group nightly, this returns {:group "nightly" :name "report"}.
        return RT.mapUniqueKeys(RT.keyword(null, "group"), key.getGroup(), RT.keyword(null, "name"), key.getName());
    }
}
