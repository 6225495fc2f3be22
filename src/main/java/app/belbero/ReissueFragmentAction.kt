/*
 * Runs one of several fragment actions chosen by an integer id and returns what that branch
 * yields, so one class can serve as different callbacks. Id 0 navigates back. Id 1 merges the
 * selected address with the view model's stored credit info and launches the profile update. Id 2
 * clears the address selection and moves the fragment to the address-edit state. Id 3 returns the
 * fragment's arguments, and any other id returns the fragment itself.
 */
package app.belbero

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.profile.CreditCardTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditOtp
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragment
import kotlinx.coroutines.launch

class ReissueFragmentAction(
    private val fragment: CreditCardReissueFragment,
    private val actionId: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (actionId) {
            0 -> {
                fragment.logTag
                fragment.navigateBack()
                Unit
            }
            1 -> {
                val viewModel = fragment.viewModel
                // Each address field falls back to an empty string when no address is selected, so
                // the request is still built and sent with blanks.
                val cityId = fragment.viewModel.selectedAddress.value?.cityId ?: ""
                val fullAddress = fragment.viewModel.selectedAddress.value?.fullAddress ?: ""
                val postalCode = fragment.viewModel.selectedAddress.value?.postalCode ?: ""
                val latitude = fragment.viewModel.selectedAddress.value?.latitude ?: ""
                val longitude = fragment.viewModel.selectedAddress.value?.longitude ?: ""
                val addressTitle = fragment.viewModel.selectedAddress.value?.addressTitle ?: ""
                // A single key, creditInfo, holds the whole merged entity, and this map is what
                // the update use case receives.
                val attributes = LinkedHashMap<String, ProfileCreditInfoEntity?>()
                // These fields come from the stored credit info, while the selected address
                // replaces only the delivery fields: a new selection changes cityId but keeps
                // creditUserCityId.
                val birthPlace = viewModel.creditInfo?.birthPlace ?: ""
                val birthPlaceId = viewModel.creditInfo?.birthPlaceId ?: ""
                val ssnPlace = viewModel.creditInfo?.ssnPlace ?: ""
                val ssnPlaceId = viewModel.creditInfo?.ssnPlaceId ?: ""
                val creditUserCityId = viewModel.creditInfo?.creditUserCityId ?: ""
                val creditUserAddress = viewModel.creditInfo?.creditUserAddress ?: ""
                val creditUserPostalcode = viewModel.creditInfo?.creditUserPostalcode ?: ""
                val creditUserAddressLat = viewModel.creditInfo?.creditUserAddressLat ?: ""
                val creditUserAddressLong = viewModel.creditInfo?.creditUserAddressLong ?: ""
                val title = viewModel.creditInfo?.creditUserAddressTitle ?: ""
                // cardType and otp take the entity's empty defaults when creditInfo is null, and
                // cardPrint defaults to false.
                val cardType = viewModel.creditInfo?.cardType ?: CreditCardTypeEntity()
                val otp = viewModel.creditInfo?.creditOtp ?: CreditOtp("")
                val cardPrint = viewModel.creditInfo?.cardPrint ?: false
                val profileCreditInfoEntity = ProfileCreditInfoEntity(cardType, otp, cityId, fullAddress, postalCode, latitude, longitude, addressTitle, birthPlace, birthPlaceId, ssnPlace, ssnPlaceId, cardPrint, creditUserCityId, creditUserAddress, creditUserPostalcode, creditUserAddressLat, creditUserAddressLong, title)
                attributes.put("creditInfo", profileCreditInfoEntity)
                // The update runs on the IO dispatcher with a supervisor job, and the merged
                // entity is also handed to the block for its result handling.
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob(), block = UpdateProfileAttributesLambda(viewModel, attributes, profileCreditInfoEntity))
                Unit
            }
            2 -> {
                fragment.adapter.clearSelection()
                // Both the adapter's selection and the view model's selected address are cleared
                // before the state change, so no stale selection remains.
                fragment.viewModel.selectedAddress.value = null
                fragment.updateState(android.support.v4.media.session.FragmentResults.toEditAddress(null, 7))
                Unit
            }
            3 -> {
                // This throws IllegalStateException rather than returning null when the fragment
                // has no arguments.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                fragment
            }
        }
    }
}
