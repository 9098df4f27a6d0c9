/*
 * Chooses and plays one move on the board with negamax alpha-beta search. move takes candidates
 * from BookManager, then passes if there are none or plays the only one directly. Otherwise it
 * ranks the candidates by a shallow search in sort and picks a depth and evaluator from the turns
 * remaining. It then plays the best-scoring move. Each trial move is paired with undo, so only the
 * final move or pass stays on the board.
 */
package jp.welmelin.reversiapp

class AlphaBetaAI : AI() {
    /**
     * Persists across calls: once switched to an endgame evaluator, it is never set back to
     * MidEvaluator.
     */
    private var evaluator: Evaluator = MidEvaluator()
    override fun move(board: Board) {
        //init
        //先読み
        //評価関数を選択
        //αβ値
        //選択を打つ

        //init
        val moves: MutableList<Point> = BookManager().find(board)
        if (moves.isEmpty()) {
            //置き場所無しはパス
            board.pass()
        } else if (moves.size == 1) {
            //置き場所が一択ならそれを打つ
            board.move(moves[0])
        } else {
            //minmax
            //読み +ソート
            sort(board, moves, presearchDepth)

            //αβ値
            val depth: Int
            // While 60 minus turns is within wldDepth, the search reads to the end; the exact
            // evaluator is used only within perfectDepth.
            if (60 - board.turns <= wldDepth) {
                //勝ち負け読み
                if (60 - board.turns <= perfectDepth) {
                    //完全読み
                    evaluator = PerfectEvaluator()
                } else {
                    //勝ち負け
                    evaluator = WLDEvaluator()
                }
                // Decrementing from Int.MAX_VALUE never reaches zero in practice, so the search
                // stops only at game over.
                depth = Int.MAX_VALUE
            } else {
                //固定深さ読み
                depth = normalDepth
            }

            var select: Point? = null
            // -Int.MAX_VALUE is used rather than Int.MIN_VALUE because negating Int.MIN_VALUE
            // overflows.
            var max = -Int.MAX_VALUE
            for (p in moves) {

                board.move(p)
                val e = -alphabeta(board, depth - 1, -Int.MAX_VALUE, Int.MAX_VALUE)
                board.undo()
                // Strict comparison keeps the earlier move on ties, which after sort is the one
                // with the better presearch score.
                if (e > max) {
                    select = p
                    max = e
                }
            }
            //move
            board.move(select!!)
        }//minmax
    }

    /**
     * αβ値読み
     *
     * @param board  盤
     * @param depth  先読みの深さ
     * @param alpha  αの値
     * @param beta   βの値
     * @return 評価値
     */
    private fun alphabeta(board: Board, depth: Int, alpha: Int, beta: Int): Int {
        //完了or読み切り
        if (board.isGameOver || depth == 0) {
            //補正なしvalue
            return evaluator.evaluate(board)
        }

        //すべての手を試す
        val pt = board.movablePos
        // A pass keeps the same depth and flips the window to the opponent's view.
        if (pt.size == 0) { //置き場所無しはパス
            board.pass()
            val ev = -alphabeta(board, depth, -beta, -alpha)
            board.undo()
            return ev
        }
        //打てるところを順に打ってみる
        var a = alpha
        for (i in 0 until pt.size) {

            val p = pt[i]
            board.move(p)
            val eval = -alphabeta(board, depth - 1, -beta, -a)
            board.undo()
            a = Math.max(a, eval)
            // Once the score reaches beta, the opponent would avoid this line, so the remaining
            // moves are skipped.
            if (a >= beta) {
                //αカット
                return a
            }
        }
        return a
    }

    private fun sort(board: Board, movables: MutableList<Point>,
                     depth: Int) {
        val tmp: MutableList<Move> = ArrayList()
        for (offset in movables.indices) {
            val p = movables[offset]
            //読む
            board.move(p)
            val eval = -alphabeta(board, depth - 1, -Int.MAX_VALUE, Int.MAX_VALUE)
            board.undo()
            tmp.add(Move(p.x, p.y, eval))
        }

        //sort
        for (i in 0 until tmp.size - 1) {
            for (j in i + 1 until tmp.size) {
                if (tmp[i].eval < tmp[j].eval) {
                    //swap
                    val a = tmp[i]
                    val b = tmp[j]
                    tmp[i] = b
                    tmp[j] = a
                }
            }
        }

        //移して返す
        movables.clear()
        // Move objects replace the original Points, carrying their presearch scores.
        for (m in tmp) {
            movables.add(m)
        }
    }

    private fun evaluate(board: Board): Int {
        return 0
    }

    /**
     * Pairs board coordinates with a search score so that sort can order candidates.
     */
    class Move : Point {
        var eval = 0

        constructor() : super()
        constructor(x: Int, y: Int, e: Int) : this() {
            this.x = x
            this.y = y
            eval = e
        }
    }
}
