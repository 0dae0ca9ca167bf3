/*
 * Sets up the core namespace when it loads. It refers clojure.core, then loads the conversions
 * namespace and the JSON library, so the to-hash and write-str vars that the handler reads are
 * bound.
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
 * The body of the ns form. With the loader bound to this class's own, it refers clojure.core and
 * requires the conversions namespace and clojure.data.json, which the functions below call.
 */
public final class core$loading__4505__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final AFn conversionsSymbol = Symbol.intern(null, "calmeria.quartzite-rest.conversions");
    public static final AFn jsonSymbol = Symbol.intern(null, "clojure.data.json");

    public Object invoke() {
        // The loader stays bound for the whole body, so require finds the classes of the
        // namespaces it loads through this class's loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
            // A single require call loads both namespaces. If either load fails, the exception
            // propagates after the finally block has popped the binding.
            return ((IFn)requireVar.getRawRoot()).invoke(conversionsSymbol, jsonSymbol);
        } finally {
            // Pops exactly once for the one push above; an unbalanced pop would discard a caller's
            // bindings on this thread.
            Var.popThreadBindings();
        }
    }
}
