/*
 * Shows the card-issuance expenses screen and leads the user on to activating the card. The view
 * model is scoped to the parent fragment and fetches the expense on every resume. While the view
 * exists, two coroutines collect: the split-out collector, and the view model's events flow, which
 * drives the progress, blur and error views. Both the activate button and a NavigateTiConfirmCard
 * event end in navigateToConfirmCard. That method hands the selected card id and the activate-card
 * title to the goTpPay callback given to the constructor.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCardIssuanceExpensesBinding
import app.helpers.makeGone
import credit.issuance.expenses.CardIssuanceExpensesCollector
import app.helpers.makeVisible
import kotlinx.coroutines.launch
import app.ui.dialog.viewBinding

/**
 * goTpPay is called with the card id first and the screen title second.
 */
class CardIssuanceExpensesFragment(private val goTpPay: (Long, String) -> Unit) :
    Hilt_CardIssuanceExpensesFragment(R.layout.fragment_card_issuance_expenses) {

    init {
        showBottomNavigation = false
    }

    /**
     * The owner is the parent fragment, so sibling fragments under the same parent share this
     * instance, and it outlives this fragment's view.
     */
    val viewModel: CardIssuanceExpensesVM by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val binding by viewBinding(FragmentCardIssuanceExpensesBinding::bind)

    private fun navigateToConfirmCard() {
        // The screen is recorded before the callback runs, so it is set even if the callback moves
        // away at once.
        setCurrentScreen("final_activation", false)
        // selectedCardId starts at 0L in the view model and is not changed in this fragment.
        goTpPay.invoke(viewModel.selectedCardId, getString(R.string.title_activate_card))
    }

    /** The activate action, under the name credit.issuance.expenses.CardIssuanceExpensesCallback calls. */
    fun completeActivation() = navigateToConfirmCard()

    private fun setLoadingState(isLoading: Boolean) {
        binding.pbShareLoading.isVisible = isLoading
        binding.viewBlur.isVisible = isLoading
        binding.llError.isVisible = !isLoading
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated has started the collectors, and again on every return to the
        // screen, so the expense is fetched anew each time.
        viewModel.fetchCreditExpense()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        collectFlow()
        initClickListeners()
    }

    private fun collectFlow() {
        // The expense states go to the split-out collector (app.melnotix.StateCollector 18).
        viewLifecycleOwner.lifecycleScope.launch {
            CardIssuanceExpensesCollector(this@CardIssuanceExpensesFragment).collectEvents()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // events is typed as Any, so any type not matched below is ignored by the else branch.
            viewModel.events.collect { event ->
                when (event) {
                    is CardIssuanceExpensesEvent.ShowLoading -> setLoadingState(event.isLoading)

                    is CardIssuanceExpensesEvent.ShowMessage -> {
                        // A message hides the progress, blur and error views together.
                        binding.pbShareLoading.makeGone()
                        binding.viewBlur.makeGone()
                        binding.llError.makeGone()
                    }


                    is CardIssuanceExpensesEvent.ShowError -> {
                        binding.pbShareLoading.makeGone()
                        binding.viewBlur.makeGone()
                        binding.llError.makeVisible()
                    }

                    CardIssuanceExpensesEvent.NavigateTiConfirmCard -> navigateToConfirmCard()

                    else -> {}
                }
            }
        }
    }

    private fun initClickListeners() {
        binding.btnActivateCard.setClickListener {
            navigateToConfirmCard()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        trackScreen("CardIssuanceExpensesFragment")
    }

    companion object {
        /** The loading toggle in the static form the split-out collectors (app.melnotix.StateCollector 18) call. */
        fun setLoadingState(fragment: CardIssuanceExpensesFragment, isLoading: Boolean) =
            fragment.setLoadingState(isLoading)
    }
}
