package garvitro;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * or-pipe [data & funs]: threads data through funs, stopping at the first result that is ok?.
 */
public final class pipe$or_pipe extends RestFn {
    public static final Var doPipeVar = RT.var("garvitro.pipe", "do-pipe");
    public static final Var okQMarkVar = RT.var("garvitro.pipe", "ok?");

    public int getRequiredArity() {
        return 1;
    }

    public Object doInvoke(Object data, Object funs) {
        // Without keep-meta, :pipe is removed but :error stays. When every fun fails, the last
        // error comes back still marked.
        return ((IFn)doPipeVar.getRawRoot()).invoke(data, okQMarkVar.getRawRoot(), funs);
    }
}
