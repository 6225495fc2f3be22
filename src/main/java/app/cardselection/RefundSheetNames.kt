package app.cardselection

import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.databinding.CardRefundConfirmationBinding
import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel
import com.telnorio.ewano.ui.bottom_sheet.ThemeItemsStatesBSH
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment

// The sheets' members under the names their split-out actions use.
/** The refund expiry from the remote config (CardRefundAction). */
internal val AllConfigsFromRemoteUseCase.expireTimeMs get() = getExpireTimeMs()
/** The refund sheet's confirm button (CardRefundAction). */
internal val CardRefundConfirmationBinding.button get() = confirmationBtn

/** The verify sheet checks the code itself for a new card's use (isAuthorized keeps isNewCardUse); otherwise the code goes to the opener with the flow type. */
internal val LoginOtpBottomSheetViewModel.isSmsRetriever get() = isAuthorized
internal val LoginOtpBottomSheetViewModel.requestId get() = flowType
internal fun AddPlateOtpCallback.submit(isSuccess: Boolean, code: String, flowType: FlowType) = onOtpResult(isSuccess, code, flowType)

/** The theme sheet reports to its host, the More tab (ThemeSelectionAction). */
internal val ThemeItemsStatesBSH.callBack get() = moreHostFragment!!
/** The chosen code is already stored; the activity is made again so its screens take the new theme. */
internal fun MoreHostFragment.onThemSelected(themeCode: Int) = requireActivity().recreate()
