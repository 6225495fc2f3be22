/*
 * Handles two kinds of row clicks, chosen by type, and reports the clicked position without
 * changing any selection itself.
 */
package app.packagefilter

import android.view.View
import app.ui.adapter.PaymentTypeAdapter
import com.telnorio.ewano.core.data.source.entity.payments.PaymentTypeEntity

// type 0: package filter item click, otherwise: payment type selection
class PaymentTypeClickListener(
    private val position: Int,
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val adapter = target as PackageFilterAdapter
                val newIndex = position
                val lastIndex = adapter.selectedPosition
                // Passes the new index and the adapter's current selectedPosition, e.g. (3, 0)
                // when row 3 is tapped while row 0 is selected.
                adapter.onItemClick.invoke(
                    newIndex,
                    lastIndex
                )
            }
            else -> {
                val adapter = target as PaymentTypeAdapter

                val newIndex = position
                // Looks the item up at click time using the bind-time position and forwards only
                // its type.
                val newModel = adapter.items[newIndex] as PaymentTypeEntity

                val payType = newModel.type

                adapter.callback.invoke(
                    payType
                )
            }
        }
    }
}
