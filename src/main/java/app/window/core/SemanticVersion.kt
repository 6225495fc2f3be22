/*
 * Represents a major.minor.patch version with an optional pre-release label. Versions are ordered
 * by packing the three numbers into one BigInteger. Equality, hashing and ordering ignore the
 * label, which only appears in toString.
 */
package app.window.core

import java.math.BigInteger

internal class SemanticVersion private constructor(
    private val major: Int,
    private val minor: Int,
    private val patch: Int,
    private val preRelease: String
) : Comparable<SemanticVersion> {
    /**
     * Major goes into bits 64 and up, minor into bits 32–63, and patch into bits 0–31, so major is
     * compared first. For example, 1.2.3 packs to (1<<64)|(2<<32)|3.
     */
    private val lazyBigInteger = lazy {
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }
    internal companion object {
        internal val ZERO = SemanticVersion(0, 0, 0, "")
        internal val DEFAULT = SemanticVersion(0, 1, 0, "")
        internal val ONE = SemanticVersion(1, 0, 0, "")
    }

    override fun compareTo(other: SemanticVersion): Int {
        return lazyBigInteger.value.compareTo(other.lazyBigInteger.value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SemanticVersion) return false
        return major == other.major && minor == other.minor && patch == other.patch
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String {
        // A blank label adds nothing, while a label "rc" on 1.0.0 prints as 1.0.0-rc.
        val preString = if (preRelease.isNotBlank()) "-$preRelease" else ""
        return "$major.$minor.$patch$preString"
    }
}
