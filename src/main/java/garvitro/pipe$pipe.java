package garvitro;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * pipe [data & funs]: threads data through funs, stopping at the first result that is finish?.
 */
public final class pipe$pipe extends RestFn {
    public static final Var doPipeVar = RT.var("garvitro.pipe", "do-pipe");
    public static final Var finishQMarkVar = RT.var("garvitro.pipe", "finish?");

    public int getRequiredArity() {
        return 1;
    }

    public Object doInvoke(Object data, Object funs) {
        // error results are finished too, so an error also stops this pipe.
        return ((IFn)doPipeVar.getRawRoot()).invoke(data, finishQMarkVar.getRawRoot(), funs);
    }
}
