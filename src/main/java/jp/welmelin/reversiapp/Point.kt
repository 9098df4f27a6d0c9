/*
 * Parsing maps "f5" to x = 'f' - 'a' + 1 = 6 and y = '5' - '0' = 5, ignores any characters past
 * the second and rejects cells off the board. The Int constructors check nothing, and toString
 * writes the name back.
 */
package jp.welmelin.reversiapp

open class Point {
    var x = 0
    var y = 0

    constructor()
    constructor(x: Int, y: Int) {
        this.x = x
        this.y = y
    }

    /**
     * Reads the first two characters of a cell name such as "f5": column letter a..h as x 1..8,
     * row digit 1..8 as y. Anything else throws IllegalArgumentException.
     */
    constructor(coord: String) {
        require(coord.length >= 2) { "too short: $coord" }
        x = coord[0] - 'a' + 1
        y = coord[1] - '0'
        require(x in 1..8 && y in 1..8) { "off the board: $coord" }
    }

    fun pointEquals(p: Point): Boolean {
        return x == p.x && y == p.y
    }

    override fun toString(): String {
        return "" + ('a' + x - 1) + y
    }
}
