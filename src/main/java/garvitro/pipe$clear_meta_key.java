package garvitro;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * clear-meta-key [value key]: the value with key taken out of its metadata. A value without
 * metadata comes back as it is.
 */
public final class pipe$clear_meta_key extends AFunction {
    public static final Var metaVar = RT.var("clojure.core", "meta");
    public static final Var varyMetaVar = RT.var("clojure.core", "vary-meta");
    public static final Var dissocVar = RT.var("clojure.core", "dissoc");

    public Object invoke(Object value, Object key) {
        // A value with no metadata, such as a number, is returned untouched rather than passed to
        // vary-meta, which needs a value that can carry metadata.
        if (((IFn)metaVar.getRawRoot()).invoke(value) == null) {
            return value;
        }
        // dissoc can leave an empty map: {:pipe :continue :error true} with both keys cleared
        // becomes {}, not nil.
        return ((IFn)varyMetaVar.getRawRoot()).invoke(value, dissocVar.getRawRoot(), key);
    }
}
