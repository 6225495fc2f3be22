package app.violation

import androidx.lifecycle.MutableLiveData
import com.telnorio.ewano.databinding.LorbeRelAndContractBinding
import com.telnorio.ewano.ui.view.TopUpInputLayout
import com.telnorio.ewano.util.view.MobileInputLayout

/*
 * Views and states of other screens under the names the shared dispatchers of this package read.
 */
/** Rules and contract (CheckedChangeListener kind 2): the submit button, and the terms checkbox whose label follows the check. */
val LorbeRelAndContractBinding.submitButton get() = loadingButton
val LorbeRelAndContractBinding.acceptTermsText get() = checkbox

/** The typed number's state of the number inputs, which the history callbacks (CallbackDispatcher 9, 19) reset. */
val TopUpInputLayout.inputState get() = phoneNumberLiveData as MutableLiveData<String>
val MobileInputLayout.inputState get() = phoneNumberSource
fun <T> MutableLiveData<T>.update(value: T) = setValue(value)
