/*
 * p is a cell name as Point parses it, and HumanPlayer ignores it when passing.
 */
package jp.welmelin.reversiapp

interface Player {
    /**
     * Plays one turn on the board. Returns -3 game over, -2 cannot place here, -1 pass, 0 placed.
     */
    fun onTurn(board: Board, p: String): Int
}
