/*
 * Lists the user's bank cards and handles set-default, delete, edit and options requests from the
 * list and its bottom sheet. showLoadingState swaps between the animation panel and the list.
 * notifyParent reports a result to the parent CardManagementFragment. onViewCreated restores the
 * parent listener from the view model, builds the list, and starts five collectors in the view's
 * lifecycle scope. It then loads the cards and, when addNewCardOnStart is set, opens the add-card
 * dialog. onResume forwards a deep link from the activity intent to the view model for card
 * verification.
 */
package com.telnorio.ewano.ui.fragments.card_management.hub_cards

import ui.adapters.CardManagementCallBack
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.FragmentCardManagementCardsBinding
import app.ui.adapter.MultiItemAdapter
import app.landaro.lambdas.ActionCollectorCoroutine
import app.landaro.lambdas.AddCardCollectorCoroutine
import app.landaro.lambdas.CardListCollectorCoroutine
import app.landaro.lambdas.HubFragmentAction
import app.landaro.lambdas.HubFragmentResultHandler
import app.landaro.lambdas.InquiryCollectorCoroutine
import app.landaro.lambdas.LoadTransferBankCardsAction
import app.landaro.lambdas.SubmitCollectorCoroutine
import app.landaro.lambdas.UpdateTransferBankCardAction
import app.landaro.lambdas.VerifyCardAction
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import cardmanagement.CardManagementListener
import sheets.CardManagementOptionsCallBack
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import app.helpers.setOnBackPressedCallback
import app.helpers.showBottomSheetSafely
import app.helpers.makeVisible
import app.ui.lambda.DispatchLambda
import app.ui.dialog.DialogHelper
import app.ui.dialog.RecyclerViewUtils
import java.lang.ref.WeakReference
import java.util.ArrayList

@AndroidEntryPoint
class CardManagementHubsFragment : Hilt_CardManagementHubsFragment(2131558609),
    CardManagementCallBack,
    CardManagementOptionsCallBack {

    /**
     * The flag is set at construction, before any lifecycle callback reads it.
     */
    init {
        showBottomNavigation = false
    }

    lateinit var adapter: MultiItemAdapter
    /**
     * The view model also holds this listener, so it can be restored after view recreation (see
     * onViewCreated).
     */
    var parentListener: CardManagementListener? = null
    /**
     * onViewCreated reads this flag at its end. It is never cleared here, so every new view
     * created while it is true opens the add-card dialog again.
     */
    var addNewCardOnStart: Boolean = false
    
    /**
     * These static helpers take the fragment explicitly and run against it, so binding, getString
     * and TAG resolve on that instance.
     */
    companion object {
        @JvmStatic
        fun showLoadingState(
            fragment: CardManagementHubsFragment,
            show: Boolean,
        ) = fragment.run {
            // When show is true, the animation, message and container appear, the list is hidden
            // and the button gets one title. Otherwise the container is hidden, the list is shown
            // and the button gets another title. Both branches install HubFragmentAction with
            // selector 0, which replaces the selector 1 handler set in onViewCreated.
            if (show) {
                binding.lottieView.setAnimation(2131951621)
                binding.lottieView.playAnimation()
                binding.messageText.text = requireContext().getString(2132017722)

                binding.lottieContainer.makeVisible()
                binding.recyclerView.makeGone()

                with(binding.btnAddCard) {
                    setLbTitle(getString(2132018400))
                    setDebouncedClickListener { HubFragmentAction(fragment, 0)() }
                }
            } else {
                binding.lottieContainer.makeGone()
                binding.recyclerView.makeVisible()

                with(binding.btnAddCard) {
                    setLbTitle(getString(2132017213))
                    setDebouncedClickListener { HubFragmentAction(fragment, 0)() }
                }
            }
        }

        @JvmStatic
        fun notifyParent(
            fragment: CardManagementHubsFragment,
            success: Boolean,
        ) {
            // With no parent listener this does nothing. Otherwise the listener is cast to
            // CardManagementFragment, so a listener of any other type throws ClassCastException,
            // and it receives this fragment's TAG and the success flag.
            fragment.parentListener?.let {
                (it as CardManagementFragment).updateTabState(fragment.TAG, success)
            }
        }
    }

    val TAG = CardManagementHubsFragment::class.java.simpleName
    val binding: FragmentCardManagementCardsBinding by RecyclerViewUtils.viewBinding(this, FragmentCardManagementCardsBinding::bind)
    val viewModel: CardManagementHubsFragmentVM by viewModels()

    override fun onSetDefaultCard(bankCard: BankCardEntity) {
        bankCard.toString()

        val vm = viewModel
        bankCard.cardNumber
        // The update runs in viewModelScope, so it is not cancelled if the view goes away
        // meanwhile.
        vm.viewModelScope.launch { UpdateTransferBankCardAction(vm, bankCard)(this) }
    }

    /**
     * This matches the destination screen's delete, but it casts to BankCardEntity and sends
     * selector 1 to DispatchLambda.
     */
    override fun onDeleteCard(entity: Parcelable) {
        val bankCard = entity as BankCardEntity
        entity.toString()

        DialogHelper.showAlertDialog(
            WeakReference(requireContext()),
            getString(2132018548),
            getString(2132017607),
            getString(2132018771),
            getString(2132018156),
            false,
            { DispatchLambda(1, this, bankCard)(it) },
        )
    }

    override fun onEditCard(entity: Parcelable) {
        val bankCard = entity as BankCardEntity
        entity.toString()

        // Unlike the destination screen, the edit target carries the bank card, no destination
        // card, and the TRANSFER_CARD tag.
        val dest = ActionToAddOrEditCardFragment(
            DestinationBankCardEntityList(ArrayList<DestinationCardEntity?>()),
            bankCard,
            null,
            "TRANSFER_CARD",
            "UPDATE_FUNCTIONALITY",
            "2",
        )

        navigateTo(dest)
    }

    override fun onCardOptions(bankCard: BankCardEntity) {
        bankCard.toString()

        // The bottom sheet gets this fragment as its callback. It reads the tab position, the card
        // and the card tag from its arguments, and is shown through childFragmentManager under the
        // sheet's class name.
        val bottomSheet = CardManagementOptionsBSH<BankCardEntity>(this@CardManagementHubsFragment)

        val args = Bundle().apply {
            putString("TAB_POSITION_IN_CONTAINER", "2")
            putParcelable("ENTITY_KEY", bankCard)
            putString("CARD_TAG", "DESTINATION")
        }

        bottomSheet.arguments = args

        bottomSheet.showBottomSheetSafely(
            childFragmentManager, CardManagementOptionsBSH::class.java.simpleName
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        trackScreen(TAG)
    }

    /**
     * Verification needs both a non-empty currentDeepLink and non-empty intent data. The activity
     * intent is cleared whenever data is present, so the same link is not handled on the next
     * resume. For example, data "x" with an empty currentDeepLink starts nothing, yet the intent
     * is still cleared.
     */
    override fun onResume() {
        super.onResume()
        val data = requireActivity().intent?.dataString
        data?.let {
            viewModel.apply {
                if (currentDeepLink.isNotEmpty() && data.isNotEmpty()) {
                    viewModelScope.launch { VerifyCardAction(this@apply, data)(this) }
                }
            }
            requireActivity().intent = null
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Keep the parent listener across view recreation through the view model
        viewModel.listener.toString()
        parentListener.toString()
        // The view model's listener wins and the result is written back. After a new fragment
        // instance is created its field is null, so the listener kept by the view model is
        // restored. On first creation the field set by the parent is stored.
        parentListener = viewModel.listener ?: parentListener
        viewModel.listener = parentListener
        parentListener.toString()

        this.adapter = MultiItemAdapter(requireContext(), this, "")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // add listeners
        setOnBackPressedCallback { HubFragmentResultHandler(this, 0)(null) }

        // This handler uses selector 1 until showLoadingState replaces it with selector 0.
        binding.btnAddCard.setDebouncedClickListener { HubFragmentAction(this, 1)() }

        // The collectors subscribe before loadCards runs. Because the view model's flows do not
        // replay, values emitted with no active collector would otherwise be missed.
        viewLifecycleOwner.lifecycleScope.launch(block = CardListCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ActionCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = InquiryCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = AddCardCollectorCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launch(block = SubmitCollectorCoroutine(this))

        loadCards()

//      Auto Trigger Add New Card Dialog
        if (addNewCardOnStart) {
            showAddCardDialog()
        }
    }

    /**
     * The load runs in viewModelScope. It is also public, so callers can reload the list.
     */
    fun loadCards() {
        val vm = viewModel
        vm.viewModelScope.launch { LoadTransferBankCardsAction(vm)(this) }
    }

    /**
     * Records the add_new_card screen, then passes the dialog's result to HubFragmentResultHandler
     * with selector 1. The back press handler uses selector 0.
     */
    fun showAddCardDialog() {
        setCurrentScreen("add_new_card", false)
        DialogHelper.showAlertDialog(
            WeakReference(requireContext()),
            getString(2132018554),
            getString(2132018685),
            getString(2132017337),
            getString(2132018557),
            false,
            { HubFragmentResultHandler(this, 1)(it) },
        )
    }
}
