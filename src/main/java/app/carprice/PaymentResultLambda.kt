/*
 * Handles fragment results for the vehicle inquiry fragment, with caseIndex choosing what happens.
 * In case 0 it reads the payment outcome from the bundle and builds a SubmitCarPriceRequestBody
 * from the fragment's car model info and its two body lists. When the payment status is true, it
 * then launches CarPriceSubmitLambda in the view lifecycle scope to continue to the invoice. Any
 * other index only sets the activity title from the fragment's class name.
 */
package app.carprice

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.lifecycleScope
import androidx.core.os.BundleCompat
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.CarBodies
import com.telnorio.ewano.core.data.source.remote.apiModel.car_price.SubmitCarPriceRequestBody
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import kotlinx.coroutines.launch

class PaymentResultLambda(
    val fragment: VehicleInquiryContainerFragment,
    val caseIndex: Int
) : (String, Bundle) -> Unit {
    /**
     * requestKey is not read; the branch is chosen by caseIndex alone.
     */
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        when (caseIndex) {
            0 -> {
                // From TIRAMISU on the result is read through a helper and may be null; on older
                // versions a missing key gives null too, and another type throws.
                val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(bundle, "PAYMENT_CONFIRMED", PaymentNavigationResul::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("PAYMENT_CONFIRMED") as PaymentNavigationResul?
                }

                // Codes and titles go into parallel lists, so index i of a code list matches index
                // i of the title list for the same body group.
                val primaryCodes = ArrayList<String>()
                val primaryTitles = ArrayList<String>()
                val secondaryCodes = ArrayList<String>()
                val secondaryTitles = ArrayList<String>()
                for (entity in fragment.primaryBodies) {
                    primaryCodes.add(entity.code)
                    primaryTitles.add(entity.title)
                }
                for (entity in fragment.secondaryBodies) {
                    secondaryCodes.add(entity.code)
                    secondaryTitles.add(entity.title)
                }
                // A missing field, or a null carModelInfo, becomes an empty string, so the request
                // body is always built even when no car model info is set.
                val carCode = fragment.carModelInfo?.carCode ?: ""
                val brand = fragment.carModelInfo?.brand ?: ""
                val carYear = fragment.carModelInfo?.carYear ?: ""
                val carModel = fragment.carModelInfo?.carModel ?: ""
                val kilometer = fragment.carModelInfo?.kilometer ?: ""
                val color = fragment.carModelInfo?.color ?: ""
                val carTypeCode = fragment.carModelInfo?.carTypeCode ?: ""
                val carYearCode = fragment.carModelInfo?.carYear ?: ""
                val carInfo = SubmitCarPriceRequestBody(
                    "CAR_PRICE",
                    fragment.carModelInfo?.manufacturingValue ?: "",
                    fragment.carModelInfo?.modelValue ?: "",
                    fragment.carModelInfo?.yearValue ?: "",
                    fragment.carModelInfo?.typeValue ?: "",
                    fragment.carModelInfo?.colorValue ?: "",
                    carCode,
                    color,
                    carTypeCode,
                    carYear,
                    brand,
                    kilometer,
                    carModel,
                    carYearCode,
                    CarBodies(primaryCodes, primaryTitles, secondaryCodes, secondaryTitles)
                )

                // A null result, such as from a missing key, or a false status, starts no
                // submission; the listener is cleared below in every case.
                result?.let {
                    if (it.status) {
                        // Running in the view lifecycle scope ties the submission and its pause to
                        // the fragment's view, so the coroutine is cancelled if that view is
                        // destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            CarPriceSubmitLambda(fragment, carInfo, it).invoke()
                        }
                    }
                }

                // This runs as soon as the launch above is queued, not after the submission
                // finishes.
                android.support.v4.media.session.FragmentResults.clearResultListener(fragment)
            }
            else -> fragment.setActivityTitle(VehicleInquiryContainerFragment::class.classNameDecapitalized)
        }
    }
}
