/*
 * Sets up the ToHash protocol in the Clojure runtime. __init0 first resolves the vars, keywords,
 * symbols and classes it needs into static fields. load then makes the namespace current, fills
 * the protocol var with its signature map and rebuilds its dispatch. It then extends the protocol
 * to the Quartz key, trigger and job detail classes. A failure at any step makes initialization of
 * this class fail.
 */
package calmeria.quartzite_rest;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the namespace calmeria.quartzite-rest.conversions. It defines the ToHash protocol with
 * its single to-hash method and extends it to four Quartz types. All the work runs in the static
 * initializer, so it happens once per class loader.
 */
public class conversions__init {
    /**
     * These fields are filled by __init0 and read by load, so __init0 must complete before load
     * runs.
     */
    public static Var nsVar;
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static Var withLoadingContextVar;
    public static Var fnVar;
    public static Var defprotocolVar;
    public static Var defonceVar;
    public static Var letVar;
    public static Var genInterfaceVar;
    public static Var alterMetaVar;
    public static Var toHashVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    public static Var assertSameProtocolVar;
    public static ISeq protocolSigs;
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static Keyword onKeyword;
    public static AFn toHashClassSymbol;
    public static Keyword onInterfaceKeyword;
    public static Object toHashInterface;
    public static AFn protocolOptsMap;
    public static Keyword sigsKeyword;
    public static AFn sigsMap;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static Keyword toHashKeyword;
    public static AFn methodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVarStar;
    public static Var withMetaVar;
    public static AFn toHashMetaSymbol;
    public static AFn toHashSigMap;
    public static Keyword protocolKeyword;
    public static Var resetMethodsVar;
    public static AFn toHashProtocolSymbol;
    public static Var extendProtocolVar;
    public static Var extendTypeVar;
    public static Var extendVar;
    public static Object jobKeyClass;
    public static Object triggerKeyClass;
    public static Object simpleTriggerImplClass;
    public static Object jobDetailImplClass;

    static {
        // Any Throwable from __init0 or load is rethrown unchanged. Because it leaves a static
        // initializer, the JVM wraps any throwable that is not an Error in
        // ExceptionInInitializerError.
        try {
            __init0();
            // Pushes thread bindings for the current namespace and this class's loader, and load
            // runs inside them. The pop in the finally block below keeps the binding stack
            // balanced even when load throws.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("calmeria.quartzite_rest.conversions__init").getClassLoader());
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
     * Order matters here. in-ns must make the namespace current before anything is interned into
     * it, and the protocol map is merged into the ToHash var's root before -reset-methods rebuilds
     * dispatch from it. The four extend calls come last, since each needs the finished protocol
     * map; each maps :to-hash to its own function object for JobKey, TriggerKey, SimpleTriggerImpl
     * or JobDetailImpl.
     */
    public static void load() {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        // Runs the namespace loading step right after in-ns, while the namespace is current; its
        // return value, like that of the next call, is discarded.
        new conversions$loading__4505__auto__().invoke();
        new conversions$fn__665().invoke();
        ((IFn)alterMetaVar.getRawRoot()).invoke(toHashVar, assocVar.getRawRoot(), docKeyword, (Object)null);
        // After this check, alter-var-root merges a map with :on, :on-interface, :sigs, :var,
        // :method-map and :method-builders into the var's root. Its one builder is keyed by a
        // to-hash var freshly interned into the current namespace, whose metadata adds :protocol
        // pointing back at the ToHash var.
        assertSameProtocolVar.invoke(toHashVar, protocolSigs);
        ((IFn)alterVarRootVar.getRawRoot()).invoke(toHashVar, mergeVar.getRawRoot(), ((IFn)assocVar.getRawRoot()).invoke(protocolOptsMap, sigsKeyword, sigsMap, varKeyword, toHashVar, methodMapKeyword, methodMap, methodBuildersKeyword, RT.map(new Object[]{((IFn)internVar.getRawRoot()).invoke(nsVarStar.get(), ((IFn)withMetaVar.getRawRoot()).invoke(toHashMetaSymbol, ((IFn)mergeVar.getRawRoot()).invoke(toHashSigMap, RT.map(new Object[]{protocolKeyword, toHashVar})))), new conversions$fn__668()})));
        ((IFn)resetMethodsVar.getRawRoot()).invoke(toHashVar.getRawRoot());
        ((IFn)extendVar.getRawRoot()).invoke(jobKeyClass, toHashVar.getRawRoot(), RT.map(new Object[]{toHashKeyword, new conversions$fn__679()}));
        ((IFn)extendVar.getRawRoot()).invoke(triggerKeyClass, toHashVar.getRawRoot(), RT.map(new Object[]{toHashKeyword, new conversions$fn__681()}));
        ((IFn)extendVar.getRawRoot()).invoke(simpleTriggerImplClass, toHashVar.getRawRoot(), RT.map(new Object[]{toHashKeyword, new conversions$fn__683()}));
        ((IFn)extendVar.getRawRoot()).invoke(jobDetailImplClass, toHashVar.getRawRoot(), RT.map(new Object[]{toHashKeyword, new conversions$fn__685()}));
    }

    /**
     * RT.var interns a var if it is absent, so these lookups do not need the namespaces loaded
     * yet. Class.forName for the ToHash interface and the four Quartz classes throws
     * ClassNotFoundException if a class cannot be found, and the catch rethrows it.
     */
    public static void __init0() {
        try {
            nsVar = (Var)RT.var("clojure.core", "ns");
            inNsVar = (Var)RT.var("clojure.core", "in-ns");
            nsSymbol = Symbol.intern(null, "calmeria.quartzite-rest.conversions");
            withLoadingContextVar = (Var)RT.var("clojure.core", "with-loading-context");
            fnVar = (Var)RT.var("clojure.core", "fn");
            defprotocolVar = (Var)RT.var("clojure.core", "defprotocol");
            defonceVar = (Var)RT.var("clojure.core", "defonce");
            letVar = (Var)RT.var("clojure.core", "let");
            genInterfaceVar = (Var)RT.var("clojure.core", "gen-interface");
            alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
            toHashVar = (Var)RT.var("calmeria.quartzite-rest.conversions", "ToHash");
            assocVar = (Var)RT.var("clojure.core", "assoc");
            docKeyword = (Keyword)RT.keyword((String)null, "doc");
            assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
            // A one-element list holding the to-hash symbol, whose metadata gives :arglists ([x])
            // and :doc nil, so to-hash takes exactly one argument.
            protocolSigs = (ISeq)PersistentList.create(Arrays.asList(Symbol.intern(null, "to-hash").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "x")))), docKeyword, null))));
            alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
            mergeVar = (Var)RT.var("clojure.core", "merge");
            onKeyword = (Keyword)RT.keyword((String)null, "on");
            toHashClassSymbol = Symbol.intern(null, "calmeria.quartzite_rest.conversions.ToHash");
            onInterfaceKeyword = (Keyword)RT.keyword((String)null, "on-interface");
            toHashInterface = Class.forName("calmeria.quartzite_rest.conversions.ToHash");
            // :on names the interface by symbol, while :on-interface holds the loaded Class
            // itself.
            protocolOptsMap = (AFn)RT.map(onKeyword, toHashClassSymbol, onInterfaceKeyword, toHashInterface);
            sigsKeyword = (Keyword)RT.keyword((String)null, "sigs");
            // Maps :to-hash to its signature, which holds :doc nil, :arglists ([x]) and :name, the
            // same annotated symbol used in protocolSigs.
            sigsMap = (AFn)RT.map(RT.keyword(null, "to-hash"), RT.map(docKeyword, null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "x")))), RT.keyword(null, "name"), Symbol.intern(null, "to-hash").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "x")))), docKeyword, null))));
            varKeyword = (Keyword)RT.keyword((String)null, "var");
            methodMapKeyword = (Keyword)RT.keyword((String)null, "method-map");
            toHashKeyword = (Keyword)RT.keyword((String)null, "to-hash");
            methodMap = (AFn)RT.map(toHashKeyword, toHashKeyword);
            methodBuildersKeyword = (Keyword)RT.keyword((String)null, "method-builders");
            internVar = (Var)RT.var("clojure.core", "intern");
            nsVarStar = (Var)RT.var("clojure.core", "*ns*");
            withMetaVar = (Var)RT.var("clojure.core", "with-meta");
            toHashMetaSymbol = (AFn)Symbol.intern(null, "to-hash").withMeta(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "x")))), docKeyword, null));
            // load merges a one-entry map {:protocol ToHash-var} into this signature map to form
            // the metadata of the interned to-hash var.
            toHashSigMap = (AFn)RT.map(docKeyword, null, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "x")))), RT.keyword(null, "name"), toHashMetaSymbol);
            protocolKeyword = (Keyword)RT.keyword((String)null, "protocol");
            // -reset-methods rebuilds a protocol's method functions from :method-builders, which
            // is why load calls it only after the merge.
            resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
            toHashProtocolSymbol = Symbol.intern(null, "ToHash");
            extendProtocolVar = (Var)RT.var("clojure.core", "extend-protocol");
            extendTypeVar = (Var)RT.var("clojure.core", "extend-type");
            extendVar = (Var)RT.var("clojure.core", "extend");
            jobKeyClass = Class.forName("org.quartz.JobKey");
            triggerKeyClass = Class.forName("org.quartz.TriggerKey");
            simpleTriggerImplClass = Class.forName("org.quartz.impl.triggers.SimpleTriggerImpl");
            jobDetailImplClass = Class.forName("org.quartz.impl.JobDetailImpl");
        } catch(Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Java infers T as an unchecked type at the call site, so a checked throwable can leave
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // rethrow$(...); nothing is ever returned.
        throw (T) thrown;
    }
}
