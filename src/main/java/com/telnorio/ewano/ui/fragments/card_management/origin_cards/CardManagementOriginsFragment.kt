package com.telnorio.ewano.ui.fragments.card_management.origin_cards

import cylavan.nav.UiActionLambda
import app.ui.adapter.MultiItemAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.w
import com.telnorio.ewano.databinding.FragmentOriginCardManagementBinding
import cardactions.ShowInfoAction
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import cardmanagement.CardManagementListener
import app.ui.cardorigins.BindFunctionReference
import app.ui.cardorigins.loadOriginBankCardsFlow
import app.ui.cardorigins.OriginsFlowCollectorStarter
import app.ui.cardorigins.OriginsLoadingStarter
import app.ui.cardorigins.OriginsSecondFlowStarter
import app.ui.cardorigins.updateOriginBankCardFlow
import cardselection.ChargeErrorSwitchMap
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import app.ui.dialog.DialogHelper
import app.ui.dialog.RecyclerViewUtils
import app.ui.lambda.DispatchLambda
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setLoadingClickCallback
import app.helpers.setOnBackPressedCallback
import app.helpers.showBottomSheetSafely
import java.lang.ref.WeakReference
import java.util.Objects
import kotlinx.coroutines.launch
import app.navigation.NavControllerHelper

/**
 * Screen for the user's origin bank cards: loads them, shows a loading state, and routes card
 * actions to edit, delete, set-default and add-card flows.
 */
@AndroidEntryPoint
class CardManagementOriginsFragment : Hilt_CardManagementOriginsFragment(R.layout.fragment_origin_card_management),
    ShowInfoAction, ChargeErrorSwitchMap {

    init {
        isMainScreen = false
    }

    /**
     * Used both as the screen name and as the tab key sent to the parent in dispatchToParent.
     */
    val TAG = this.javaClass.simpleName
    val viewBinding: FragmentOriginCardManagementBinding by RecyclerViewUtils.bindFragment(this, BindFunctionReference.instance)
    val viewModel: CardManagementOriginsFragmentVM by viewModels()
    var parentListener: CardManagementListener? = null
    lateinit var adapter: MultiItemAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setScreenName(TAG)
    }

    override fun setDefaultCard(card: BankCardEntity) {
        val vm = viewModel
        // Launched in viewModelScope, not the view's scope, so the update outlives a view
        // recreation. The supervisor job keeps one failed job from cancelling the others.
        vm.viewModelScope.launch(
            vm.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = { vm.updateOriginBankCardFlow(card) }
        )
    }

    override fun showDeleteConfirmation(parcelable: Parcelable) {
        // The caller must pass a BankCardEntity. Any other Parcelable throws ClassCastException
        // here.
        val card = parcelable as BankCardEntity
        Objects.toString(card)
        // Not cancelable, so the dialog closes only through its confirm or cancel buttons.
        DialogHelper.showAlertDialog(
            context = WeakReference(requireContext()),
            title = getString(R.string.delete_card),
            description = getString(R.string.message_are_you_sure_remove_card),
            confirmTitle = getString(R.string.action_remove),
            cancelTitle = getString(R.string.cancel),
            isCancelable = false,
            onConfirmAction = DispatchLambda(2, this, card)
        )
    }

    override fun openUpdateScreen(parcelable: Parcelable) {
        val card = parcelable as BankCardEntity
        Objects.toString(card)
        // The update screen gets an empty destination list, because only this origin card is being
        // edited.
        navigateTo(
            ActionToAddOrEditCardFragment(
                DestinationBankCardEntityList(arrayListOf()),
                card,
                null,
                "ORIGIN_CARD",
                "UPDATE_FUNCTIONALITY",
                "1"
            )
        )
    }

    override fun showOptionsSheet(card: BankCardEntity) {
        CardManagementOptionsBSH(this).apply {
            arguments = Bundle().apply {
                putString("TAB_POSITION_IN_CONTAINER", "1")
                putParcelable("ENTITY_KEY", card)
                putString("CARD_TAG", "ORIGIN_OR_HUB")
            }
        }.showBottomSheetSafely(childFragmentManager, "CardManagementOptionsBSH")
    }

    fun fetchCards() {
        val vm = viewModel
        vm.viewModelScope.launch(
            vm.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = { vm.loadOriginBankCardsFlow() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is kept in the ViewModel so it survives view recreation. A stored one wins;
        // otherwise the fragment's own is saved for next time.
        parentListener = viewModel.listener ?: parentListener
        viewModel.listener = parentListener

        // A new adapter is built for every view, because the old one belongs to the destroyed
        // view.
        adapter = MultiItemAdapter(requireContext(), this, "ORIGIN_CARD_TAG")
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.h(w(requireContext()))

        viewBinding.btnAddCard.setLoadingClickCallback {
            navigateToAddCard()
        }

        // The collectors start before fetchCards. The ViewModel's SharedFlows have no replay, so
        // values emitted before a collector subscribes are lost.
        setOnBackPressedCallback(UiActionLambda(this, 15))

        viewLifecycleOwner.lifecycleScope.launch(block = OriginsLoadingStarter(this))

        viewLifecycleOwner.lifecycleScope.launch(block = OriginsFlowCollectorStarter(this))

        viewLifecycleOwner.lifecycleScope.launch(block = OriginsSecondFlowStarter(this))

        fetchCards()
    }

    /**
     * While loading, the list is hidden and the add button gets an empty callback, so taps do
     * nothing until loading ends and navigation is restored.
     */
    fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.lottieAnimation.apply {
                setAnimation(R.raw.lottie_loading_rounded)
                playAnimation()
            }
            viewBinding.lottieMessage.text = requireContext().getString(R.string.securely_loading_bank_card_data)

            viewBinding.lottieContainer.makeVisible()
            viewBinding.recyclerView.makeGone()
            viewBinding.btnAddCard.apply {
                setLbTitle(getString(R.string.loading_cards))
                setLoadingClickCallback {
                }
            }
        } else {
            viewBinding.lottieContainer.makeGone()
            viewBinding.recyclerView.makeVisible()
            viewBinding.btnAddCard.apply {
                setLbTitle(getString(R.string.add_card))
                setLoadingClickCallback {
                    navigateToAddCard()
                }
            }
        }
    }

    fun navigateToAddCard() {
        this.SaveTabPositionInContainer("add_new_own_card", false)

        this.navigateTo(
            NavControllerHelper.createDirections(
                DestinationBankCardEntityList(arrayListOf()),
                "ORIGIN_CARD",
                "1"
            )
        )
    }

    fun dispatchToParent(isSelected: Boolean) {
        Objects.toString(parentListener)
        // The listener must be a CardManagementFragment. Any other implementation throws
        // ClassCastException here.
        parentListener?.run {
            (this as CardManagementFragment).updateTabState(this@CardManagementOriginsFragment.TAG, isSelected)
        }
    }

}
