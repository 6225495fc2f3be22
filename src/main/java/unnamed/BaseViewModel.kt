package unnamed

import androidx.lifecycle.ViewModel

/** Common parent of the card management, IBAN and plate OTP view models; adds nothing to ViewModel. */
open class BaseViewModel : ViewModel()
