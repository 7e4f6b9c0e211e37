/*
 * Marks data as done for a pipe: its metadata, the optional map and {:pipe :finish} are merged in
 * that order, so finish? sees the value and do-pipe stops there.
 */
package garvitro;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * finish [data & [metadata]]: the data with metadata and {:pipe :finish} merged into its own.
 */
public final class pipe$finish extends RestFn {
    public static final Var varyMetaVar = RT.var("clojure.core", "vary-meta");
    public static final Var mergeVar = RT.var("clojure.core", "merge");
    public static final AFn pipeFinishMeta = (AFn)RT.map(new Object[] {RT.keyword(null, "pipe"), RT.keyword(null, "finish")});

    public int getRequiredArity() {
        return 1;
    }

    public Object doInvoke(Object data, Object rest) {
        Object metadata = RT.nth(rest, 0, null);
        // The :pipe key from the caller's map is always overwritten, so (finish x {:pipe
        // :continue}) still finishes.
        return ((IFn)varyMetaVar.getRawRoot()).invoke(data, mergeVar.getRawRoot(), metadata, pipeFinishMeta);
    }
}
