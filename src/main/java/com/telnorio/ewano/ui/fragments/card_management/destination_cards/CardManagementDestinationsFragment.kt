/*
 * Shows the user's destination cards in a list on a screen without bottom navigation, and handles
 * the delete and edit requests that arrive through CardManagementOptionsCallBack. onViewCreated
 * first assigns the adapter and the recycler's layout manager, then calls addListeners.
 * addListeners starts two collectors in the view's lifecycle scope and one job in the view model's
 * scope. Delete opens a confirmation dialog that hands its result and the chosen card to
 * DispatchLambda. Edit navigates to the add-or-edit card screen in update mode.
 */
package com.telnorio.ewano.ui.fragments.card_management.destination_cards

import ui.adapters.MultiTypeAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.FragmentCardManagementCardsBinding
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import sheets.CardManagementOptionsCallBack
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import app.ui.lambda.DestinationCardsLambda
import app.ui.lambda.DestinationListObserver
import app.ui.lambda.BankCardListObserver
import app.ui.lambda.ReloadDestinationCardsLambda
import app.helpers.setDebouncedClickListener
import app.helpers.setOnBackPressedCallback
import app.ui.lambda.DispatchLambda
import cylavan.nav.UiActionLambda
import app.ui.dialog.DialogHelper
import app.ui.dialog.RecyclerViewUtils
import java.lang.ref.WeakReference
import java.util.ArrayList

@AndroidEntryPoint
class CardManagementDestinationsFragment :
    Hilt_CardManagementDestinationsFragment(2131558609),
    CardManagementOptionsCallBack {

    /**
     * The flag is set in the initializer, so it is already false before any lifecycle callback
     * runs.
     */
    init {
        showBottomNavigation = false
    }

    /**
     * This is the simple class name, and onCreate passes it to trackScreen.
     */
    val TAG = CardManagementDestinationsFragment::class.java.simpleName

    /**
     * The delegate binds the fragment's existing view with
     * FragmentCardManagementCardsBinding::bind, so it is only usable once the view exists.
     */
    val binding: FragmentCardManagementCardsBinding by RecyclerViewUtils.viewBinding(this, FragmentCardManagementCardsBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so it and its viewModelScope outlive
     * each view this fragment creates.
     */
    val viewModel: CardManagementDestinationsFragmentVM by viewModels()

    /**
     * onViewCreated assigns the adapter before addListeners runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: MultiTypeAdapter
    val items = ArrayList<Any>()

    /**
     * The callback passes a plain Parcelable, and this screen casts it to DestinationCardEntity.
     * Any other entity type throws ClassCastException.
     */
    override fun onDeleteCard(entity: Parcelable) {
        val obj = entity as DestinationCardEntity
        entity.toString()

        // The dialog's callback passes its argument to DispatchLambda together with selector 0,
        // this fragment and the cast card.
        DialogHelper.showAlertDialog(
            WeakReference(requireContext()),
            getString(2132018548),
            getString(2132017607),
            getString(2132018771),
            getString(2132018156),
            false,
            { DispatchLambda(0, this, obj)(it) },
        )
    }

    override fun onEditCard(entity: Parcelable) {
        val obj = entity as DestinationCardEntity
        entity.toString()

        // The edit target gets an empty card list, no bank card and the destination card, tagged
        // as a destination-card update.
        val dest = ActionToAddOrEditCardFragment(
            DestinationBankCardEntityList(ArrayList<DestinationCardEntity?>()),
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

        // The adapter receives this fragment, which implements CardManagementOptionsCallBack and
        // so provides onDeleteCard and onEditCard.
        this.adapter = MultiTypeAdapter(requireContext(), this)
        binding.lottieView.setAnimation(2131951628)

        binding.btnAddCard.setLbTitle(getString(2132017212))

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        this.addListeners()
    }

    /**
     * Inside with(binding), `this` is the binding, so fragment calls need the qualified
     * this@CardManagementDestinationsFragment.
     */
    private fun addListeners() = with(binding) {
        this@CardManagementDestinationsFragment.setOnBackPressedCallback {
            UiActionLambda(this@CardManagementDestinationsFragment, 13)(null)
        }

        // Taps on the add button are debounced, so rapid repeated taps trigger the handler once.
        btnAddCard.setDebouncedClickListener { DestinationCardsLambda(this@CardManagementDestinationsFragment, 0)() }

        // Jobs in viewLifecycleOwner's scope are cancelled when the view is destroyed and started
        // again on the next onViewCreated, so collectors never run twice at once.
        viewLifecycleOwner.lifecycleScope.launch { DestinationListObserver(this@CardManagementDestinationsFragment).invoke() }

        viewLifecycleOwner.lifecycleScope.launch { BankCardListObserver(this@CardManagementDestinationsFragment).invoke() }

        val vm = viewModel
        // This job runs in the view model's scope rather than the view's, so destroying the view
        // does not cancel it.
        vm.viewModelScope.launch { ReloadDestinationCardsLambda(vm) }
    }
}
