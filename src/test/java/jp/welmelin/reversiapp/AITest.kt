/*
 * Checks the evaluators, AIPlayer, AlphaBetaAI and BookManager on positions built with the play
 * extension from BoardTest.kt, which asserts that each move is legal.
 */
package jp.welmelin.reversiapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AITest {
    private fun board(moves: String) = Board().play(moves)

    /**
     * history skips passes, so this is the last cell either side played.
     */
    private fun lastMove(board: Board) = board.history.last().toString()

    @Test
    fun evaluatorsScoreForTheSideToMove() {
        // Black: a1 c3 d3 d4 e4 d5 e5 f5; white: c1 b2 a3 b3. Black to move, with no move.
        val board = board("d3 c3 b3 b2 f5 a3 a1 c1")
        val evaluators = listOf(MidEvaluator(), PerfectEvaluator(), WLDEvaluator())
        // Weights: black 100 + 1 + 1 + 1, white 10 - 50 + 10 - 2.
        assertEquals(listOf(135, 4, 1), evaluators.map { it.evaluate(board) })
        assertTrue(board.pass())
        // Only currentColor changed, so each score flips sign.
        assertEquals(listOf(-135, -4, -1), evaluators.map { it.evaluate(board) })
    }

    @Test
    fun computerTakesAnOfferedCornerInTheMidgame() {
        val board = board("c4 c3 d3 e3 f5 d6 c2 b2")
        // There are ten legal moves, and one of them is the a1 corner, which the search must
        // prefer.
        assertEquals(10, board.movablePos.size)
        assertEquals(0, AIPlayer().onTurn(board, "a1"))
        assertEquals("a1", lastMove(board))
    }

    @Test
    fun endgameSearchesPickTheWinningMove() {
        // 5 empties, black to move: h7 wins by 8, a8 by 4, a1 a2 a3 a7 lose. The midgame and
        // win/loss searches take a8; the exact one takes h7.
        val exact = board("e6 f6 d3 e3 f2 d6 d7 c6 g7 c8 c5 d2 c1 f4 c3 d1 g5 f3 e1 g4 e2 f1 g2 h8 e7 g3 d8 h1 " +
                "c4 f5 c7 b1 h4 h5 h3 c2 b5 f7 b8 b6 g6 h6 b3 a5 g1 h2 a6 b2 a4 b4 f8 b7 g8 e8")
        AIPlayer().onTurn(exact, "a1")
        assertEquals("h7", lastMove(exact))

        // 6 empties, black to move: only h7 wins; the midgame search takes g1, which loses.
        val winLoss = board("f5 f6 f7 d6 c6 e3 d7 g6 c3 e6 h6 c8 d8 b2 b8 c4 a1 b6 a6 f8 c5 b5 b4 b7 f4 b3 a3 " +
                "f3 d3 c2 b1 a2 g8 g5 g2 c1 g7 e7 a7 g3 d2 h1 d1 h8 g4 e8 e2 f1 e1 h3 c7 h5 a4 a5")
        AlphaBetaAI().apply { perfectDepth = 0 }.move(winLoss)
        assertEquals("h7", lastMove(winLoss))
    }

    @Test
    fun bookTurnsEachOpeningOntoF5AndBack() {
        // Each opening is a reflection of f5, and its pair is the image of f6 and d6 under it. d3
        // maps (x, y) to (9 - y, 9 - x), c4 to (9 - x, 9 - y) and e6 to (y, x), so f6 at (6, 6)
        // becomes c3, c3 and f6.
        val answers = mapOf("f5" to setOf("f6", "d6"), "d3" to setOf("c3", "c5"), "c4" to setOf("c3", "e3"),
            "e6" to setOf("f6", "f4"))
        for ((opening, expected) in answers) {
            val found = BookManager().find(board(opening))
            // The book gives exactly one reply per opening, and the test accepts either image.
            assertEquals(opening, 1, found.size)
            assertTrue(opening + found, found[0].toString() in expected)
        }
        assertEquals("[e3]", BookManager().find(board("f5 f6 e6 f4")).toString())
        // At the end of a book line every legal move is handed on to the search.
        val ended = board("f5 f6 e6 f4 e3 d3 f3 c5 c4 e2")
        // The comparison also fixes the order, which is movablePos's row-by-row scan.
        assertEquals(ended.movablePos.toString(), BookManager().find(ended).toString())
    }
}
