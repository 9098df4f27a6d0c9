/*
 * Sums each cell's table weight times its color, which the tests show as +1 black, -1 white and 0
 * empty, then multiplies by the side to move. In AITest, black's 103 plus white's -32 times -1
 * gives 135 for black to move, and -135 once white is to move.
 */
package jp.welmelin.reversiapp

class MidEvaluator : Evaluator {
    /**
     * The weights of the side to move's discs less those of the other side's.
     */
    override fun evaluate(board: Board): Int {
        var score = 0
        for (y in 1..8) {
            for (x in 1..8) {
                score += WEIGHTS[y - 1][x - 1] * board.getColor(Point(x, y))
            }
        }
        return score * board.currentColor
    }

    companion object {
        //角が最も高く、角の隣が最も低い
        private val WEIGHTS = arrayOf(
            intArrayOf(100, -20, 10, 5, 5, 10, -20, 100),
            intArrayOf(-20, -50, -2, -2, -2, -2, -50, -20),
            intArrayOf(10, -2, 1, 1, 1, 1, -2, 10),
            intArrayOf(5, -2, 1, 0, 0, 1, -2, 5),
            intArrayOf(5, -2, 1, 0, 0, 1, -2, 5),
            intArrayOf(10, -2, 1, 1, 1, 1, -2, 10),
            intArrayOf(-20, -50, -2, -2, -2, -2, -50, -20),
            intArrayOf(100, -20, 10, 5, 5, 10, -20, 100)
        )
    }
}
