/*
 * Shows the user's origin bank cards in a list and routes each card action either to the view
 * model or to another screen. onViewCreated sets up the adapter, starts three coroutines that
 * collect the view model's error, card-list and loading flows, and then asks for the first load.
 * Each new list goes straight to the adapter. Adapter callbacks arrive through BankCardListener
 * and CardOptionsListener: edit and add navigate through the container's directions, options open
 * a bottom sheet, and default or delete requests go to the view model. An error swaps the list for
 * an animation and turns the add button into a retry button.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.origin_cards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import app.ui.dialog.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.launch
import unnamed.BankCardAdapter
import unnamed.BankCardListener
import unnamed.CardListItemDecoration
import unnamed.CardManagementContainerFragmentDirections
import unnamed.CardManagementOriginsBinding
import unnamed.CardOptionsListener
import unnamed.DialogUtils
import unnamed.hide
import unnamed.onClick
import unnamed.onFragmentEvent
import unnamed.show

@AndroidEntryPoint
class CardManagementOriginsFragment(
    private val showLoading: (Boolean) -> Unit = {},
) : Hilt_CardManagementOriginsFragment(), BankCardListener, CardOptionsListener<BankCardEntity> {

    private val logTag = "CardManagementOriginsFragment"

    companion object {
        /**
         * Passed as a string to both navigation actions and to the options sheet as the tab
         * position inside the container.
         */
        private const val DEFAULT_TAB_POSITION = "1"

        /**
         * Declared in the companion as an extension so it can still reach the private binding.
         * True shows the error animation and message, hides the list and makes the button call
         * loadCards as a retry. False reverses all of this and points the button back at the add
         * screen. The button's action therefore follows the last error state received.
         */
        private fun CardManagementOriginsFragment.errorMode(isError: Boolean) {
            if (isError) {
                binding.lottieView.setAnimation(R.raw.error_403)
                binding.lottieView.playAnimation()
                binding.errorText.text = resources.getString(R.string.exception_mode_message)
                binding.lottieContainer.show()
                binding.recyclerView.hide()
                binding.btnAddCard.lbTitle = getString(R.string.retry)
                binding.btnAddCard.onClick { loadCards() }
            } else {
                binding.lottieContainer.hide()
                binding.recyclerView.show()
                binding.btnAddCard.lbTitle = getString(R.string.add_my_card)
                binding.btnAddCard.onClick { openAddCardScreen() }
            }
        }

        private fun CardManagementOriginsFragment.openAddCardScreen() {
            trackEvent("add_new_own_card", false)
            // The add screen gets an empty destination list, the origin tag and the default tab
            // position.
            val navAction = CardManagementContainerFragmentDirections.actionCardManagementContainerFragmentToAddCard(
                DestinationBankCardEntityList(ArrayList()), "ORIGIN_CARD_TAG", DEFAULT_TAB_POSITION
            )
            navigate(navAction)
        }
    }

    private val viewCache = mutableMapOf<Int, View>()
    private val binding by viewBinding(CardManagementOriginsBinding::inflate)
    private val viewModel: CardManagementOriginsFragmentVM by viewModels()
    private lateinit var adapter: BankCardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(CardManagementOriginsFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize adapter
        adapter = BankCardAdapter(requireContext(), this, "ORIGIN_CARD_TAG")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(CardListItemDecoration(requireContext()))

        // Set listener
        onFragmentEvent { loadCards() }
        binding.btnAddCard.onClick { openAddCardScreen() }

        // Collect the view model flows
        viewLifecycleOwner.lifecycleScope.launch { uiEventFlow() }
        viewLifecycleOwner.lifecycleScope.launch { cardsFlow() }
        viewLifecycleOwner.lifecycleScope.launch { loadingFlow() }

        loadCards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun openEditCard(card: BankCardEntity) {
        // Opens the beneficiary editor in UPDATE mode with the chosen card, an empty destination
        // list and null as the third argument.
        val action = CardManagementContainerFragmentDirections.actionCardManagementContainerFragmentToCardManagementBeneficiaryFragment(
            DestinationBankCardEntityList(ArrayList()),
            card,
            null,
            "ORIGIN_CARD_TAG",
            "UPDATE",
            DEFAULT_TAB_POSITION
        )
        navigate(action)
    }

    override fun setDefaultCard(card: BankCardEntity) {
        viewModel.setDefaultBankCard(card)
    }

    // Load the origin cards
    private fun loadCards() {
        viewModel.loadCardsFromUseCase()
    }

    override fun confirmDeleteCard(card: BankCardEntity) {
        // The activity is wrapped in a WeakReference, so the dialog holds no strong reference to
        // it. The card is deleted only from the trailing lambda.
        DialogUtils.showConfirmDialog(
            weakReference = WeakReference(activity),
            title = getString(R.string.string_delete_card),
            message = getString(R.string.delete_card_question),
            positiveButtonTitle = getString(R.string.yes_do_delete),
            negativeButtonTitle = getString(R.string.no_),
            negativeOnClickOnBackpressed = false
            // Confirm delete card
        ) { viewModel.deleteBankCard(card) }
    }

    override fun showCardOptions(card: BankCardEntity) {
        // The sheet receives this fragment as its listener and reads the tab position, the card
        // and the ORIGIN_OR_HUB tag from its arguments bundle.
        val bsh = CardManagementOptionsBSH(this)
        val args = Bundle().apply {
            putString("TAB_POSITION_IN_CONTAINER", DEFAULT_TAB_POSITION)
            putParcelable("ENTITY_KEY", card)
            putString("CARD_TAG", "ORIGIN_OR_HUB")
        }
        bsh.arguments = args
        bsh.show(parentFragmentManager, "CardManagementOptionsBSH")
    }

    // Switch between the error mode and the card list
    private suspend fun uiEventFlow() {
        // True enters error mode and false leaves it, through errorMode.
        viewModel.uiEventFlow.collect { isError ->
            errorMode(isError)
        }
    }

    // Update cards list
    private suspend fun cardsFlow() {
        viewModel.cardsFlow.collect {
            // Each emission replaces the adapter's whole list.
            adapter.submitList(it)
        }
    }

    // Watch loading states
    private suspend fun loadingFlow() {
        viewModel.loadingFlow.collect { isLoading ->
            showLoading(isLoading)
        }
    }
}
