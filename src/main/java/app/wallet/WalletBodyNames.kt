package app.wallet

import app.text.spans.TextInputView
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.databinding.FragmentCardRefundBinding
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM
import kotlinx.coroutines.flow.SharedFlow
import androidx.navigation.fragment.navArgs
import wallet.CardRefundFragmentArgs

// The wallet screens' views, settings, flows and texts under the names their split-out bodies use.
val FragmentCardRefundBinding.amountInput get() = refundAmount
/** An input view's typed text. */
val TextInputView.text get() = textInput.text
val FragmentCardRefundBinding.loadingView get() = loadingOverlay
val AllConfigsFromRemoteUseCase.expireTimeMs get() = getExpireTimeMs()
val CardRefundFragment.viewModel6 get() = viewModel
val CardRefundFragmentVM.amountEventsFlow get() = amountEvents
val CardRefundFragmentVM.errorEventsFlow get() = errorEventFlow
val CardRefundFragmentVM.navigationEventsFlow get() = navigationEvents
val CardRefundFragmentVM.dialogEventsFlow get() = dialogEvents
/** The refund amount field's text and the cash-out limits (the bank config holds them). */
val CardRefundFragmentVM.amount get() = refundAmount
val CardRefundFragmentVM.cashOutConfig get() = configBanksUseCase
/** The origin cards' loading flag and the list the card selection sheet shows. */
val CardRefundFragmentVM.cardsLoading get() = isLoadingState
val CardRefundFragmentVM.bankCards get() = refundOptions
/** Whether the refund form may be confirmed (the confirm button's enabled state). */
val CardRefundFragmentVM.refundState get() = formState
/** The screen's arguments and their toolbar title, as the refund collector (kind 3) reads them. */
val CardRefundFragment.sharedViewModel get() = navArgs<CardRefundFragmentArgs>()
val CardRefundFragmentArgs.text get() = title

/** A read-only flow's wrapped flow (the obfuscated accessor the collectors read), the flow itself here. */
val <T> SharedFlow<T>.flow: SharedFlow<T> get() = this

/** An information dialog's text as one description: its body lines, one per line. */
val InformationDialogEntity.description: String get() = body.orEmpty().joinToString("\n")
