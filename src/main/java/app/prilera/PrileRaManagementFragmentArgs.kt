/*
 * Typed navigation arguments for the management screen, read from a Bundle by fromBundle. The
 * account and balance ids and the org flag are required, while the deep-link destination and count
 * are optional. Equality and hashing cover all five properties.
 */
package app.prilera

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PrileRaManagementFragmentArgs(
    public val creditAccountId: String,
    public val balanceId: String,
    public val org: Boolean,
    public val deepLinkDestination: String?,
    public val count: Int,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrileRaManagementFragmentArgs) return false
        if (creditAccountId != other.creditAccountId) return false
        if (balanceId != other.balanceId) return false
        if (org != other.org) return false
        if (deepLinkDestination != other.deepLinkDestination) return false
        if (count != other.count) return false
        return true
    }

    /**
     * This is a standard hash with a 31 multiplier; the nullable destination adds 0 when null, and
     * count is added as it is.
     */
    public override fun hashCode(): Int {
        var result = creditAccountId.hashCode()
        result = 31 * result + balanceId.hashCode()
        result = 31 * result + org.hashCode()
        result = 31 * result + (deepLinkDestination?.hashCode() ?: 0)
        result = 31 * result + count
        return result
    }

    public override fun toString(): String =
            "PrileRaManagementFragmentArgs(creditAccountId=$creditAccountId, balanceId=$balanceId, org=$org, deepLinkDestination=$deepLinkDestination, count=$count)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PrileRaManagementFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(PrileRaManagementFragmentArgs::class.java.getClassLoader())
            // An absent destination and a destination stored as null both give null.
            val __deepLinkDestination : String?
            if (bundle.containsKey("deepLinkDestination")) {
                __deepLinkDestination = bundle.getString("deepLinkDestination")
            } else {
                __deepLinkDestination = null
            }
            // This string is required: a missing key or a null value each throw
            // IllegalArgumentException, so the constructor always gets non-null ids.
            val __creditAccountId : String?
            if (bundle.containsKey("creditAccountId")) {
                __creditAccountId = bundle.getString("creditAccountId")
                if (__creditAccountId == null) {
                    throw IllegalArgumentException("Argument \"creditAccountId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditAccountId\" is missing and does not have an android:defaultValue")
            }
            // balanceId follows the same rules as creditAccountId.
            val __balanceId : String?
            if (bundle.containsKey("balanceId")) {
                __balanceId = bundle.getString("balanceId")
                if (__balanceId == null) {
                    throw IllegalArgumentException("Argument \"balanceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"balanceId\" is missing and does not have an android:defaultValue")
            }
            // Presence is checked first because getBoolean would return false for a missing key,
            // which would hide the omission.
            if (!bundle.containsKey("org")) {
                throw IllegalArgumentException("Required argument \"org\" is missing and does not have an android:defaultValue")
            }
            val __org : Boolean
            __org = bundle.getBoolean("org")
            val __count : Int
            // count is optional: a missing key gives 0, and a bundle holding count=3 yields 3.
            if (bundle.containsKey("count")) {
                __count = bundle.getInt("count")
            } else {
                __count = 0
            }
            // The arguments are passed in constructor order, not in the order in which they were
            // read.
            return PrileRaManagementFragmentArgs(__creditAccountId, __balanceId, __org,
                    __deepLinkDestination, __count)
        }
    }
}
