/*
 * Shows the user's hub bank cards in a list and switches to an error view with a retry button when
 * there is nothing to show. The fragment shares its view model with its parent fragment and calls
 * it to load cards, delete a card, set a default card or fetch hubs. It redraws itself from the
 * view model's shared flows, which it collects for the life of the view. Card actions arrive
 * through adapter callbacks and open a confirm dialog, an options bottom sheet or the edit screen.
 * A deep link in the host activity's intent is passed to the view model once, on resume.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.hub_cards

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.util.view.LoadingButton
import app.ui.dialog.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import unnamed.BaseFragment
import unnamed.CardManagementHubsAdapter
import unnamed.CardManagementHubsBinding
import unnamed.CardManagementHubsCallbacks
import unnamed.CardManagementHubsFragmentDirections
import unnamed.CardOptionsListener
import unnamed.DialogHelper
import unnamed.SpacingDecoration
import unnamed.ViewUtils.Companion.clickWithDebounce
import unnamed.ViewUtils.Companion.gone
import unnamed.ViewUtils.Companion.visible
import unnamed.observeConnectivity

@AndroidEntryPoint
class CardManagementHubsFragment(private val showLoading: (Boolean) -> Unit = {}) : Hilt_CardManagementHubsFragment(),
    CardOptionsListener<BankCardEntity>, CardManagementHubsCallbacks {

    // ------ components
    private val binding by viewBinding(CardManagementHubsBinding::inflate)
    private val logTag = "CardManagementHubsFragment"
    // Scoped to the parent fragment, so this fragment must be hosted inside one, and the same
    // instance, with its hubId and flows, is shared with the parent and with any sibling that asks
    // for it the same way.
    private val viewModel: CardManagementHubsFragmentVM by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var adapter: CardManagementHubsAdapter

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    // Switches between the error view and the list, and rebinds the same button each time: in
    // error mode it retries with fetchCards, otherwise it opens the add-card dialog.
    private fun errorMode(isOnErrorMode: Boolean) {
        if (isOnErrorMode) {
            binding.lottieImg.let { view: LottieAnimationView ->
                view.setAnimation(R.raw.error_403)
                view.playAnimation()
            }
            binding.tvErrorMessage.text = resources.getString(R.string.exception_mode_message)
            binding.lottieContainer.visible()
            binding.recyclerView.gone()
            binding.btnAddCard.let { view: LoadingButton ->
                view.lbTitle = getString(R.string.retry)
                view.clickWithDebounce {
                    fetchCards()
                }
            }
        } else {
            binding.lottieContainer.gone()
            binding.recyclerView.visible()
            binding.btnAddCard.let { view: LoadingButton ->
                view.lbTitle = getString(R.string.add_my_card)
                view.clickWithDebounce { showAddCardDialog() }
            }
        }
    }

    private fun showAddCardDialog() {
        "add_new_card".showFragment(false)
        // Agreeing only requests the hubs; the hubList collector in onViewCreated then enters
        // error mode when no hub comes back, or leaves it otherwise.
        DialogHelper.showVerifyDialog(
            WeakReference(requireContext()),
            message = getString(R.string.submit_new_card_title),
            description = getString(R.string.verify_dialog_message),
            agree = { viewModel.getHubs() },
            agreeTitle = getString(R.string.submit_shaparak), declineTitle = getString(R.string.cancel)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(CardManagementHubsFragment::class.java.simpleName)
    }

    fun fetchCards() {
        viewModel.loadCards()
    }

    override fun onResume() {
        super.onResume()
        // Returns with nothing to do when the activity has no intent or the intent has no data
        // string.
        val fineUri = requireActivity().intent?.dataString ?: return

        // consume the deep link so it is handled only once
        requireActivity().intent = null

        viewModel.handleDeepLink(fineUri)
    }

    override fun setDefaultCard(card: BankCardEntity) {
        viewModel.setDefault(card)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = CardManagementHubsAdapter(requireContext(), this@CardManagementHubsFragment, "")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(SpacingDecoration(requireContext()))
        observeConnectivity { fetchCards() }
        binding.btnAddCard.clickWithDebounce { showAddCardDialog() }

        // Each collector runs in the view's lifecycle scope, so it stops when the view is
        // destroyed; the flows keep no replay, so values emitted while no view is collecting are
        // lost.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorMode.collect { errorMode(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardList.collect { bindCards(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteResult.collect { updateOCAfterDeletion(it) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The value emitted after setting a default card is ignored, and the whole list is
            // reloaded instead.
            viewModel.defaultCard.collect { fetchCards() }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hubList.collect { hubEntityList ->
                if (hubEntityList.isEmpty()) errorMode(true) else errorMode(false)
            }
        }

        // Called after the collectors are launched, so the first card list has a subscriber to
        // reach.
        fetchCards()
    }

    private fun bindCards(cards: List<BankCardEntity>) {
        // On an empty list the adapter keeps whatever it held before; only the view switches to
        // error mode.
        if (cards.isEmpty()) {
            errorMode(true)
        }
        else {
            errorMode(false)
            adapter.submitList(cards)
        }
    }

    // The deletion result string is not used, and the list is not reloaded here, so error mode is
    // shown only if the adapter already holds no items.
    private fun updateOCAfterDeletion(it: String) {
        adapter.itemCount.let { itemCount ->
            if (itemCount < 1) {
                errorMode(true)
            }
        }
    }

    override fun onDeleteCard(card: BankCardEntity) {
        DialogHelper.showVerifyDialog(
            WeakReference(requireContext()),
            message = getString(R.string.string_delete_card),
            description = getString(R.string.delete_card_question),
            agreeTitle = getString(R.string.yes_do_delete),
            declineTitle = getString(R.string.no_),
            agree = {
                viewModel.deleteCard(card)
            })
    }

    override fun onCardOptions(card: BankCardEntity) {
        CardManagementOptionsBSH(this).run {
            val bun = Bundle().apply {
                putString("TAB_POSITION_IN_CONTAINER", "2")
                putParcelable("ENTITY_KEY", card)
                putString("CARD_TAG", "DESTINATION")
            }
            arguments = bun
            // showNow adds the sheet to this fragment's child manager at once, with the card, its
            // tag and the tab position in its arguments.
            showNow(this@CardManagementHubsFragment.childFragmentManager, "CardManagementOptionsBSH")
        }
    }

    override fun onEditCard(card: BankCardEntity) {
        val entity = CardManagementHubsFragmentDirections.actionGlobalEditCard(
            DestinationBankCardEntityList(arrayListOf()), card, null, "HUB_CARD_TAG", "UPDATE", "2"
        )
        entity.toNavigate()
    }
}
