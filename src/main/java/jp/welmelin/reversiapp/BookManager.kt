/*
 * Holds an opening book as a tree of moves and suggests a book move for a board. The constructor
 * parses fixed move strings, two characters per move, and inserts each line with add, so lines
 * with a common start share nodes. find normalizes the board's history with a
 * CoordinatesTransformer built from its first move and walks the tree. It returns either one
 * randomly chosen book reply mapped back to board coordinates or, when the game is off book, the
 * board's full movable list.
 */
package jp.welmelin.reversiapp

class BookManager {
    private var mRoot = Node()

    init {
        val book: ArrayList<Point> = ArrayList()
        // Every line starts with f5, so the root holds that move and add skips each line's first
        // move.
        mRoot.point = Point("f5")
        val bookText = "f5f6e6f4e3d3f3c5c4e2\n" +
            "f5f6e6f4e3d6g4d3c3f2\n" +
            "f5d6c4g5c6d3e6d7f6c7\n" +
            "f5d6c5f4e3c6d3f6e6d7e7c7c4b4\n"

        var lines = bookText.split("\n")
        for (line in lines) {
            book.clear()
            // Each move takes two characters; parsing of a line stops at the first string Point
            // rejects.
            for (i in 0 until line.length step 2) {
                try {
                    book.add(Point(line.substring(i)))
                } catch(e: IllegalArgumentException) {break}
            }
            add(book)
        }
    }

    fun find(board: Board): ArrayList<Point> {
        var cursor: Node? = mRoot
        var record = ArrayList<Point>(board.history)
        if (record.isEmpty()) {
            return board.movablePos
        }
        val base = record[0]
        val ct = CoordinatesTransformer(base)

        /* 正規化 */
        var normalizedRecord = arrayListOf<Point>()
        for (point in record) {
            normalizedRecord.add(ct.normalize(point))
        }

        /* 初手はルートなので2手目から定石の木をたどる */
        val n = normalizedRecord.size
        // The first move is not compared with the root; each later move must match some child of
        // the current node.
        for (i in 1 until n) {
            val point = normalizedRecord[i]
            cursor = cursor?.child
            while (cursor != null && !cursor.point.pointEquals(point)) {
                cursor = cursor.sibling
            }
            if (cursor == null) {
                return board.movablePos
            }
        }

        // When the game has reached the end of a book line there is no suggestion, so the caller
        // gets every movable position.
        if (cursor?.child == null) {
            return board.movablePos
        }
        var nextMove = getNextMove(cursor)
        nextMove = ct.denormalize(nextMove)
        val ret = ArrayList<Point>()
        ret.add(nextMove)
        return ret
    }

    /**
     * Picks uniformly among all children; the caller makes sure at least one exists, since
     * indexing an empty list would fail.
     */
    private fun getNextMove(node: Node?): Point {
        var cursor = node?.child
        val candidates = ArrayList<Point>()
        while (cursor != null) {
            candidates.add(cursor.point)
            cursor = cursor.sibling
        }
        val selected = candidates[(Math.random() * candidates.size).toInt()]
        return Point(selected.x, selected.y)
    }

    private fun add(book: ArrayList<Point>) {
        var cursor: Node? = mRoot
        val n = book.size
        // Each move is matched among the current node's children and followed; a missing move
        // becomes the last sibling, or the first child when there are none.
        for (i in 1 until n) {
            val point = book[i]
            if (cursor?.child != null) {
                cursor = cursor.child
                while (true) {
                    if (cursor?.point == null) break
                    if (!cursor.point.pointEquals(point)) {
                        if (cursor.sibling == null) {
                            cursor.sibling = Node()
                            cursor = cursor.sibling
                            cursor?.point?.x = point.x
                            cursor?.point?.y = point.y
                            break
                        }
                        cursor = cursor.sibling
                    } else {
                        break
                    }
                }
            } else {
                cursor?.child = Node()
                cursor = cursor?.child
                cursor?.point?.x = point.x
                cursor?.point?.y = point.y
            }
        }
    }

    /**
     * First-child, next-sibling tree: child is the first reply and sibling is the next alternative
     * at the same depth.
     */
    class Node {
        var point: Point
        var child: Node? = null
        var sibling: Node? = null

        init {
            point = Point()
        }
    }
}
