package com.telnorio.ewano.ui.fragments.card_management.destination_cards

import ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.w
import com.telnorio.ewano.databinding.FragmentCardManagementCardsBinding
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import cardselection.ChargeErrorSwitchMap
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import destinations.DeleteCardConfirmLambda
import app.ui.lambda.DestinationCardsLambda
import destinations.DestinationEventsCollector
import destinations.DestinationStateCollector
import app.ui.lambda.GeneralCardsPlpBindFunction
import destinations.LoadDestinationCardsTask
import helpers.handleBackPress
import helpers.setDebouncedOnClickListener
import app.ui.lambda.DispatchLambda
import app.creditTransfer.ProviderLambda
import cylavan.nav.UiActionLambda
import app.iban.receipt.ViewModelOwnerLambda
import app.ui.dialog.DialogHelper
import app.ui.dialog.RecyclerViewUtils
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

/**
 * Screen for the user's saved destination cards. Delete and edit callbacks arrive as Parcelable
 * and are cast to DestinationCardEntity, so a different entity type fails with a
 * ClassCastException.
 */
@AndroidEntryPoint
class CardManagementDestinationsFragment :
    Hilt_CardManagementDestinationsFragment(2131558609),
    ChargeErrorSwitchMap {

    init {
        // Set in init so the flag is already in place before any lifecycle callback reads it.
        showBottomNavigation = false
    }

    val TAG = CardManagementDestinationsFragment::class.java.simpleName

    val binding: FragmentCardManagementCardsBinding by RecyclerViewUtils.viewBinding(this, GeneralCardsPlpBindFunction)
    /**
     * Created lazily with no synchronization, which is fine only while it is read from the main
     * thread.
     */
    val viewModel: CardManagementDestinationsFragmentVM by lazy(
        LazyThreadSafetyMode.NONE,
        ProviderLambda(DestinationCardsLambda(this, 1), 17),
    ).let { ownerLazy ->
        createViewModelLazy(CardManagementDestinationsFragmentVM::class, ViewModelOwnerLambda(ownerLazy, 20), ViewModelOwnerLambda(ownerLazy, 21), DispatchLambda(21, this, ownerLazy))
    }

    lateinit var adapter: MultiTypeAdapter
    val items = ArrayList<Any>()

    /**
     * Nothing is deleted here. The removal runs only from DeleteCardConfirmLambda once the user
     * confirms the dialog.
     */
    override fun onDeleteCard(entity: Parcelable) {
        val obj = entity as DestinationCardEntity
        entity.toString()

        DialogHelper.showDialog(
            WeakReference(requireContext()),
            getString(2132018548),
            getString(2132017607),
            getString(2132018771),
            getString(2132018156),
            false,
            DeleteCardConfirmLambda(0, this, obj),
        )
    }

    override fun onEditCard(entity: Parcelable) {
        val obj = entity as DestinationCardEntity
        entity.toString()

        // An empty list is passed because edit mode only needs the single card. The transfer card
        // slot stays null and the destination slot gets the entity.
        val dest = ActionToAddOrEditCardFragment(
            DestinationBankCardEntityList(ArrayList<DestinationCardEntity>()),
            null,
            obj,
            "DESTINATION_CARD",
            "UPDATE_FUNCTIONALITY",
            "0",
        )

        navigateTo(dest)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        trackScreen(TAG)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The adapter is built per view, after the context exists. It must be assigned before
        // addListeners, because the collectors may push items into it.
        this.adapter = MultiTypeAdapter(requireContext(), this)
        binding.lottieView.setAnimation(2131951628)

        binding.btnAddCard.setLbTitle(getString(2132017212))

        binding.recyclerView.adapter = adapter
        binding.recyclerView.h(w(requireContext()))

        this.addListeners()
    }

    private fun addListeners() = with(binding) {
        this@CardManagementDestinationsFragment.handleBackPress(
            UiActionLambda(this@CardManagementDestinationsFragment, 13)
        )

        btnAddCard.setDebouncedOnClickListener(DestinationCardsLambda(this@CardManagementDestinationsFragment, 0))

        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed
        // and restart with the new view.
        viewLifecycleOwner.lifecycleScope.launch(block = DestinationEventsCollector(this@CardManagementDestinationsFragment, null))

        viewLifecycleOwner.lifecycleScope.launch(block = DestinationStateCollector(this@CardManagementDestinationsFragment, null))

        // The load runs in the view model's scope, so a fetch already in flight survives view
        // recreation. It is still started again on every onViewCreated.
        val vm = viewModel
        vm.viewModelScope.launch(block = LoadDestinationCardsTask(vm, null))
    }
}
