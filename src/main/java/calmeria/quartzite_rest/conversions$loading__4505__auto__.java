/*
 * Sets up the conversions namespace when it loads. It refers clojure.core while the compiler's
 * loader is bound for this thread, and returns what refer returns.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The body of the ns form. It binds the loader to this class's own, so classes named while the
 * namespace loads resolve where this one did, and refers clojure.core.
 */
public final class conversions$loading__4505__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // pushThreadBindings takes a map from Var to value. The binding is seen only by the
        // current thread, until the matching pop.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
        } finally {
            // Popping in finally restores the earlier loader binding even when refer throws, so a
            // failed load leaves no frame pushed on this thread.
            Var.popThreadBindings();
        }
    }
}
