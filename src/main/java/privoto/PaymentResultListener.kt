package privoto

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.session.FragmentResults
import androidx.lifecycle.viewModelScope
import app.helpers.classNameDecapitalized
import app.timer.notification.ParcelableReader
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import java.util.Objects
import kotlinx.coroutines.launch

// mode 0 handles the payment result; any other mode handles the second fragment result.
class PaymentResultListener(
  val fragment: PrivoToPDPPrePaymentFragment,
  val mode: Int,
) : (String, Bundle) -> Unit {
  override fun invoke(requestKey: String, bundle: Bundle) {
    when (mode) {
      0 -> {
        val parcelable1: PaymentNavigationResul?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // On API 33 and above the typed reader is used; older releases fall back to the
          // deprecated untyped getter below.
          parcelable1 = ParcelableReader.readPaymentResult(bundle) as PaymentNavigationResul?
        } else {
          @Suppress("DEPRECATION")
          val parcelable2 = bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED")
          // This cast is nullable, so a missing "PAYMENT_CONFIRMED" entry yields null, like the
          // nullable branch above.
          parcelable1 = parcelable2 as PaymentNavigationResul?
        }
        Objects.toString(parcelable1)
        // Only a confirmed payment triggers the purchase; a null or false status skips straight to
        // the call after this block.
        if (parcelable1?.status == true) {
          fragment.showLoading(true)
          // Counter and button are disabled until the purchase state arrives, which re-enables
          // them in PrivoToPDPPrePaymentCollector.
          fragment.binding.lgnsvPrePayment.setCounterClickable(false)
          fragment.binding.btnPay.setLbIsEnable(false)
          val viewModel = fragment.viewModel
          // The order ID is read before launching, so the coroutine works with the value held at
          // this moment.
          val orderId = fragment.viewModel.cardCode.value
          viewModel.viewModelScope.launch(viewModel.dispatcherProvider.ioDispatchers()) {
            viewModel.buyGift(orderId)
          }
        }
        FragmentResults.clearResultListener(fragment)
      }
      else -> {
        fragment.handleScreenResult(classNameDecapitalized(PrivoToPDPPrePaymentFragment::class))
      }
    }
  }
}
