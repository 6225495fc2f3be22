/*
 * Zero-argument callback for the card address fragment, with type choosing the branch. Type 0
 * sends the selected address to the view model's credit info update and locks the screen, or shows
 * a prompt when nothing is selected. Type 1 asks the registration container to open the map. The
 * type-else branch of CardAddressCollector hides the lock again on Success or Error.
 */
package app.ui.cardaddress

import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setViewEnabled
import card.issuance.ActionToMapFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.google.gson.Gson
import kotlin.jvm.internal.Lambda

class CardAddressAction : Lambda<Any?>, Function0<Any?> {
  private val `receiver`: CardAddressFragment

  private val type: Int

  constructor(`receiver`: CardAddressFragment, type: Int) : super(0) {
    this.receiver = `receiver`
    this.type = type
  }

  override operator fun invoke(): Any? {
    when(type) {
    0-> {
    val rcv = receiver
    if (rcv.viewModel.selectedAddressFlow.value!=null) {
    Gson().toJson(rcv.viewModel.selectedAddressFlow.value)
    rcv.binding.receivedAnotherLocationBtn.setViewEnabled(false)
    rcv.binding.lockScreen.makeVisible()
    // Each field falls back to an empty string when the entity or that field is null.
    rcv.viewModel.updateCreditUserInfo(
    cityId = (rcv.viewModel.selectedAddressFlow.value as AddressDetailsEntity?)?.cityId?:"",
    fullAddress = (rcv.viewModel.selectedAddressFlow.value as AddressDetailsEntity?)?.fullAddress?:"",
    postalCode = (rcv.viewModel.selectedAddressFlow.value as AddressDetailsEntity?)?.postalCode?:"",
    addressLat = (rcv.viewModel.selectedAddressFlow.value as AddressDetailsEntity?)?.latitude?:"",
    addressLng = (rcv.viewModel.selectedAddressFlow.value as AddressDetailsEntity?)?.longitude?:"",
    addressTitle = (rcv.viewModel.selectedAddressFlow.value as AddressDetailsEntity?)?.addressTitle?:""
    )
    }else {
    rcv.binding.receivedAnotherLocationBtn.setViewEnabled(true)
    rcv.binding.lockScreen.makeGone()
    rcv.showMessage(rcv.getString(R.string.please_select_receive_location))
    }
    return Unit
    }
    1-> {
    val rcv = receiver
    // With no saved state nothing happens; its target must be a CardRegistrationContainerFragment
    // or the cast throws.
    val b= rcv.savedAddressState
    if(b!=null){
    (b.target as CardRegistrationContainerFragment).
    navigateTo(ActionToMapFragment())}
    return Unit
    }
    else-> return receiver
      }
    }
}
