/*
 * Maps board points between a game's own orientation and the single orientation the opening book
 * uses. The first move picks a rotation and a mirror. normalize rotates then mirrors, and
 * denormalize mirrors then rotates back, so it undoes normalize.
 */
package jp.welmelin.reversiapp

class CoordinatesTransformer(first: Point) {
    private var mRotate: Int = 0
    private var mMirror: Boolean

    /**
     * Any first move other than d3, c4 or e6 leaves points unchanged.
     */
    init {
        when {
            first.pointEquals(Point("d3")) -> {
                mRotate = 1
                mMirror = true
            }
            first.pointEquals(Point("c4")) -> {
                mRotate = 2
                mMirror = false
            }
            first.pointEquals(Point("e6")) -> {
                mRotate = -1
                mMirror = true
            }
            else -> {
                mRotate = 0
                mMirror = false
            }
        }
    }

    fun normalize(p: Point): Point {
        val point = rotatePoint(p, mRotate)
        if (mMirror) {
            return mirrorPoint(point)
        }

        return point
    }

    fun denormalize(p: Point): Point {
        var point = Point(p.x, p.y)
        if (mMirror) {
            point = mirrorPoint(point)
        }
        return rotatePoint(point, -mRotate)
    }

    private fun rotatePoint(oldPoint: Point, rotate: Int): Point {
        // Reduces the count to 0..3, so -1 becomes 3.
        val rotate = (rotate % 4).let { if (it < 0) it + 4 else it }
        val point = Point()

        when (rotate) {
            1 -> {
                // Coordinates run 1 to 8, so 8 - v + 1 reflects them; a quarter turn maps (3,4) to
                // (4,6).
                point.x = oldPoint.y
                point.y = 8 - oldPoint.x + 1
            }
            2 -> {
                point.x = 8 - oldPoint.x + 1
                point.y = 8 - oldPoint.y + 1
            }
            3 -> {
                point.x = 8 - oldPoint.y + 1
                point.y = oldPoint.x
            }
            else -> {
                point.x = oldPoint.x
                point.y = oldPoint.y
            }
        }
        return point
    }

    private fun mirrorPoint(point: Point): Point {
        val ret = Point()
        ret.x = 8 - point.x + 1
        ret.y = point.y
        return ret
    }
}
