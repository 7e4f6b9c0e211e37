package garvitro;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * error [data & [metadata]]: finishes the data with :error true added to the metadata, so an error
 * also stops a pipe.
 */
public final class pipe$error extends RestFn {
    public static final Var finishVar = RT.var("garvitro.pipe", "finish");
    public static final Var assocVar = RT.var("clojure.core", "assoc");
    public static final Keyword errorKeyword = RT.keyword(null, "error");

    public int getRequiredArity() {
        return 1;
    }

    public Object doInvoke(Object data, Object rest) {
        Object metadata = RT.nth(rest, 0, null);
        // :error true goes into the caller's metadata before finish merges it, so it overrides a
        // caller's :error. With no metadata this gives {:error true}.
        return ((IFn)finishVar.getRawRoot()).invoke(data, ((IFn)assocVar.getRawRoot()).invoke(metadata, errorKeyword, Boolean.TRUE));
    }
}
