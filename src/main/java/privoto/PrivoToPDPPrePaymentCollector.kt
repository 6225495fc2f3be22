/*
 * Reacts to response states from the pre-payment view model by updating the fragment's views and
 * navigating. Mode 0 receives the events flow: it turns a created order into a payment model and
 * opens the payment screen. Any other mode receives the results flow: it records the purchase
 * outcome in paymentResult, then either opens the invoice screen or shows the error. Loading
 * states change nothing in either mode.
 */
package privoto

import app.helpers.removeGroupSeparators
import app.mpg.ActionToInvoiceFragment
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.gift.GiftDataResultEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftOrderIdEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftSubmitOrder
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import kotlinx.coroutines.flow.FlowCollector

// mode 0 handles the order creation state; any other mode handles the gift purchase state.
class PrivoToPDPPrePaymentCollector(
  val fragment: PrivoToPDPPrePaymentFragment,
  val mode: Int,
) : FlowCollector<ResponseState<*>> {
  override suspend fun emit(value: ResponseState<*>) {
    when (mode) {
      0 -> when (value) {
        is ResponseState.Success -> {
          fragment.binding.btnPay.setLoading(false)
          // cardCode keeps the order id so that PaymentResultListener can pass it to buyGift once
          // payment is confirmed. Null data stores null here, and the next lines then use an empty
          // id.
          fragment.viewModel.cardCode.value = (value.data as GiftOrderIdEntity?)?.orderId
          val orderList = fragment.viewModel.giftProductItem
          val orderId = fragment.viewModel.cardCode.value.orEmpty()
          val orderInfo = GiftSubmitOrder(orderList, orderId)
          // The amount comes from the displayed price text after removeGroupSeparators; toLong
          // throws NumberFormatException if what remains is not a whole number.
          val giftCardPaymentModel = PaymentModelEntity(
            PaymentType.privoTo,
            fragment.binding.lwppuPrice.text.toString().removeGroupSeparators().toLong(),
            objectModel = orderInfo,
            title = fragment.binding.layoutToolBar.titleText.text.toString(),
          )
          fragment.navigateTo(PaymentFragmentAction(giftCardPaymentModel))
        }
        is ResponseState.Error -> {
          // Loading is stopped before the error is shown, so the pay button leaves its loading
          // state even on failure.
          fragment.binding.btnPay.setLoading(false)
          fragment.showLocalException(value.localException!!)
        }
        is ResponseState.Loading -> {}
      }
      else -> when (value) {
        is ResponseState.Success -> {
          // These three calls undo what PaymentResultListener did on confirmation, when it showed
          // loading and disabled the counter and the pay button.
          fragment.showLoading(false)
          fragment.binding.lgnsvPrePayment.setCounterClickable(true)
          fragment.binding.btnPay.setLbIsEnable(true)
          val id = (value.data as GiftDataResultEntity?)?.id
          // Both branches record success. Only a non-null id opens the invoice screen, which
          // receives it as a one-element array.
          if (id != null) {
            fragment.viewModel.paymentResult.value = Pair(true, id)
            fragment.navigateTo(
              ActionToInvoiceFragment(
                arrayOf(id),
                InvoiceTransactionType.ORDER.toString(),
                InvoiceNameType.REDEEM_CARD.toString(),
              )
            )
          } else {
            fragment.viewModel.paymentResult.value = Pair(true, "")
          }
        }
        is ResponseState.Error -> {
          fragment.showLoading(false)
          fragment.binding.lgnsvPrePayment.setCounterClickable(true)
          fragment.binding.btnPay.setLbIsEnable(true)
          val id = (value.data as GiftDataResultEntity?)?.id
          // A non-empty id in an error response opens the invoice for currentOrderId, not for that
          // id. A null or empty id falls back to recording and showing the error.
          if (!id.isNullOrEmpty()) {
            fragment.viewModel.paymentResult.value = Pair(false, fragment.viewModel.currentOrderId)
            fragment.navigateTo(
              ActionToInvoiceFragment(
                arrayOf(fragment.viewModel.currentOrderId),
                InvoiceTransactionType.ORDER.toString(),
                InvoiceNameType.REDEEM_CARD.toString(),
              )
            )
          } else {
            // Falls back to a fixed string resource when the exception or its message is null.
            val message = value.localException?.message ?: fragment.getString(2132017722)
            fragment.viewModel.paymentResult.value = Pair(false, message)
            fragment.showLocalException(value.localException!!)
          }
        }
        is ResponseState.Loading -> {}
      }
    }
  }
}
