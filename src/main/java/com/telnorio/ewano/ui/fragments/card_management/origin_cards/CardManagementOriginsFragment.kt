/*
 * Shows the user's origin bank cards in a list and routes card actions to the view model or to
 * navigation. Card callbacks from the adapter and the options sheet lead to a confirm dialog for
 * deletion, to the add or edit screen, to a default-card update, or to the options sheet. Loads
 * and updates run in the view model's scope, and three starters run in the view's lifecycle scope.
 * updateLoadingState and showErrorView switch the screen between the list, a loading animation and
 * an error animation. The parent listener is kept in the view model so that a recreated view gets
 * it back.
 */
package com.telnorio.ewano.ui.fragments.card_management.origin_cards

import cylavan.nav.UiActionLambda
import app.ui.adapter.MultiItemAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.FragmentOriginCardManagementBinding
import ui.adapters.CardManagementCallBack
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import cardmanagement.CardManagementListener
import app.ui.cardorigins.loadOriginBankCardsFlow
import app.ui.cardorigins.OriginsFlowCollectorStarter
import app.ui.cardorigins.OriginsLoadingStarter
import app.ui.cardorigins.OriginsSecondFlowStarter
import app.ui.cardorigins.updateOriginBankCardFlow
import sheets.CardManagementOptionsCallBack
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

@AndroidEntryPoint
class CardManagementOriginsFragment : Hilt_CardManagementOriginsFragment(R.layout.fragment_origin_card_management),
    CardManagementCallBack, CardManagementOptionsCallBack {

    init {
        isMainScreen = false
    }

    val TAG = this.javaClass.simpleName
    /**
     * The binding delegate is tied to this fragment's view, so it is only valid between
     * onViewCreated and the view's destruction.
     */
    val viewBinding: FragmentOriginCardManagementBinding by RecyclerViewUtils.bindFragment(this, FragmentOriginCardManagementBinding::bind)
    val viewModel: CardManagementOriginsFragmentVM by viewModels()
    var parentListener: CardManagementListener? = null
    lateinit var adapter: MultiItemAdapter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setScreenName(TAG)
    }

    /**
     * This runs in the view model's scope, not the view's, so the update is not cancelled when the
     * view is destroyed.
     */
    override fun onSetDefaultCard(card: BankCardEntity) {
        val vm = viewModel
        vm.viewModelScope.launch(
            vm.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = { vm.updateOriginBankCardFlow(card) }
        )
    }

    /**
     * The cast throws if the parcelable is not a BankCardEntity. The dialog cannot be dismissed by
     * tapping outside it, so the user must press a button, and that result goes to DispatchLambda
     * together with the card.
     */
    override fun onDeleteCard(parcelable: Parcelable) {
        val card = parcelable as BankCardEntity
        Objects.toString(card)
        DialogHelper.showAlertDialog(
            context = WeakReference(requireContext()),
            title = getString(R.string.delete_card),
            message = getString(R.string.message_are_you_sure_remove_card),
            okBtnTitle = getString(R.string.action_remove),
            cancelBtnTitle = getString(R.string.cancel),
            cancelable = false,
            callback = { DispatchLambda(2, this, card)(it) }
        )
    }

    override fun onEditCard(parcelable: Parcelable) {
        val card = parcelable as BankCardEntity
        Objects.toString(card)
        // This opens the add or edit screen in update mode for this card. It passes an empty
        // destination list and the same "1" that navigateToAddCard and the options sheet use.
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

    override fun onCardOptions(card: BankCardEntity) {
        // This fragment is the sheet's callback, so the sheet's choices come back through
        // onSetDefaultCard, onEditCard and onDeleteCard. The sheet reads the card from the
        // arguments under ENTITY_KEY.
        CardManagementOptionsBSH<BankCardEntity>(this).apply {
            arguments = Bundle().apply {
                putString("TAB_POSITION_IN_CONTAINER", "1")
                putParcelable("ENTITY_KEY", card)
                putString("CARD_TAG", "ORIGIN_OR_HUB")
            }
        }.showBottomSheetSafely(childFragmentManager, "CardManagementOptionsBSH")
    }

    /**
     * This is the single load path, shared by onViewCreated, onOriginChanged and reloadCards.
     */
    fun fetchCards() {
        val vm = viewModel
        vm.viewModelScope.launch(
            vm.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = { vm.loadOriginBankCardsFlow() }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model outlives the view, so after the fragment is recreated its own field can
        // be null while the view model still holds the listener. The view model's value wins, and
        // writing it back keeps the two the same.
        parentListener = viewModel.listener ?: parentListener
        viewModel.listener = parentListener

        adapter = MultiItemAdapter(requireContext(), this, "ORIGIN_CARD_TAG")
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // This is the first binding of the add-card button. updateLoadingState replaces it each
        // time the loading state changes.
        viewBinding.btnAddCard.setLoadingClickCallback {
            navigateToAddCard()
        }

        setOnBackPressedCallback { UiActionLambda(this, 15)(null) }

        // These coroutines are cancelled when the view is destroyed. They start before fetchCards.
        // That order matters for any of them that collects the view model's shared flows: those
        // flows keep no replay, so a value emitted before a collector subscribes is lost.
        viewLifecycleOwner.lifecycleScope.launch { OriginsLoadingStarter(this@CardManagementOriginsFragment).start() }

        viewLifecycleOwner.lifecycleScope.launch { OriginsFlowCollectorStarter(this@CardManagementOriginsFragment).start() }

        viewLifecycleOwner.lifecycleScope.launch { OriginsSecondFlowStarter(this@CardManagementOriginsFragment).start() }

        fetchCards()
    }

    /**
     * When loading starts, the loading animation and message replace the list. The button's click
     * is also replaced with an empty one, so no card can be added during the load. When loading
     * ends, the list, the title and the add-card click come back.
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

    /** The error look: the error animation and message take the list's place. */
    fun showErrorView(isError: Boolean) {
        // With false this does nothing. Only a later updateLoadingState(false) hides the error
        // animation and shows the list again.
        if (isError) {
            viewBinding.lottieAnimation.setAnimation(R.raw.error_403)
            viewBinding.lottieAnimation.playAnimation()
            viewBinding.lottieMessage.text = getString(R.string.exception_mode_message)
            viewBinding.lottieContainer.makeVisible()
            viewBinding.recyclerView.makeGone()
        }
    }

    fun onOriginChanged() = fetchCards()

    fun reloadCards() = fetchCards()

    fun showSuccessMessage(iconRes: Int, message: String) = showMessageWithIcon(iconRes, message)

    /**
     * The screen name is recorded before navigating to the add-card screen with an empty
     * destination list.
     */
    fun navigateToAddCard() {
        this.setCurrentScreen("add_new_own_card", false)

        this.navigateTo(
            NavControllerHelper.createDirections(
                DestinationBankCardEntityList(arrayListOf()),
                "ORIGIN_CARD",
                "1"
            )
        )
    }

    /**
     * A null listener is ignored. A listener that is not a CardManagementFragment makes the cast
     * throw. This fragment's TAG tells the parent which tab to update.
     */
    fun dispatchToParent(isSelected: Boolean) {
        Objects.toString(parentListener)
        parentListener?.run {
            (this as CardManagementFragment).updateTabState(this@CardManagementOriginsFragment.TAG, isSelected)
        }
    }

}
