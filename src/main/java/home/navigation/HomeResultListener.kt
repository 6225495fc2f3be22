/*
 * Handles a fragment result for HomeHostFragment, where the action fixed at construction decides
 * how the result Bundle is read and the request key is ignored. A result can open a service,
 * refresh balances, or, after a confirmed payment, refresh balances and resume the pending QR
 * code. Page names are opened in the fragment's lifecycleScope through PageLoadLambda, which waits
 * for configuration first.
 */
package home.navigation

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import app.timer.notification.BundleReader
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import kotlinx.coroutines.launch

class HomeResultListener(
    private val fragment: HomeHostFragment,
    private val action: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                // With the "" default, a missing key returns early just as an empty one does.
                val invoiceNumber = result.getString("invoiceBannerKey", "")
                if (invoiceNumber.isNullOrEmpty()) return
                // Unlike the page branch, this path reads configuration at once instead of
                // awaiting it, so it expects configuration to be loaded already.
                val config = fragment.viewModel.configuration!!
                fragment.openService(code = invoiceNumber, configuration = config)
            }
            1 -> {
                fragment.viewModel.refreshBalances()
            }
            2 -> {
                val amount = result.getString("balanceType")
                fragment.TAG
            }
            3 -> {
                fragment.showLoading(true)
                // On API 33 and later the result is read through BundleReader; older APIs read
                // "PAYMENT_CONFIRMED" directly. Either may be null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val resul = BundleReader.readParcelable(result) as PaymentNavigationResul?
                    if (resul != null && resul.status) {
                        fragment.viewModel.refreshBalances()
                        fragment.viewModel.processQrCode(
                            fragment.viewModel.pendingQrCode,
                            resul.usedBalances ?: ArrayList()
                        )
                    }
                } else {
                    val parcelable = result.getParcelable<Parcelable>("PAYMENT_CONFIRMED")
                    val resul = parcelable as PaymentNavigationResul?
                    if (resul != null && resul.status) {
                        fragment.viewModel.refreshBalances()
                        fragment.viewModel.processQrCode(fragment.viewModel.pendingQrCode, resul.usedBalances)
                    }
                }
            }
            else -> {
                val pageName = result.getString("PageName")
                // A missing page name launches nothing.
                if (pageName != null) {
                    fragment.lifecycleScope.launch(block = PageLoadLambda(fragment, pageName))
                }
            }
        }
    }
}
