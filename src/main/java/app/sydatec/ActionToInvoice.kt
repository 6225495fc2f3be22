/*
 * Describes the navigation to the invoice destination, packing the invoice type and the optional
 * transaction id array into its arguments.
 */
package app.sydatec

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToInvoice(
    val invoiceType: String,
    val transActionId: Array<String>?
) : NavDirections {
    override val actionId: Int = R.id.action_to_invoice

    /**
     * A new Bundle is built on every read; a null transActionId is still stored under its key, as
     * a null array.
     */
    override val arguments: Bundle
        get() {
            val v1 = Bundle()
            v1.putString("invoiceType", invoiceType)
            v1.putStringArray("transActionId", transActionId)
            return v1
        }
}
