/*
 * Compares the value's :pipe metadata with :finish using Clojure equality; pipe and compose pass
 * this to do-pipe as its stop test. Missing metadata, or :pipe set to :continue, gives false.
 */
package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/**
 * finish? [value]: true when the value's :pipe metadata is :finish.
 */
public final class pipe$finish_QMARK_ extends AFunction {
    public static final Var metaVar = RT.var("clojure.core", "meta");
    public static final Keyword pipeKeyword = RT.keyword(null, "pipe");
    public static final Keyword finishKeyword = RT.keyword(null, "finish");

    public Object invoke(Object value) {
        return Util.equiv(finishKeyword, pipeKeyword.invoke(((IFn)metaVar.getRawRoot()).invoke(value))) ? Boolean.TRUE : Boolean.FALSE;
    }
}
