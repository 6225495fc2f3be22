package app.ui.cardaddress

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends the chosen card delivery address as the profile's credit info (the loaded credit info with its
 * delivery fields replaced, as the reissue screen does); ForwardingCollector 13 saves it and reports the state.
 */
fun CardAddressVM.updateCreditUserInfo(cityId: String, fullAddress: String, postalCode: String, addressLat: String, addressLng: String, addressTitle: String) {
    val entity = (profileCreditInfo ?: ProfileCreditInfoEntity()).copy(
        creditDeliveryCityId = cityId, creditDeliveryAddress = fullAddress, creditDeliveryPostalcode = postalCode,
        creditDeliveryUserAddressLat = addressLat, creditDeliveryUserAddressLong = addressLng, creditDeliveryAddressTitle = addressTitle
    )
    viewModelScope.launch(Dispatchers.IO) {
        ProfileAttributesUpdater(this@updateCreditUserInfo, linkedMapOf<String, Any?>("creditInfo" to entity), entity).update()
    }
}
