/*
 * Implements a player's turn by handing the board to an alpha-beta AI, which plays in place,
 * printing progress around the search.
 */
package jp.welmelin.reversiapp

class AIPlayer : Player {
    private var ai: AI = AlphaBetaAI()

    init {
        ai = AlphaBetaAI()
    }

    override fun onTurn(board: Board, p: String): Int {
        //コンピュータの手番
        print("コンピュータが思考中")
        ai.move(board)
        println("完了")

        return if (board.isGameOver) -3 else 0
    }
}
