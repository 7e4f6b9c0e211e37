/*
 * Passes the value and the :error keyword to clear-meta-key, so other metadata keys stay and a
 * value without metadata comes back unchanged.
 */
package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * clear-error [value]: the value without :error in its metadata.
 */
public final class pipe$clear_error extends AFunction {
    public static final Var clearMetaKeyVar = RT.var("garvitro.pipe", "clear-meta-key");
    public static final Keyword errorKeyword = RT.keyword(null, "error");

    public Object invoke(Object value) {
        return ((IFn)clearMetaKeyVar.getRawRoot()).invoke(value, errorKeyword);
    }
}
