/*
 * Submits a gift order for the item the view model currently holds and streams the reply into a
 * collector tagged 3. It first formats tomorrow's date by hand. It then copies the card number,
 * recipient number, item id, quantity, optional attributes and images into one request with a
 * single item, a fixed shipment address and empty extra details.
 */
package privoto

import com.telnorio.ewano.core.data.source.remote.apiModel.gift.ExtraDetails
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.Items
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.ProductItemAttributes
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.Shipment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragmentVM
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar

class SubmitOrderLambda(private val vm: PrivoToPDPPrePaymentFragmentVM) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Shipping date is built as yyyy-MM-dd with the day of month plus one, at 10:00 UTC
        val calendar = Calendar.getInstance()
        // add rolls the month and year over, so the last day of a month becomes the first day of
        // the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val yearPart = calendar.get(Calendar.YEAR).toString() + "-"
        // Calendar.MONTH is zero-based: indices 0 to 8 print as 01 to 09 after the +1, while 9 to
        // 11 print as 10 to 12 with no padding.
        val monthPart = (if (calendar.get(Calendar.MONTH) < 9) yearPart + '0' else yearPart) +
            (calendar.get(Calendar.MONTH) + 1) + '-'
        // Days 1 to 9 get a leading zero, so day 5 becomes 05; the appended time is fixed text and
        // is not converted from the device's zone.
        val shippedDate = (if (calendar.get(Calendar.DAY_OF_MONTH) < 10) monthPart + '0' else monthPart) +
            calendar.get(Calendar.DAY_OF_MONTH) + "T10:00:00.000Z"
        // The request is built from the view model's fields as they stand when this runs, so they
        // must be filled in before invoking.
        vm.buyGiftUseCase.submitOrderId(
            OrderSubmitGiftReq(
                vm.cardNumber,
                vm.recipientNumber,
                arrayListOf(
                    Items(
                        vm.giftProductItem.id,
                        vm.quantity,
                        ProductItemAttributes(
                            vm.giftProductItem.attributes?.pricingTitle,
                            vm.giftProductItem.attributes?.usageTitle,
                            vm.giftProductItem.attributes?.expiryTitle,
                            vm.giftProductItem.attributes?.countryImageUrl,
                            vm.giftProductItem.attributes?.countryTitle,
                            vm.giftProductItem.images
                        )
                    )
                ),
                Shipment(deliveryTime = shippedDate, address = "address"),
                ExtraDetails()
            )
        ).collect(PrivoToCollector(vm, 3))
    }
}
