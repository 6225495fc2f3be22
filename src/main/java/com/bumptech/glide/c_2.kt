package com.bumptech.glide

/**
 * App helpers that the shrinker moved into this package.
 */
object c_2 {
    /** True for a two-digit card expiry month, 01 to 12. */
    @JvmStatic
    fun B(month: String): Boolean {
        val value = month.toIntOrNull() ?: return false
        return value in 1..12
    }
}
