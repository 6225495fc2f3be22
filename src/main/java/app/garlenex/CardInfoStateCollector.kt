/*
 * Routes values from several fragment flows through one FlowCollector, where kind selects which
 * branch handles each emitted value. Each caller must pair a flow with the matching kind:
 * observeCardInfo uses 0 and observeState uses 1. Each branch casts the value to the type its flow
 * carries, so a mismatched kind fails with a ClassCastException. The branches act on the
 * fragment's views, sheets and navigation. Some of them then send an event back to the view model
 * to reset what triggered them.
 */
package app.garlenex

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import app.helpers.setDebouncedClickListener
import app.helpers.showBottomSheetSafely
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0 to 6 have their own branches. Any other kind falls to the ResponseState handling at the
 * end.
 */
internal class CardInfoStateCollector(
    private val fragment: CardInfoFragment,
    private val kind: Int
) : FlowCollector<Any?> { override suspend fun emit(value: Any?) { when (kind) {

                        // A null state is ignored. Each non-null state builds a new sheet from its
                        // fetch-failed flag and card list, plus two callbacks that hold the
                        // fragment.
                        0   -> { val state = value as CardBottomSheetState?
                                 if (state != null) {
                                     val onTryAgain = CardInfoTryAgainReference(fragment)
                                     val onBankCard = CardInfoBankCardReference(fragment)
                                     val bottomSheet =
                                         GeneralCardSelectionBSH(
                                             true,
                                             state.isFetchingCardsFailed,
                                             state.cardList,
                                             onTryAgain,
                                             onBankCard
                                         )
                                     // Shown in the fragment's child fragment manager under a
                                     // fixed tag.
                                     bottomSheet.showBottomSheetSafely(
                                         fragment.childFragmentManager,
                                         "GeneralCardSelectionBSH"
                                     )

                                 }   }
                        // Three outcomes: true navigates to payment, false shows a message, and
                        // null does nothing. Both non-null outcomes then send ControllerHolder to
                        // the view model.
                        1   -> { val isAvailable = value as Boolean?
                                 if (isAvailable == true) {
                                     val paymentType = PaymentType.cardInfo
                                     // When the UI state has no wage, the payment model gets 1000.
                                     // For example, a null wage yields 1000L here.
                                     val wage = fragment.viewModel.uiState.value.wage ?: 1000L
                                     // The toolbar's current title text becomes the payment
                                     // description.
                                     val description = fragment.viewBinding.toolbar.title.text.toString()
                                     val ibanModel = CardInfoFragment.ibanModelOf(fragment)
                                     fragment.navigate(
                                         ActionToPaymentFragment(
                                             PaymentModelEntity(
                                                 paymentType,
                                                 wage,
                                                 null,
                                                 description,
                                                 ibanModel,
                                                 null,
                                                 null
                                             )
                                         )
                                     )
                                     // Sent only after navigate has been called, so the view model
                                     // is told once navigation has started.
                                     fragment.viewModel.handleEvent(ControllerHolder)

                                 } else if (isAvailable == false) {
                                            // Shows a fixed user-facing message, then sends the
                                            // same event as the success path.
                                            fragment.showMessage("\u0628\u0627\u0646\u06a9 \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u067e\u0627\u0633\u062e\u06af\u0648 \u0646\u06cc\u0633\u062a.")
                                            fragment.viewModel.handleEvent(ControllerHolder)

                                 }   }
                        // This cast is non-nullable, so a null value throws here.
                        2   -> { val entity = value as InformationDialogEntity
                                 entity.title
                                 val infoIcon = fragment.viewBinding.toolbar.infoIcon
                                 val title = entity.title
                                 // The icon is hidden when the title is null or empty. The click
                                 // listener below is set either way.
                                 infoIcon.isVisible = !title.isNullOrEmpty()
                                 infoIcon.setDebouncedClickListener {
                                     // The dialog is built from the entity captured at this
                                     // emission, so later emissions do not change a listener that
                                     // was already set.
                                     TargetImageDialog(entity).showBottomSheetSafely(
                                         fragment.childFragmentManager,
                                         TargetImageDialog::class.java.simpleName
                                     )
                                 }
                                 // Tints the icon with a fixed color resource, resolved against
                                 // the fragment's context.
                                 infoIcon.setColorFilter(ContextCompat.getColor(fragment.requireContext(), 2131100455))
                                 }
                        // Kinds 3 to 6 cast to non-nullable types, so a null value throws in each
                        // of them.
                        3   -> { val isEnabled = value as Boolean
                                 fragment.logTag
                                 fragment.viewBinding.confirmButton.isEnabled = isEnabled   }
                        4   -> { val text = value as String
                                 fragment.logTag
                                 fragment.viewBinding.bankCardInput.textInput.setText(text)   }
                        5   -> { val isLoading = value as Boolean
                                 fragment.logTag
                                 // The loading flag is passed straight through as the layout
                                 // visibility.
                                 fragment.setLayoutVisible(isLoading)   }
                        6   -> { val text = value as String
                                 fragment.logTag
                                 fragment.viewBinding.descriptionText.text = text   }
                        else -> {
                                 // Error hides the layout. Loading shows it only when the user
                                 // requested cards. Success hides it and, in that same case,
                                 // clears the selection. A null value or any other state does
                                 // nothing.
                                 val state2 = value as ResponseState<*>?
                                 if (state2 is ResponseState.Error<*>) {
                                     fragment.setLayoutVisible(false)
                                 } else if (state2 is ResponseState.Loading) {
                                     if (fragment.viewModel.uiState.value.userRequestedCards == true) {
                                     fragment.setLayoutVisible(true)

                                 }   } else if (state2 is ResponseState.Success<*>) {
                                     fragment.setLayoutVisible(false)
                                     if (fragment.viewModel.uiState.value.userRequestedCards == true) {
                                            // Sent only after the layout has been hidden for a
                                            // successful response.
                                            fragment.viewModel.handleEvent(ClearSelectionEvent)

                                     }

                         }   }
    } } }
