/*
 * Fetches the process-wide default scheduler and starts it, rethrowing any SchedulerException
 * unchecked.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.Util;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

/**
 * (initialize-quartz) starts Quartz's default scheduler and returns it. StdSchedulerFactory reads
 * the standard configuration, so quartz.properties, -Dorg.quartz.properties and the plugins they
 * name all apply.
 */
public final class core$initialize_quartz extends AFunction {
    public Object invoke() {
        try {
            Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
            // Before start, the scheduler can already store and list jobs, but it fires none.
            scheduler.start();
            return scheduler;
        } catch(SchedulerException undeclared) {
            // sneakyThrow rethrows the checked exception without declaring it, because invoke
            // declares none; callers see the SchedulerException itself rather than a wrapper.
            throw Util.sneakyThrow(undeclared);
        }
    }
}
