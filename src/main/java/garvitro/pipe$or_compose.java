package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * or-compose [& funs]: a function of data that runs funs as or-pipe does, but keeps :pipe on the
 * result.
 */
public final class pipe$or_compose extends RestFn {
    public static final Var doPipeVar = RT.var("garvitro.pipe", "do-pipe");
    public static final Var okQMarkVar = RT.var("garvitro.pipe", "ok?");

    public int getRequiredArity() {
        return 0;
    }

    public Object doInvoke(final Object funs) {
        return new AFunction() {
            public Object invoke(Object data) {
                // The fourth argument keeps :pipe on the result. An ok result without :finish lets
                // an outer pipe go on.
                return ((IFn)doPipeVar.getRawRoot()).invoke(data, okQMarkVar.getRawRoot(), funs, Boolean.TRUE);
            }
        };
    }
}
