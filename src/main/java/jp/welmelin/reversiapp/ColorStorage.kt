/*
 * Holds one integer per color, for WHITE, EMPTY or BLACK (-1 to 1).
 */
package jp.welmelin.reversiapp

class ColorStorage {
    private val data = IntArray(3)

    operator fun get(color: Int): Int {
        return data[color + 1]
    }

    operator fun set(color: Int, value: Int) {
        data[color + 1] = value
    }
}
