/*
 * Holds the state that the address fragment reads and writes: the selected address, the loaded
 * address list, a credit-update event stream, and the profile credit info. The init block loads
 * the credit info on Dispatchers.Default. The fragment fills addressStateFlow and selectedAddress
 * and observes the read-only views of them.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.ObjectWrapper
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CardAddressVM(  val profileUpdateUseCase: ProfileUpdateUseCase,
                      val profileAttrUseCase: ProfileAttrUseCase,
  val creditUseCase: CreditUseCase,
  val profileSharedUseCase: ProfileSharedUseCase,
  val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {


  /**
   * Null until the init coroutine finishes; the fragment's continue handler reads it for the card
   * type id.
   */
  var profileCreditInfo:ProfileCreditInfoEntity? =null
 val tag="CardAddressVM"
 /**
  * Holds the init job at first; the fragment cancels whatever it holds before storing its own
  * address load.
  */
 var loadJob: Job? = null
 var updatedCreditInfo: ProfileCreditInfoEntity? = null

 var addressState: ObjectWrapper? = null
val  selectedAddress =MutableStateFlow<AddressDetailsEntity?>(null)
 /**
  * Null until the first load completes; addressState2 is its read-only view.
  */
 val addressStateFlow =MutableStateFlow<List<AddressDetailsEntity>?>(null)
  val addressState2 = addressStateFlow.asStateFlow()
 private val addressSharedEvents = MutableSharedFlow<String>()
 val addressEvents = addressSharedEvents.asSharedFlow()
 /** The credit info update's state (ForwardingCollector 13 through app.ui.cardaddress.ResponseStateEmitter). */
 val creditInfoUpdates = MutableSharedFlow<com.telnorio.ewano.core.data.ResponseState<*>>()
 /**
  * Return the same flow objects, not copies; selectedAddressFlow is still mutable.
  */
 val selectedAddressFlow get() = selectedAddress
 val addressListFlow get() = addressState2


 init {
  loadJob?.cancel()
  loadJob = null

  // Runs off the main thread; the field is written when the call returns.
  loadJob =  viewModelScope.launch(Dispatchers.Default) {
   profileCreditInfo = profileUpdateUseCase.getProfileCreditInfo()
  }
 }



}
