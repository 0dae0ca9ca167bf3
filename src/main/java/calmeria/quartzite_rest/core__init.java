/*
 * Makes calmeria.quartzite-rest.core the current namespace and runs its loading step. It then
 * attaches metadata to each of its public vars and binds their root values, all from the static
 * initializer. __init0 builds the vars and metadata maps before load reads them. The thread
 * bindings pushed before load are popped in a finally block, and any throwable is rethrown
 * unchecked.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads calmeria.quartzite-rest.core and binds its three functions: initialize-quartz,
 * start-server! and -main.
 */
public class core__init {
    /**
     * Filled by __init0 and read by load. The *Line fields hold :line values, and the *Arglists
     * fields hold the argument lists recorded in each var's metadata.
     */
    public static Var nsVar;
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static Var withLoadingContextVar;
    public static Var fnVar;
    public static Var defnVar;
    public static Var initializeQuartzVar;
    public static Keyword fileKeyword;
    public static Keyword lineKeyword;
    public static Object initializeQuartzLine;
    public static Keyword arglistsKeyword;
    public static Object initializeQuartzArglists;
    public static AFn initializeQuartzMeta;
    public static Var startServerVar;
    public static Object startServerLine;
    public static Object startServerArglists;
    public static AFn startServerMeta;
    public static Var mainVar;
    public static Object mainLine;
    public static Object mainArglists;
    public static AFn mainMeta;

    static {
        // __init0 runs outside the pushed bindings, and only load runs inside them. The finally
        // block pops the bindings even when load throws.
        try {
            __init0();
            clojure.lang.Compiler.pushNSandLoader(Class.forName("calmeria.quartzite_rest.core__init").getClassLoader());
            try {
                load();
            } finally {
                Var.popThreadBindings();
            }
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Each var gets its metadata through setMeta before bindRoot gives it a function object, so
     * :arglists, :line and :file are in place once the function is callable through the var. in-ns
     * and the loading step come first so the namespace exists and is current.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        new core$loading__4505__auto__().invoke();
        initializeQuartzVar.setMeta((IPersistentMap)initializeQuartzMeta);
        initializeQuartzVar.bindRoot(new core$initialize_quartz());
        startServerVar.setMeta((IPersistentMap)startServerMeta);
        startServerVar.bindRoot(new core$start_server_BANG_());
        mainVar.setMeta((IPersistentMap)mainMeta);
        mainVar.bindRoot(new core$_main());
    }

    /**
     * Has no catch of its own, so failures reach the static block's handler. Each metadata map
     * pairs :arglists, a list holding one empty vector that records the function as taking no
     * arguments, with :line and :file into calmeria/quartzite_rest/core.clj.
     */
    public static void __init0() {
        nsVar = (Var)RT.var("clojure.core", "ns");
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "calmeria.quartzite-rest.core");
        withLoadingContextVar = (Var)RT.var("clojure.core", "with-loading-context");
        fnVar = (Var)RT.var("clojure.core", "fn");
        defnVar = (Var)RT.var("clojure.core", "defn");
        initializeQuartzVar = (Var)RT.var("calmeria.quartzite-rest.core", "initialize-quartz");
        fileKeyword = (Keyword)RT.keyword((String)null, "file");
        lineKeyword = (Keyword)RT.keyword((String)null, "line");
        initializeQuartzLine = 8;
        arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
        initializeQuartzArglists = PersistentList.create(Arrays.asList((IPersistentVector)RT.vector(new Object[0])));
        initializeQuartzMeta = (AFn)RT.map(arglistsKeyword, initializeQuartzArglists, lineKeyword, initializeQuartzLine, fileKeyword, "calmeria/quartzite_rest/core.clj");
        startServerVar = (Var)RT.var("calmeria.quartzite-rest.core", "start-server!");
        startServerLine = 13;
        startServerArglists = PersistentList.create(Arrays.asList((IPersistentVector)RT.vector(new Object[0])));
        startServerMeta = (AFn)RT.map(arglistsKeyword, startServerArglists, lineKeyword, startServerLine, fileKeyword, "calmeria/quartzite_rest/core.clj");
        mainVar = (Var)RT.var("calmeria.quartzite-rest.core", "-main");
        mainLine = 18;
        mainArglists = PersistentList.create(Arrays.asList((IPersistentVector)RT.vector(new Object[0])));
        mainMeta = (AFn)RT.map(arglistsKeyword, mainArglists, lineKeyword, mainLine, fileKeyword, "calmeria/quartzite_rest/core.clj");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T makes Java treat the throw as unchecked; the call never returns a value.
        throw (T) thrown;
    }
}
