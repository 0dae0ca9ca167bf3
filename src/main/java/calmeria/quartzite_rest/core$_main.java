/*
 * Entry point of the program. It brings up Quartz first and the HTTP server second, so the
 * handler's getDefaultScheduler finds the scheduler already started.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (-main) starts the scheduler, then the server, and returns the server. clojure.main -m calls
 * it; the scheduler's and the server's threads keep the program running after it returns.
 */
public final class core$_main extends AFunction {
    public static final Var initializeQuartzVar = RT.var("calmeria.quartzite-rest.core", "initialize-quartz");
    public static final Var startServerVar = RT.var("calmeria.quartzite-rest.core", "start-server!");

    public Object invoke() {
        ((IFn)initializeQuartzVar.getRawRoot()).invoke();
        // The scheduler that initialize-quartz returns is dropped here. Returning the HttpServer
        // lets a caller read its bound port and stop it.
        return ((IFn)startServerVar.getRawRoot()).invoke();
    }
}
