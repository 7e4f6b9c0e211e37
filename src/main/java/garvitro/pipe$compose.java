package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * compose [& funs]: a function of data that runs funs as pipe does, but keeps :pipe on the result.
 */
public final class pipe$compose extends RestFn {
    public static final Var doPipeVar = RT.var("garvitro.pipe", "do-pipe");
    public static final Var finishQMarkVar = RT.var("garvitro.pipe", "finish?");

    public int getRequiredArity() {
        return 0;
    }

    /**
     * funs is the rest seq and is nil when none are given, so the function then returns data
     * unchanged.
     */
    public Object doInvoke(final Object funs) {
        return new AFunction() {
            public Object invoke(Object data) {
                // The fourth argument makes do-pipe keep :pipe :finish, so a pipe around this
                // function still stops at it.
                return ((IFn)doPipeVar.getRawRoot()).invoke(data, finishQMarkVar.getRawRoot(), funs, Boolean.TRUE);
            }
        };
    }
}
