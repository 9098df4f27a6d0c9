/*
 * Exercises Board through its public calls only. Positions are built with play, which the other
 * test files use too, and whole snapshots from state are compared, so any move or undo that leaves
 * the cells and the counts out of step fails.
 */
package jp.welmelin.reversiapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Plays the named cells in order; each must be a legal move. */
fun <T : Board> T.play(moves: String) = apply { moves.split(" ").forEach { assertTrue(it, move(Point(it))) } }

class BoardTest {
    private fun board(moves: String) = Board().play(moves)

    /** Rows 1..8, top to bottom: B black, W white, . empty. */
    private fun picture(board: Board) = (1..8).map { y ->
        (1..8).joinToString("") { x ->
            when (board.getColor(Point(x, y))) { Disc.BLACK -> "B"; Disc.WHITE -> "W"; else -> "." }
        }
    }

    /**
     * A snapshot of the picture, the three counts, the side to move and turns; drop(1) below
     * leaves out the picture.
     */
    private fun state(board: Board) = listOf(picture(board), board.countDisc(Disc.BLACK), board.countDisc(Disc.WHITE),
        board.countDisc(Disc.EMPTY), board.currentColor, board.turns)

    @Test
    fun openingMovesFlipNorthSouthEastAndWest() {
        // These are the four legal opening moves, each flipping the one white disc next to it.
        for ((cell, flipped) in listOf("d3" to "d4", "c4" to "d4", "f5" to "e5", "e6" to "e5")) {
            val board = board(cell)
            assertEquals(Disc.BLACK, board.getColor(Point(flipped)))
            // Black has 2 plus the placed disc plus the flipped one, which is 4; white has 1,
            // there are 59 empties, and white moves after 1 turn.
            assertEquals(listOf(4, 1, 59, Disc.WHITE, 1), state(board).drop(1))
        }
    }

    @Test
    fun oneMoveFlipsSeveralLinesAndDiagonals() {
        // d3 closes lines to the west, east, south-west, south and south-east.
        val first = board("c4 e3 f3 c3 f5 c5 b5 f4 b3 b4 d3")
        assertEquals(listOf("........", "........", ".BBBBB..", ".WBBBW..", ".BBBBB..", "........", "........", "........"),
            picture(first))
        // Eleven moves leave 60 - 11 = 49 empties, and 13 black plus 2 white make up the other 15.
        assertEquals(listOf(13, 2, 49), listOf(first.countDisc(1), first.countDisc(-1), first.countDisc(0)))

        // e6 closes lines to the north-west, north, north-east, east and south-east.
        val second = board("f5 f6 c4 g5 g7 f7 g6 h8 g4 h4 g8 c5 e6")
        assertEquals(listOf("........", "........", "........", "..BBB.BW", "..WBBBW.", "....BBB.", ".....BB.", "......BW"),
            picture(second))
        // After thirteen moves there are 60 - 13 = 47 empties, with 13 black and 4 white.
        assertEquals(listOf(13, 4, 47), listOf(second.countDisc(1), second.countDisc(-1), second.countDisc(0)))
    }

    @Test
    fun movesThatFlipNothingAndPassesWithAMoveAreRefused() {
        val board = Board()
        val start = state(board)
        // a1 touches no disc, c3 runs through d4 and e5 into an empty f6, and d4 is taken. Black
        // still has moves, so the pass fails too.
        assertFalse(board.move(Point("a1")))
        assertFalse(board.move(Point("c3")))
        assertFalse(board.move(Point("d4")))
        assertFalse(board.pass())
        assertEquals(start, state(board))
        // Refused calls log nothing.
        assertTrue(board.history.isEmpty())
    }

    @Test
    fun undoTakesBackAMoveAndAPass() {
        val board = board("f5 f6 c4 g5 g7 f7 g6 h8 g4 h4 g8 c5")
        val before = state(board)
        assertTrue(board.move(Point("e6")))
        assertTrue(board.undo())
        // Undoing a move that flipped along five lines must restore every disc and count.
        assertEquals(before, state(board))

        // Black has no move here, so it must pass; the pass spends no turn.
        val stuck = board("d3 c3 b3 b2 f5 a3 a1 c1")
        val beforePass = state(stuck)
        assertTrue(stuck.movablePos.isEmpty())
        assertTrue(stuck.pass())
        assertEquals(Disc.WHITE, stuck.currentColor)
        // There were eight moves before the pass, and the pass adds none.
        assertEquals(8, stuck.turns)
        assertTrue(stuck.undo())
        // The undone pass gives the move back to black.
        assertEquals(beforePass, state(stuck))
    }

    @Test
    fun gameEndsWhenNeitherSideCanMoveAndHistoryKeepsTheOrder() {
        val board = board("d3 c3 b3 d2 e1 d6 d7 e3")
        assertFalse(board.isGameOver)
        assertTrue(board.move(Point("f4")))
        // f4 takes white's last disc, so neither side can move even though 51 cells are still
        // empty.
        assertTrue(board.isGameOver)
        assertEquals(listOf(13, 0), listOf(board.countDisc(Disc.BLACK), board.countDisc(Disc.WHITE)))
        assertEquals("d3 c3 b3 d2 e1 d6 d7 e3 f4", board.history.joinToString(" "))
    }

    @Test
    fun pointReadsACellNameAndRefusesABadOne() {
        // Characters after the second are ignored.
        val point = Point("f5e6")
        assertEquals(listOf(6, 5), listOf(point.x, point.y))
        assertEquals("f5", point.toString())
        // These cover a string that is too short, column i past h, rows 0 and 9, and a digit where
        // the letter goes.
        for (bad in listOf("", "f", "i1", "a0", "a9", "5f")) {
            assertThrows(bad, IllegalArgumentException::class.java) { Point(bad) }
        }
    }
}
