package addplate

import com.telnorio.ewano.databinding.BottomSheetTopUpNumbersBinding
import com.telnorio.ewano.ui.view.TopUpInputLayout

/* The top-up number sheet's input under the names ClickDispatcher kind 18 reads. */
val BottomSheetTopUpNumbersBinding.phoneView get() = topUpInputLayout
fun TopUpInputLayout.getPhoneNumberLiveData() = phoneNumberLiveData
