/*
 * Holds the three navigation arguments for the rules-and-contract screen and rebuilds them from a
 * Bundle. fromBundle needs every key to be present, and creditAccountId must also be non-null, or
 * it throws IllegalArgumentException.
 */
package app.lorberel

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LorbeRelFragmentArgs(
    val creditAccountId: String,
    val isOrg: Boolean,
    val isTerms: Boolean
) : NavArgs
{
    // Prints under the name PrileRaRulesAndContractFragmentArgs rather than this class's own name.
    override fun toString(): String =
        "PrileRaRulesAndContractFragmentArgs(creditAccountId=$creditAccountId, isOrg=$isOrg, isTerms=$isTerms)"

    companion object
    {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorbeRelFragmentArgs
        {
            bundle.run {
                // The class loader is set before any read so that the Bundle unparcels its
                // contents with this class's loader.
                classLoader = LorbeRelFragmentArgs::class.java.classLoader
                val creditAccountId = if (containsKey("creditAccountId")) {
                    getString("creditAccountId") ?: throw IllegalArgumentException("Argument \"creditAccountId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"creditAccountId\" is missing and does not have an android:defaultValue")
                }

                return LorbeRelFragmentArgs(
                    creditAccountId = creditAccountId,
                    isOrg = if (containsKey("isOrg")) getBoolean("isOrg") else throw IllegalArgumentException("Required argument \"isOrg\" is missing and does not have an android:defaultValue"),
                    isTerms = if (containsKey("isTerms")) getBoolean("isTerms") else throw IllegalArgumentException("Required argument \"isTerms\" is missing and does not have an android:defaultValue"))
            }
        }
    }
}
