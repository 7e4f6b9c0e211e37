/*
 * Records the namespace as loaded by commuting conj of its symbol onto the ref held in
 * *loaded-libs*, so a later require finds it there.
 */
package garvitro;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Adds the pipe namespace to clojure.core's loaded libs. load() runs it in a transaction.
 */
public final class pipe$fn__14 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final AFn pipeNsSymbol = Symbol.intern(null, "garvitro.pipe");

    public Object invoke() {
        // deref yields the ref itself rather than its set, because commute applies conj to the
        // ref's value.
        return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.deref(), conjVar.getRawRoot(), pipeNsSymbol);
    }
}
