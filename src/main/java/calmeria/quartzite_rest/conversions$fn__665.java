/*
 * Runs while the conversions namespace loads and gives the ToHash var a root value the first time
 * only; invoke returns nil either way.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFunction;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * The defonce of ToHash. The var gets the empty map only when it has no root yet, so loading the
 * namespace again keeps the protocol and its extensions.
 */
public final class conversions$fn__665 extends AFunction {
    /**
     * RT.var interns the var when this class initializes, so it exists before any root is set.
     */
    public static final Var toHashVar = RT.var("calmeria.quartzite-rest.conversions", "ToHash");

    public Object invoke() {
        // hasRoot is false only while the var is unbound, so a second run leaves the protocol's
        // map as it is.
        if (!toHashVar.hasRoot()) {
            toHashVar.bindRoot(PersistentArrayMap.EMPTY);
        }
        return null;
    }
}
