/*
 * Resolves a value by index. Index 0 unwraps a BillDetailsArgsProvider, index 4 calls
 * onCallbackInvoked on a CreditSupportFragment and returns Unit, and any other index invokes the
 * target as a Function0. A target of the wrong type fails with ClassCastException.
 */
package app.credit.billstatus

import androidx.lifecycle.ViewModelStoreOwner
import com.telnorio.ewano.ui.fragments.credit.credit_support.CreditSupportFragment

class ViewModelStoreProvider(
    private val target: Any,
    private val index: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> (target as BillDetailsArgsProvider).invoke() as ViewModelStoreOwner
        4 -> {
            (target as CreditSupportFragment).onCallbackInvoked()
            Unit
        }
        // The other cases unwrap a view model store owner producer
        else -> (target as Function0<*>).invoke() as ViewModelStoreOwner
    }
}
