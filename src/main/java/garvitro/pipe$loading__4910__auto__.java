package garvitro;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The ns form's loading function: refers clojure.core into the pipe namespace.
 */
public final class pipe$loading__4910__auto__ extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn coreNsSymbol = Symbol.intern(null, "clojure.core");

    public Object invoke() {
        // Symbols in clojure.core resolve through this class's loader while refer runs.
        Var.pushThreadBindings(RT.mapUniqueKeys(new Object[] {clojure.lang.Compiler.LOADER, this.getClass().getClassLoader()}));
        try {
            return ((IFn)referVar.getRawRoot()).invoke(coreNsSymbol);
        }
        finally {
            Var.popThreadBindings();
        }
    }
}
