package com.telnorio.ewano.ui.fragments.login

/** What the referral screen shows next, sent by [ReferralNumberViewModel] through referralFlow. */
sealed class ReferralUIState {
    data class ShowError(val errorMessage: String) : ReferralUIState()
    data class ShowLoadingMessage(val isShow: Boolean) : ReferralUIState()
    object SuccessPhoneNumberUpdate : ReferralUIState()
    object DoneLoading : ReferralUIState()
}

/** The outcome of a profile update on the referral screen. */
sealed class ProfileUpdateState {
    data class FAILED(val message: String) : ProfileUpdateState()
    object SUCCESS : ProfileUpdateState()
}
