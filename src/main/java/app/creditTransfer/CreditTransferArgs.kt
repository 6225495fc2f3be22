/*
 * Holds the arguments of the credit transfer screen and rebuilds them from a Bundle. Only value is
 * required, while balanceId and title become null when their keys are absent.
 */
package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreditTransferArgs(
    val value: Long,
    val balanceId: String?,
    val title: String?
) : NavArgs {
    /** The most that can be transferred: the balance's value (app.creditTransfer.CreditTransferActions 2). */
    val maxAmount: Long get() = value

    override fun toString(): String {
        return "CreditTransferFragmentArgs(value=$value, balanceId=$balanceId, title=$title)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreditTransferArgs {
            // Set before any read so the Bundle unparcels its contents with this app's class
            // loader.
            bundle.setClassLoader(CreditTransferArgs::class.java.classLoader)
            val value : Long
            if (bundle.containsKey("value")) {
                value = bundle.getLong("value")
            } else {
                // A Bundle without the value key cannot build these arguments, so the read fails
                // here instead of defaulting the amount.
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            val balanceId : String?
            if (bundle.containsKey("balanceId")) {
                // A key that is present but mapped to null also yields null here.
                balanceId = bundle.getString("balanceId")
            } else {
                balanceId = null
            }
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }
            return CreditTransferArgs(value, balanceId, title)
        }
    }
}
