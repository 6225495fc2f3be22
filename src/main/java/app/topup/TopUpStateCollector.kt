/*
 * Reacts to ResponseState emissions for a top-up screen by switching the fragment's loading
 * indicator and messages. In mode 0, a successful charge builds a TopUpHistoryEntity from the
 * fragment's current fields and a locally formatted timestamp, keeps it on the fragment and hands
 * it to the view model. In any other mode, success shows a confirmation with an icon. The
 * collector holds no state of its own, so every emission reads the fragment's fields as they are
 * at that moment.
 */
package app.topup

import android.graphics.Color
import app.ui.dialog.DateUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import com.telnorio.ewano.core.util.calendar.PersianCalendar
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Date

// defaultAmount 0 handles the charge result, any other value the add-number result
class TopUpStateCollector<T>(
    private val fragment: TopUpCustomPDPAmountFragment,
    private val defaultAmount: Int
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        if (defaultAmount == 0) {
            // Values of T that match none of the three ResponseState cases fall through the when
            // and are ignored.
            when (value) {
            is ResponseState.Loading -> {
                fragment.setLoadingVisible(true)
            }

            is ResponseState.Success<*> -> {
                val chargeType = fragment.chargeType
                // toInt throws NumberFormatException when amount is empty or non-numeric, unlike
                // the "0" fallback used during validation.
                val amount = fragment.amount.toInt()
                val chargeCategory = fragment.chargeCategory
                val phoneNumber = fragment.phoneNumber

                // calendar and color setup done before formatting the purchase date
                fragment.requireContext()
                PersianCalendar()
                Color.parseColor("#00A693")
                Color.parseColor("#111111")
                // The timestamp uses the device's current time, default time zone and default
                // locale, and the pattern carries no zone marker.
                val purchaseDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
                val purchaseDateFormatted = DateUtils.formatDate(purchaseDate)
                // The entity is stored on the fragment before the view model call, so the fragment
                // holds the same entity that was passed on.
                fragment.topUpHistoryEntity = TopUpHistoryEntity(
                    mno = chargeType,
                    amount = amount,
                    rechargeType = chargeCategory,
                    msisdn = phoneNumber,
                    ts = purchaseDateFormatted
                )


                fragment.viewModel.updateTopupHistory(fragment.topUpHistoryEntity)


            }

            is ResponseState.Error<*> -> {
                value.localException

                fragment.setLoadingVisible(false)
                // A null localException or a null errorMessage shows an empty message.
                fragment.showMessage(value.localException?.errorMessage ?: "")

            }
        }

    
        } else {
            // Any mode other than 0 lands here, for example the 1 passed by the addNumberState
            // collector.
            when (value) {
            is ResponseState.Loading -> {
                fragment.setLoadingVisible(true)
            }

            is ResponseState.Success<*> -> {
                fragment.setLoadingVisible(false)

                fragment.showMessageWithIcon(
                    iconRes = R.drawable.ic_success,
                    message = fragment.getString(R.string.success_add_number_to_your_sim),
                )

                val chargeType = fragment.chargeType
                val phoneNumber = fragment.phoneNumber

                val chargeCategory = fragment.chargeCategory
                val amount = fragment.amount.toInt()
                // calendar and color setup done before formatting the purchase date
                fragment.requireContext()
                PersianCalendar()
                Color.parseColor("#00A693")
                Color.parseColor("#111111")
                val purchaseDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
                val purchaseDateFormatted = DateUtils.formatDate(purchaseDate)
                val newEntity = TopUpHistoryEntity(
                    mno = chargeType,
                    amount = amount,
                    rechargeType = chargeCategory,
                    msisdn = phoneNumber,
                    ts = purchaseDateFormatted
                )

            }

            is ResponseState.Error<*> -> {
                // In this mode an error only hides the loader and shows no text.
                fragment.setLoadingVisible(false)


            }

        }
    
        }
    }
}
