/*
 * Passes the value and :pipe to clear-meta-key; do-pipe calls this so a continue or finish mark
 * set by one step never reaches the next step.
 */
package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * clear-pipe-meta [value]: the value without :pipe in its metadata.
 */
public final class pipe$clear_pipe_meta extends AFunction {
    public static final Var clearMetaKeyVar = RT.var("garvitro.pipe", "clear-meta-key");
    public static final Keyword pipeKeyword = RT.keyword(null, "pipe");

    public Object invoke(Object value) {
        return ((IFn)clearMetaKeyVar.getRawRoot()).invoke(value, pipeKeyword);
    }
}
