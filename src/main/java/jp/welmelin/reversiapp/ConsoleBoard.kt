/*
 * Prints the board to standard output as text, one row per line. Rows and columns 0 through 9 are
 * all drawn, each square as a symbol for its disc color.
 */
package jp.welmelin.reversiapp

class ConsoleBoard : Board() {

    fun print() {

        /* x座標列の表示 */
        println()
        println("   |a|b|c|d|e|f|g|h|")

        /* 盤の表示 */
        for (y in 0 until 10) {
            print(y) /* y座標の表示 */
            for (x in 0 until 10) {
                when (getColor(Point(x, y))) {
                    Disc.BLACK -> print("|●")
                    Disc.WHITE -> print("|◯")
                    Disc.EMPTY -> print("| ")
                    Disc.WALL -> print("|■")
                    else -> print("x")
                }
            }
            println()
        }
    }
}
