/*
 * Keeps only the sign of the exact difference: 4 gives 1 and -4 gives -1.
 */
package jp.welmelin.reversiapp

class WLDEvaluator : Evaluator {
    private val exact = PerfectEvaluator()

    /**
     * Win 1, draw 0 or loss -1 for the side to move.
     */
    override fun evaluate(board: Board): Int {
        return Integer.signum(exact.evaluate(board))
    }
}
