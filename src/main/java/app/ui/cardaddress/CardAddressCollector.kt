/*
 * One FlowCollector serves three flows from the card address fragment, with type choosing how each
 * value is read. Type 0 takes the address list and refreshes the cached addresses and the UI. Type
 * 1 takes the selected address and toggles the continue button. Any other type takes the response
 * state of the credit info update and moves the lock screen, loading state and location button
 * together.
 */
package app.ui.cardaddress

import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setViewEnabled
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import kotlinx.coroutines.flow.FlowCollector

class CardAddressCollector : FlowCollector<Any?> {
  private val `receiver`: CardAddressFragment

  private val type: Int

  constructor(`receiver`: CardAddressFragment, type: Int) {
    this.receiver = `receiver`
    this.type = type
  }

  override suspend fun emit(p1: Any?) {
    when(type) {
    0-> {
    val rcv = receiver
    val list = p1 as List<AddressDetailsEntity>?

    if(list!=null){
    // An empty list keeps the previously cached addresses but still calls updateUi.
    if(!list.isEmpty()){
    rcv.addresses.clear()
    rcv.addresses.addAll(list)}
    rcv.updateUi()}
    else{

    // A null list changes only the button text, and only while no addresses are cached.
    if(rcv.addresses.size==0){
    rcv.binding.receivedAnotherLocationBtn.setText(rcv.getString(R.string.pick_your_card_receive_address))}}

    
    }
    1-> {
    val rcv = receiver
    if((p1 as AddressDetailsEntity?)!=null){
    rcv.binding.continueButton.setLbIsEnable(true)}
    else{
    rcv.binding.continueButton.setLbIsEnable(false)}

    
    }
    else-> {
    val rcv = receiver
    // The cast is non-null, so emitting null on this branch throws.
    var ex = p1 as ResponseState<*>
    if(ex is ResponseState.Success){
    rcv.binding.continueButton.setLoading(false)
    rcv.binding.lockScreen.makeGone()
    rcv.binding.receivedAnotherLocationBtn.setViewEnabled(true)
    val b= rcv.savedAddressState
    if(b!=null){
    // creditInfo is handed to the style fragment's view model before goToNextPage is called.
    val i = rcv.viewModel.profileCreditInfo
    (b.target as CardRegistrationContainerFragment).
    styleFragment.viewModel.creditInfo = i
    (b.target as CardRegistrationContainerFragment).goToNextPage()}
    }else if(ex is ResponseState.Loading){
    rcv.binding.lockScreen.makeVisible()
    rcv.binding.receivedAnotherLocationBtn.setViewEnabled(false)
    rcv.binding.continueButton.setLoading(true)}else if(ex is ResponseState.Error){
    rcv.showMessage(ex.localException?.errorMessage?:rcv.getString(R.string.generic_error_text))
    rcv.binding.lockScreen.makeGone()
    rcv.binding.receivedAnotherLocationBtn.setViewEnabled(true)
    rcv.binding.continueButton.setLoading(false)
    }

    
    }
      }
    }
}
