/*
 * Typed navigation arguments for the detail items screen, read from a Bundle by fromBundle. As a
 * data class it keeps the generated equals over all four fields, while hashCode and toString are
 * written out by hand with the fields in a different order.
 */
package prilera

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PrileRaDetailItemsFragmentArgs(
    val count: Int ,
    val creditAccountId: String,
    val status: String,
    val isOrg:Boolean
) : NavArgs {

    override fun hashCode(): Int {
        // Count is added last with no multiplier, so two args that differ only by 1 in count
        // differ by 1 in hash.
        return ((creditAccountId.hashCode() * 31 + isOrg.hashCode()) * 31 + status.hashCode()) * 31 + count
    }

    override fun toString(): String {
        return "PrileRaDetailItemsFragmentArgs(creditAccountId=$creditAccountId, isOrg=$isOrg, status=$status, count=$count)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrileRaDetailItemsFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = PrileRaDetailItemsFragmentArgs::class.java.classLoader
            // creditAccountId, isOrg and status are required and throw IllegalArgumentException
            // when missing, and the two strings also throw when present but null; count falls back
            // to 0 when absent.
            return PrileRaDetailItemsFragmentArgs(
                creditAccountId = if (bundle.containsKey("creditAccountId")) bundle.getString("creditAccountId") ?: throw IllegalArgumentException("Argument \"creditAccountId\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException( "Required argument \"creditAccountId\" is missing and does not have an android:defaultValue"),
                isOrg = if (bundle.containsKey("isOrg")) bundle.getBoolean("isOrg") else throw IllegalArgumentException( "Required argument \"isOrg\" is missing and does not have an android:defaultValue"),
                status = if (bundle.containsKey("status")) bundle.getString("status") ?: throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException( "Required argument \"status\" is missing and does not have an android:defaultValue"),
                count = if (bundle.containsKey("count")) bundle.getInt("count") else 0

            )
        }
    }
}
