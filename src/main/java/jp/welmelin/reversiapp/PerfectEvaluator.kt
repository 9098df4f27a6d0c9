/*
 * Empty cells are credited to neither side, so 8 discs against 4 gives 4.
 */
package jp.welmelin.reversiapp

class PerfectEvaluator : Evaluator {
    /**
     * The exact result for the side to move: its discs less the other side's.
     */
    override fun evaluate(board: Board): Int {
        return board.countDisc(board.currentColor) - board.countDisc(-board.currentColor)
    }
}
