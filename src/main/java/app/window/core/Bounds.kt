/*
 * Holds an immutable copy of a rectangle's four edges so bounds can be compared and hashed by
 * value. toRect returns a new Rect on each call, so callers cannot change the stored edges.
 */
package app.window.core

import android.graphics.Rect

internal class Bounds(rect: Rect) {

    private val left = rect.left

    private val top = rect.top

    private val right = rect.right

    private val bottom = rect.bottom

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        // The edges are folded in the same order that equals checks them. For edges 1, 2, 3, 4
        // this gives ((1*31+2)*31+3)*31+4 = 31810.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String =
        "${javaClass.simpleName} { [$left,$top,$right,$bottom] }"
}
