/*
 * Loads the pipe namespace once through the Clojure Java API, then checks the marking functions
 * and how pipe, or-pipe, compose and or-compose thread values through steps. Inputs are written as
 * Clojure source strings and evaluated at run time.
 */
package garvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;

import org.junit.BeforeClass;
import org.junit.Test;

public class PipeTest {
    private static final IFn eval = Clojure.var("clojure.core", "eval");
    private static final IFn readString = Clojure.var("clojure.core", "read-string");
    private static final IFn meta = Clojure.var("clojure.core", "meta");
    private static IFn incN, pipe, orPipe, finish, error, finishQMark, errorQMark, okQMark;

    @BeforeClass
    public static void requirePipe() {
        // The require must come first, because the vars fetched below have no roots until the
        // namespace is loaded.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("garvitro.pipe"));
        // Shared step that increments :n, so {:n 1} becomes {:n 2}.
        incN = (IFn)clj("#(update % :n inc)");
        pipe = fn("pipe");
        orPipe = fn("or-pipe");
        finish = fn("finish");
        error = fn("error");
        finishQMark = fn("finish?");
        errorQMark = fn("error?");
        okQMark = fn("ok?");
    }

    private static IFn fn(String name) {
        return Clojure.var("garvitro.pipe", name);
    }

    private static Object clj(String code) {
        return eval.invoke(readString.invoke(code));
    }

    private static boolean is(IFn predicate, Object value) {
        return (Boolean)predicate.invoke(value);
    }

    @Test
    public void loadsNamespace() {
        // The double deref goes through the var and then its ref, reaching the set of loaded lib
        // symbols.
        assertEquals(true, clj("(contains? @@#'clojure.core/*loaded-libs* 'garvitro.pipe)"));
        assertEquals(clj("#'clojure.core/map"), clj("(ns-resolve 'garvitro.pipe 'map)"));
        assertEquals(true, clj("(= {:arglists '([data & funs]) :line 46 :column 1 :file \"garvitro/pipe.clj\"}"
                + " (select-keys (meta #'garvitro.pipe/pipe) [:arglists :line :column :file]))"));
        // Only pipe is public; the helper functions carry :private true in their var metadata.
        assertEquals(clj("[nil true true true]"),
                clj("(mapv #(:private (meta (ns-resolve 'garvitro.pipe %))) '[pipe do-pipe clear-meta-key clear-pipe-meta])"));
    }

    @Test
    public void marksAndReadsResults() {
        Object finished = finish.invoke(clj("{:a 1}"), clj("{:note 1}"));
        assertEquals(clj("{:a 1}"), finished);
        assertEquals(clj("{:note 1 :pipe :finish}"), meta.invoke(finished));
        assertTrue(is(finishQMark, finished) && is(okQMark, finished) && !is(errorQMark, finished));
        Object continued = fn("continue").invoke(clj("[1]"));
        assertEquals(clj("{:pipe :continue}"), meta.invoke(continued));
        assertTrue(is(fn("continue?"), continued) && !is(finishQMark, continued));
        Object failed = error.invoke(clj("{}"), clj("{:why 1}"));
        // error adds :error true to the caller's map, then finish adds :pipe :finish, so an error
        // is also finish? but not ok?.
        assertEquals(clj("{:why 1 :error true :pipe :finish}"), meta.invoke(failed));
        assertTrue(is(errorQMark, failed) && !is(okQMark, failed) && is(finishQMark, failed));
        Object made = fn("make-error").invoke(clj(":bad"), clj(":input"));
        assertEquals(clj("{:reason :bad :type :input}"), made);
        assertTrue(is(errorQMark, made));
        Object cleared = fn("clear-error").invoke(made);
        // Clearing :error leaves the :pipe :finish mark behind, so the value counts as ok? again.
        assertEquals(clj("{:pipe :finish}"), meta.invoke(cleared));
        assertTrue(is(okQMark, cleared));
    }

    @Test
    public void pipeThreadsData() {
        assertEquals(clj("{:n 3}"), pipe.invoke(clj("{:n 1}"), incN, incN));
        assertEquals(3L, pipe.invoke(1L, clj("inc"), clj("inc")));
        assertEquals("x", pipe.invoke("x"));
        // A continued result goes on, and the next step sees it without pipe or error metadata.
        Object result = pipe.invoke(clj("{:n 1}"), clj("#(garvitro.pipe/continue % {:error true})"), clj("#(assoc % :seen (meta %))"));
        assertEquals(clj("{:n 1 :seen {}}"), result);
    }

    @Test
    public void pipeStopsAtFinishOrError() {
        Object finished = pipe.invoke(clj("{:n 1}"), clj("#(garvitro.pipe/finish % {:note 1})"), incN);
        // incN never ran, so :n stays 1, and the :pipe mark is removed from the returned value
        // while :note remains.
        assertEquals(clj("{:n 1}"), finished);
        assertFalse(is(finishQMark, finished));
        assertEquals(clj("{:note 1}"), meta.invoke(finished));
        Object failed = pipe.invoke(clj("{:n 1}"), incN, error, incN);
        // incN ran once before error stopped the pipe, giving 2, and the :error mark survives on
        // the result.
        assertEquals(clj("{:n 2}"), failed);
        assertTrue(is(errorQMark, failed));
    }

    @Test
    public void orPipeReturnsFirstOk() {
        Object makeFailure = clj("#(garvitro.pipe/make-error :bad %)");
        // error's result fails ok?, so the next step gets {:n 1} without its marks and returns {:n
        // 2}, which ends the run before the third step.
        assertEquals(clj("{:n 2}"), orPipe.invoke(clj("{:n 1}"), error, incN, clj("#(assoc % :n 9)")));
        Object allFailed = orPipe.invoke(clj("{:n 1}"), makeFailure, error);
        // When no step is ok?, the last step's result is returned, still marked as an error.
        assertEquals(clj("{:reason :bad :type {:n 1}}"), allFailed);
        assertTrue(is(errorQMark, allFailed));
    }

    @Test
    public void composedFunctionsNestInPipes() {
        IFn composed = (IFn)fn("compose").invoke(incN, incN);
        assertEquals(pipe.invoke(clj("{:n 1}"), incN, incN), composed.invoke(clj("{:n 1}")));
        Object stopped = pipe.invoke(clj("{:n 1}"), fn("compose").invoke(incN, error), incN);
        // The inner error keeps :pipe :finish because compose passes keep-meta, so the outer pipe
        // stops before its last incN, leaving {:n 2}.
        assertEquals(clj("{:n 2}"), stopped);
        assertTrue(is(errorQMark, stopped));
        Object recovered = pipe.invoke(clj("{:n 1}"), fn("or-compose").invoke(error, incN), incN);
        // or-compose recovers with incN, which is ok?, and then the outer pipe goes on: 1 becomes
        // 2, then 3.
        assertEquals(clj("{:n 3}"), recovered);
        assertTrue(is(okQMark, recovered));
        // A result that has no metadata stays without it, because clear-pipe-meta returns it as it
        // is, so meta gives nil.
        assertNull(meta.invoke(pipe.invoke(1L, fn("or-compose").invoke(clj("inc")))));
    }
}
