package garvitro;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * do-pipe [data stop? funs & keep-meta]: calls each fun on the value so far. A result that
 * satisfies stop?, or that the last fun returned, is returned; any other goes on to the next fun
 * without its :pipe and :error metadata.
 */
public final class pipe$do_pipe extends RestFn {
    public static final Var clearPipeMetaVar = RT.var("garvitro.pipe", "clear-pipe-meta");
    public static final Var clearErrorVar = RT.var("garvitro.pipe", "clear-error");

    public int getRequiredArity() {
        return 3;
    }

    /**
     * keepMeta is the rest seq, so any fourth argument counts as keep, even false or nil.
     */
    public Object doInvoke(Object data, Object stop, Object funs, Object keepMeta) {
        ISeq funSeq = RT.seq(funs);
        // With no funs the data comes back with its metadata as given.
        if (funSeq == null) {
            return data;
        }
        Object value = data;
        while (true) {
            Object result = ((IFn)funSeq.first()).invoke(value);
            funSeq = funSeq.next();
            // The last result is returned whether or not it satisfies stop?.
            if (RT.booleanCast(((IFn)stop).invoke(result)) || funSeq == null) {
                // keep-meta leaves :pipe on the result so a composed function can stop the pipe
                // around it.
                return keepMeta != null ? result : ((IFn)clearPipeMetaVar.getRawRoot()).invoke(result);
            }
            // Both marks are cleared so one step's :continue or :error does not reach the next. In
            // or-pipe, an error result is passed on clean to the next fun.
            value = ((IFn)clearErrorVar.getRawRoot()).invoke(((IFn)clearPipeMetaVar.getRawRoot()).invoke(result));
        }
    }
}
