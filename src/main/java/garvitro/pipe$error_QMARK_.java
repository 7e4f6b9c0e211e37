/*
 * Tests the value's :error metadata for truthiness and returns a Boolean; a value with no metadata
 * gives false because looking up the keyword on nil yields nil.
 */
package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * error? [value]: true when the value's :error metadata is truthy.
 */
public final class pipe$error_QMARK_ extends AFunction {
    public static final Var metaVar = RT.var("clojure.core", "meta");
    public static final Keyword errorKeyword = RT.keyword(null, "error");

    public Object invoke(Object value) {
        return RT.booleanCast(errorKeyword.invoke(((IFn)metaVar.getRawRoot()).invoke(value))) ? Boolean.TRUE : Boolean.FALSE;
    }
}
