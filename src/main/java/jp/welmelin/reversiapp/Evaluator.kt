/*
 * Scores a board; each implementation returns one integer per board.
 */
package jp.welmelin.reversiapp

interface Evaluator {
    fun evaluate(board: Board): Int
}
