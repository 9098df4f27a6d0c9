/*
 * Base for move-choosing engines, holding the search depth limits that subclasses read.
 */
package jp.welmelin.reversiapp

abstract class AI {
    var presearchDepth = 3
    var normalDepth = 5
    var wldDepth = 15
    var perfectDepth = 13

    abstract fun move(board: Board)
}
