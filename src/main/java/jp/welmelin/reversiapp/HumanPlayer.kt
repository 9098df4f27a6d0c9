/*
 * Plays the person's tap: with no legal move any tap passes, otherwise the named cell is tried,
 * and a move that ends the game gives -3.
 */
package jp.welmelin.reversiapp

class HumanPlayer : Player {
    override fun onTurn(board: Board, p: String): Int {
        //置き場所無しはパス
        if (board.movablePos.isEmpty()) {
            board.pass()
            return -1
        }
        if (!board.move(Point(p))) {
            return -2
        }
        return if (board.isGameOver) -3 else 0
    }
}
