/*
 * Builds a new to-hash dispatcher around the given method cache. It pairs the dispatcher with the
 * interface-calling function, so both extended classes and ToHash implementers are reachable.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.MethodImplCache;

/**
 * The method builder of to-hash. -reset-methods calls it with a fresh cache each time the
 * protocol changes, and binds the to-hash var to the function it returns.
 */
public final class conversions$fn__668 extends AFunction {
    public Object invoke(Object cache) {
        // This function calls to_hash on an instance of the ToHash interface.
        Object interfaceFn = new conversions$fn__668$fn__669();
        AFunction toHash = new conversions$fn__668$G__664__671(interfaceFn);
        // AFunction's __methodImplCache starts out null, so without this store the dispatcher's
        // fnFor would run on no cache; a non-MethodImplCache argument throws ClassCastException.
        toHash.__methodImplCache = (MethodImplCache)cache;
        return toHash;
    }
}
