/*
 * Builds a two-key map and hands it to error with no extra metadata, so the result carries {:error
 * true :pipe :finish} as its metadata.
 */
package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * make-error [reason type]: an error holding {:reason reason :type type}.
 */
public final class pipe$make_error extends AFunction {
    public static final Var errorVar = RT.var("garvitro.pipe", "error");
    public static final Keyword reasonKeyword = RT.keyword(null, "reason");
    public static final Keyword typeKeyword = RT.keyword(null, "type");

    public Object invoke(Object reason, Object type) {
        // Example: (make-error :bad :input) equals {:reason :bad :type :input}.
        return ((IFn)errorVar.getRawRoot()).invoke(RT.mapUniqueKeys(new Object[] {reasonKeyword, reason, typeKeyword, type}));
    }
}
