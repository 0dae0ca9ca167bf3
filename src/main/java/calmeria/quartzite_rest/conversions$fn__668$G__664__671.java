/*
 * Dispatches to-hash on the runtime class of its one argument. One call reaches the JobKey,
 * TriggerKey, trigger or job detail conversion, or the ToHash interface method through
 * interfaceFn. Lookups go through the method cache that the builder fn__668 installs.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * The to-hash function itself. It looks up the argument's class in its method cache. On a miss
 * -cache-protocol-fn finds the implementation, stores a larger cache in this function and returns
 * it, or throws IllegalArgumentException when the class has none.
 */
public final class conversions$fn__668$G__664__671 extends AFunction {
    public static final Var cacheProtocolFnVar = RT.var("clojure.core", "-cache-protocol-fn");
    public static final Object toHashInterface = calmeria.quartzite_rest.conversions.ToHash.class;
    /**
     * Handed to -cache-protocol-fn, so that a class implementing ToHash is served by fn__669
     * rather than by an extension.
     */
    final Object interfaceFn;

    public conversions$fn__668$G__664__671(Object interfaceFn) {
        this.interfaceFn = interfaceFn;
    }

    public Object invoke(Object x) {
        // The cache is keyed by exact class. The first call for a class takes the slower branch
        // below, and later calls with that class skip it.
        IFn f = __methodImplCache.fnFor(Util.classOf(x));
        if (f == null) {
            // Passing this lets -cache-protocol-fn replace this function's own cache, which the
            // next invoke then reads.
            f = (IFn)((IFn)cacheProtocolFnVar.getRawRoot()).invoke(this, x, toHashInterface, interfaceFn);
        }
        return f.invoke(x);
    }
}
