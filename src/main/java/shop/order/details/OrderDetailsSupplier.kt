/*
 * A no-argument function whose result depends on kind. 0 opens the invoice for the current order
 * and returns Unit, 1 builds the adapter for the order items, 2 returns the fragment's argument
 * Bundle, and any other value returns the fragment itself.
 */
package shop.order.details

import android.util.SparseArray
import app.shop.ui.ShopOrderItemsAdapter
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment
import kotlin.jvm.internal.Lambda

class OrderDetailsSupplier(private val fragment: StoreOrderDetailsFragment, private val kind: Int) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                fragment.navigateTo(ActionToInvoice(
                    transActionId = arrayOf(fragment.args.orderItem.id.orEmpty()),
                    invoiceType = InvoiceTransactionType.ORDER.toString(),
                    invoiceTypeName = InvoiceNameType.STORE.toString()
                ))
                Unit
            }
            1 -> {
                DelegateAdapter(SparseArray<Any>().apply {
                    put(0, ShopOrderItemsAdapter(fragment.requireContext()))
                }, null)
            }
            // Throws rather than returning null when the fragment was created without arguments.
            2 -> fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
            else -> fragment

        }
    }

}
