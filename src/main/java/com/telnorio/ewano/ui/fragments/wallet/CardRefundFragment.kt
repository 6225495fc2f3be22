/*
 * Runs the card refund screen: the user enters an amount and picks a destination card, then
 * confirms to open a confirmation sheet. A successful result from that sheet pops back.
 * onViewCreated styles the toolbar and wires the inputs into the view model's state flows. It then
 * starts collectors that map form validity, loading and processing onto the confirm button and the
 * card picker. Finally it triggers the balance load and both card loads. selectCard writes cardId
 * and selectedCard into the view model, and showRefundConfirmation later reads them.
 */
package com.telnorio.ewano.ui.fragments.wallet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.text.spans.AppBarTouchHandler
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCardRefundBinding
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding
import wallet.CardRefundFragmentArgs
import app.wallet.PairValueSetterLambda
import app.wallet.CardRefundFragmentLambda
import app.wallet.CardRefundLifecycleCollector
import app.wallet.CardRefundFlowCollector

@AndroidEntryPoint
class CardRefundFragment : Hilt_CardRefundFragment(R.layout.fragment_card_refund) {

    init {
        // This is cleared before onViewCreated, so initBaseView hides the bottom navigation here.
        showBottomNavigation = false
    }

    var hasPendingCashOut: Boolean = false
    val binding by viewBinding(FragmentCardRefundBinding::bind)
    val viewModel by viewModels<CardRefundFragmentVM>()
    /**
     * This is the class's simple name, passed to setScreenName in onCreate.
     */
    val logTag = this::class.java.simpleName
    private val paymentArgs: CardRefundFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(logTag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseView()
        binding.toolbar.title.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        )
        binding.toolbar.backButton.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        )
        (binding.toolbar.actionButton as ImageView).setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        )
        binding.confirmButton.setClickListener {
            // A new action object bound to this fragment is built on every tap.
            CardRefundFragmentLambda(this, 1)()
        }
        setListeners()
        setObserves()
        // This runs on the IO dispatcher in viewModelScope, so it outlives the view. The result
        // goes into a plain field rather than a flow.
        viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
            viewModel.walletBalance = viewModel.walletBalanceUseCase()
        }
        // The false call fills bankCardsState from the cached list, which leads to auto-selecting
        // its first card.
        viewModel.getBankCards(false)
        // The true call loads remote origin cards into refundOptions and hasOriginCards for the
        // picker sheet. It runs concurrently with the cached load.
        viewModel.getBankCards(true)
    }

    private fun setListeners() {
        AppBarTouchHandler(
            binding.appBarLayout,
            listOf(binding.scrollView, binding.appBarLayout)
        ) { }
        BindingDelegateAction(this) { }
        binding.destinationCardsCv.setDebouncedClickListener {
            showGeneralCardSelection()
        }

        binding.refundAmount.amountLiveData.observe(viewLifecycleOwner) {
            // The launch uses viewModelScope rather than the view's scope, so a pending hand-off
            // is not cancelled with the view.
            viewModel.viewModelScope.launch { PairValueSetterLambda(this@CardRefundFragment, it)() }
        }

        binding.cardNumberInput.bankCardLiveData.observe(viewLifecycleOwner) {
            // The cast throws ClassCastException if the input emits a non-String value. This value
            // is one of the two strings formState requires to be non-empty.
            viewModel.cardIdState.value = it as String
        }
    }

    private fun setObserves() {
        // Each collector runs in the view lifecycle scope, so it is cancelled with the view and
        // launched again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.formState.collect {
                binding.confirmButton.isEnabled = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingState.collect {
                // isLoadingState starts true and becomes false only after the cached load, so the
                // picker stays disabled until then.
                binding.destinationCardsCv.isEnabled = !it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bankCardsState.collect { bankCards ->
                if (bankCards.isNotEmpty()) {
                    // The initial empty list is skipped. Each later non-empty emission replaces
                    // the current selection with its first card.
                    selectCard(bankCards.first())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvents.collect { }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationEvents.collect { }
        }
        // The origin cards reloaded by a confirm open the confirmation (CardRefundFragmentLambda 1).
        viewLifecycleOwner.lifecycleScope.launch { CardRefundLifecycleCollector(this@CardRefundFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dialogEvent.collect { }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.processingEvents.collect {
                // This writes the same isEnabled that formState writes, so whichever flow emits
                // last decides the button state.
                binding.confirmButton.isEnabled = !it
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toastEvents.collect { }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CardRefundFlowCollector(this@CardRefundFragment)()
        }
    }

    fun showRefundConfirmation() {
        // The sheet receives viewModel.cardId as set by selectCard, plus both inputs' current
        // text. cashOutResult is its completion callback.
        CardRefundConfirmationBSH(
            viewModel.cardId,
            binding.refundAmount.textValue,
            binding.cardNumberInput.textValue,
            viewModel.cashOutAmount,
            ::cashOutResult
        ).show(childFragmentManager, "CardRefundConfirmationBSH")
    }

    private fun cashOutResult(state: ResponseState<*>) {
        // Any non-success state leaves the screen and the selection unchanged.
        if (state is ResponseState.Success<*>) {
            viewModel.selectedCard = null
            findNavController().popBackStack()
        }
    }

    fun showGeneralCardSelection() {
        // The sheet reads refundOptions and hasOriginCards, which are filled by
        // getBankCards(true). Its retry hook and its pick callback both route back into this
        // fragment.
        GeneralCardSelectionBSH(
            true,
            viewModel.hasOriginCards,
            viewModel.refundOptions,
            ::onTryAgainGetOriginBankCards
        ) { selectCard(it) }.show(childFragmentManager, "GeneralCardSelectionBSH")
    }

    private fun onTryAgainGetOriginBankCards(registerIpgBottomSheet: Boolean) {
        // The sheet's flag is passed straight through as forceRemote. A false value reloads the
        // cached list, which triggers auto-selection again.
        viewModel.getBankCards(registerIpgBottomSheet)
    }

    fun selectCard(card: BankCardEntity) {
        // A null id is stored as an empty string.
        viewModel.cardId = card.id ?: ""
        viewModel.selectedCard = card
        // For example, "1234-5678-9012-3456" becomes "1234567890123456". Filtering an already
        // clean number leaves it unchanged.
        val cardNumber = card.cardNumber.filter { it != '-' }

        // This changes the entity itself, which is the same object held in the list it came from.
        card.cardNumber = cardNumber
        binding.cardNumberInput.textInput.setText(card.cardNumber)

        // After a pick the field is locked, so the card only changes through the picker.
        binding.cardNumberInput.textInput.isEnabled = false
    }

    /**
     * Applies the screen's base flags (showBottomNavigation, isMainScreen) set in init: a screen
     * that shows no bottom navigation, or is not a main screen, hides it.
     */
    private fun initBaseView() {
        if (!showBottomNavigation || !isMainScreen) {
            hideBottomNav()
        }
    }
}
