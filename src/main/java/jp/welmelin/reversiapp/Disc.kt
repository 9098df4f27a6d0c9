/*
 * A point carrying a color; the constants are the color and square values, including WALL.
 */
package jp.welmelin.reversiapp

class Disc : Point {
    var color: Int = 0

    constructor() : super() {}
    constructor(x: Int, y: Int, color: Int) : this() {
        this.x = x
        this.y = y
        this.color = color
    }

    companion object {

        const val WHITE = -1
        const val EMPTY = 0
        const val BLACK = 1
        const val WALL = 2
    }
}
