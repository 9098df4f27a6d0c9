package jp.welmelin.reversiapp

class WLDEvaluator : Evaluator {
    /**
     * Win 1, draw 0 or loss -1 for the side to move.
     */
    override fun evaluate(board: Board): Int {
        return Integer.signum(board.countDisc(board.currentColor) - board.countDisc(-board.currentColor))
    }
}
