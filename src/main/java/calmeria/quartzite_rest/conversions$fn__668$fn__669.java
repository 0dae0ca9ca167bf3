/*
 * Calls to_hash directly on the argument; the cast throws ClassCastException for an object that
 * does not implement ToHash.
 */
package calmeria.quartzite_rest;

import calmeria.quartzite_rest.conversions.ToHash;
import clojure.lang.AFunction;

/**
 * Serves to-hash for a class that implements the ToHash interface itself.
 */
public final class conversions$fn__668$fn__669 extends AFunction {
    public Object invoke(Object x) {
        return ((ToHash)x).to_hash();
    }
}
