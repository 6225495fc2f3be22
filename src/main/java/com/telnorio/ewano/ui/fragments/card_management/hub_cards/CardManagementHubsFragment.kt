package com.telnorio.ewano.ui.fragments.card_management.hub_cards

import adapters.ListenerAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.w
import com.telnorio.ewano.databinding.FragmentCardManagementCardsBinding
import app.ui.adapter.MultiItemAdapter
import landaro.CardsCollector
import landaro.DialogCollector
import landaro.ErrorCollector
import app.landaro.lambdas.GeneralCardsPlpBinderRef
import app.landaro.lambdas.HubFragmentAction
import landaro.HubFragmentCallback
import landaro.LoadBankCardsTask
import app.landaro.lambdas.LoadTransferBankCardsAction
import landaro.LoadingCollector
import landaro.NavigationCollector
import landaro.SetDefaultCardTask
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import cardmanagement.CardManagementListener
import cardselection.ChargeErrorSwitchMap
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import destinations.DeleteCardConfirmLambda
import app.helpers.makeGone
import helpers.handleBackPress
import helpers.setDebouncedOnClickListener
import helpers.showSafely
import app.helpers.makeVisible
import app.ui.lambda.DispatchLambda
import app.creditTransfer.ProviderLambda
import app.iban.receipt.ViewModelOwnerLambda
import app.ui.dialog.DialogHelper
import app.ui.dialog.RecyclerViewUtils
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

/**
 * Hub tab of card management for transfer cards. It reports load success back to the parent
 * CardManagementFragment.
 */
@AndroidEntryPoint
class CardManagementHubsFragment : Hilt_CardManagementHubsFragment(2131558609),
    ListenerAdapter,
    ChargeErrorSwitchMap {

    init {
        showBottomNavigation = false
    }

    lateinit var adapter: MultiItemAdapter
    var parentListener: CardManagementListener? = null
    var addNewCardOnStart: Boolean = false
    
    companion object {
        /**
         * When show is true, the list is swapped for the empty-state animation and the add button
         * gets an alternative title and action. Otherwise both are restored. Each call replaces
         * the button's click listener.
         */
        @JvmStatic
        fun showLoadingState(
            fragment: CardManagementHubsFragment,
            show: Boolean,
        ) = fragment.run {
            if (show) {
                binding.lottieView.setAnimation(2131951621)
                binding.lottieView.playAnimation()
                binding.messageText.text = requireContext().getString(2132017722)

                binding.lottieContainer.makeVisible()
                binding.recyclerView.makeGone()

                with(binding.btnAddCard) {
                    setLbTitle(getString(2132018400))
                    setDebouncedOnClickListener(DispatchLambda(25, fragment, this))
                }
            } else {
                binding.lottieContainer.makeGone()
                binding.recyclerView.makeVisible()

                with(binding.btnAddCard) {
                    setLbTitle(getString(2132017213))
                    setDebouncedOnClickListener(HubFragmentAction(fragment, 0))
                }
            }
        }

        @JvmStatic
        fun notifyParent(
            fragment: CardManagementHubsFragment,
            success: Boolean,
        ) {
            // The cast assumes the parent listener is always a CardManagementFragment. A different
            // implementation would throw here.
            fragment.parentListener?.let {
                (it as CardManagementFragment).updateTabState(fragment.TAG, success)
            }
        }
    }

    val TAG = CardManagementHubsFragment::class.java.simpleName
    val binding: FragmentCardManagementCardsBinding by RecyclerViewUtils.viewBinding(this, GeneralCardsPlpBinderRef)
    val viewModel: CardManagementHubsFragmentVM by lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(HubFragmentAction(this, 2), 21),
    ).let { ownerLazy ->
        createViewModelLazy(CardManagementHubsFragmentVM::class, ViewModelOwnerLambda(ownerLazy, 28), ViewModelOwnerLambda(ownerLazy, 29), DispatchLambda(26, this, ownerLazy))
    }

    override fun onSetDefaultCard(bankCard: BankCardEntity) {
        bankCard.toString()

        val vm = viewModel
        bankCard.cardNumber
        // Runs in the view model's scope, so leaving the screen does not cancel the request.
        vm.viewModelScope.launch(block = SetDefaultCardTask(vm, bankCard, null))
    }

    /**
     * Only shows a confirmation dialog. The actual deletion is carried out by
     * DeleteCardConfirmLambda with variant 1 for bank cards.
     */
    override fun onDeleteCard(entity: Parcelable) {
        val bankCard = entity as BankCardEntity
        entity.toString()

        DialogHelper.showDialog(
            WeakReference(requireContext()),
            getString(2132018548),
            getString(2132017607),
            getString(2132018771),
            getString(2132018156),
            false,
            DeleteCardConfirmLambda(1, this, bankCard),
        )
    }

    override fun onEditCard(entity: Parcelable) {
        val bankCard = entity as BankCardEntity
        entity.toString()

        // Mirrors the destination edit flow, but puts the card in the transfer slot and passes tab
        // position "2".
        val dest = ActionToAddOrEditCardFragment(
            DestinationBankCardEntityList(ArrayList<DestinationCardEntity>()),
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

        val bottomSheet = CardManagementOptionsBSH(this@CardManagementHubsFragment)

        // The sheet reads these keys, so they must match what CardManagementOptionsBSH expects.
        val args = Bundle().apply {
            putString("TAB_POSITION_IN_CONTAINER", "2")
            putParcelable("ENTITY_KEY", bankCard)
            putString("CARD_TAG", "DESTINATION")
        }

        bottomSheet.arguments = args

        bottomSheet.showSafely(
            childFragmentManager, CardManagementOptionsBSH::class.java.simpleName
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        trackScreen(TAG)
    }

    override fun onResume() {
        super.onResume()
        // A deep link is handled at most once, because the activity intent is cleared afterwards.
        // The clear happens whenever data was present, even if no load ran.
        val data = requireActivity().intent?.dataString
        data?.let {
            viewModel.apply {
                // The load runs only while the view model already holds a non-empty
                // currentDeepLink.
                if (currentDeepLink.isNotEmpty() && data.isNotEmpty()) {
                    viewModelScope.launch(block = LoadTransferBankCardsAction(this, data, null))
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
        // The view model outlives the view, so a listener stored there wins over the fragment
        // field. Writing it back keeps both in sync for the next recreation.
        parentListener = viewModel.listener ?: parentListener
        viewModel.listener = parentListener
        parentListener.toString()

        this.adapter = MultiItemAdapter(requireContext(), this, "")
        binding.recyclerView.adapter = adapter
        binding.recyclerView.h(w(requireContext()))

        // add listeners
        handleBackPress(HubFragmentCallback(this, 0))

        binding.btnAddCard.setDebouncedOnClickListener(HubFragmentAction(this, 1))

        // All five collectors start before loadCards, because the zero-replay flows would
        // otherwise drop emissions made before collection begins.
        viewLifecycleOwner.lifecycleScope.launch(block = LoadingCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = CardsCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = ErrorCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = NavigationCollector(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = DialogCollector(this, null))

        loadCards()

//      Auto Trigger Add New Card Dialog
        if (addNewCardOnStart) {
            // This repeats on every view creation while addNewCardOnStart stays true.
            showAddCardDialog()
        }
    }

    fun loadCards() {
        val vm = viewModel
        vm.viewModelScope.launch(block = LoadBankCardsTask(vm, null))
    }

    fun showAddCardDialog() {
        // Records the dialog as its own analytics screen before showing it.
        setCurrentScreen("add_new_card", false)
        DialogHelper.showDialog(
            WeakReference(requireContext()),
            getString(2132018554),
            getString(2132018685),
            getString(2132017337),
            getString(2132018557),
            false,
            HubFragmentCallback(this, 1),
        )
    }
}
