/*
 * Keeps a local copy of the saved addresses in step with the view model and redraws the address
 * step from that copy. Each onViewCreated restarts the load through creditUseCase.getAddresses(),
 * and the result goes into addressStateFlow. The collector of addressState2 copies that result
 * into addresses and calls updateUi, which makes the last entry the selection. Taps on list items
 * overwrite viewModel.selectedAddress, and that flow enables or disables the continue button.
 * Continue writes the chosen address id locally, waits, then runs CardAddressAction.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.ui.adapter.MultiItemAdapter
import com.telnorio.ewano.databinding.CardAddressBinding
import app.ui.dialog.viewBinding
import app.util.ObjectWrapper
import app.ui.cardaddress.CardAddressAction
import app.ui.cardaddress.CardAddressCollector
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Address step of card issuance: lists the saved delivery addresses, keeps one selected and stores
 * the choice, then sends it as the credit's delivery address before moving on to the style step.
 */
@AndroidEntryPoint
class CardAddressFragment : Hilt_CardAddressFragment(R.layout.card_address) {
    /**
     * Set at construction, so the inherited flag is already in place before any lifecycle callback
     * runs.
     */
    init {
        showBottomNavigation = false
    }

    val binding: CardAddressBinding by viewBinding(CardAddressBinding::bind)

     val viewModel: CardAddressVM by viewModels()

    /**
     * Created in onViewCreated; onResume runs after it, so updateUi can use it in the one- and
     * two-address branches.
     */
    private lateinit var adapter: MultiItemAdapter
    var savedAddressState: ObjectWrapper? = null

    /**
     * Fragment-owned copy of the latest non-null list from addressState2, emptied and refilled on
     * each emission; updateUi branches on its size.
     */
    val addresses = mutableListOf<AddressDetailsEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("CardAddressFragment")
    }

    /**
     * Needs a non-empty list, since an empty one would index -1 and throw; updateUi calls it only
     * for sizes 1 and 2.
     */
    private fun selectLastAddress() {
        adapter.clearSelection()
        // With two addresses index 1, the second, is flagged; with one, index 0; the same entity
        // then becomes the view model's selection.
        addresses[addresses.size - 1].setSelected(true)
        viewModel.selectedAddress.value = addresses[addresses.size - 1]
    }


    /**
     * Redraws from the current addresses whenever the screen returns to the foreground, even
     * before a new load has emitted.
     */
    override fun onResume() {
        super.onResume()
        updateUi()
    }

    fun updateUi() {
        // Sizes above 2 match no branch, so the views keep whatever state they last had.
        when (addresses.size) {
            // No address: the button invites adding one, and the empty state replaces the list.
            0 -> {
                binding.receivedAnotherLocationBtn.text = getString(R.string.has_no_address_message)
                binding.receivedAnotherLocationBtn.makeVisible()
                binding.emptyState.makeVisible()
                binding.addressAndPostalCodeRecyclerView.makeGone()
            }

            // One address: adding another stays possible, and the single entry is preselected.
            1 -> {
                binding.receivedAnotherLocationBtn.text = getString(R.string.add_another_address_message)
                binding.receivedAnotherLocationBtn.makeVisible()
                binding.emptyState.makeInvisible()
                binding.addressAndPostalCodeRecyclerView.makeVisible()
                selectLastAddress()
                adapter.setItems(addresses)
            }

            // Two addresses: the add button is hidden; the list gets items only after
            // selectLastAddress has set the flag and the selection.
            2 -> {
                binding.receivedAnotherLocationBtn.makeGone()
                binding.emptyState.makeInvisible()
                binding.addressAndPostalCodeRecyclerView.makeVisible()
                selectLastAddress()
                adapter.setItems(addresses)
            }
        }
    }

    /**
     * Only records the tapped address; the collector of selectedAddress then updates the continue
     * button.
     */
    private fun addressSelectionItemClick(address: AddressDetailsEntity) {
        viewModel.selectedAddress.value = address
    }

    /**
     * Opens the add/edit screen with the current selection, which may be null, and true.
     */
    private fun onEditAddressCallBack() {
        findNavController().navigate(
            CardAddressFragmentDirections.actionGlobalAddEditAddressFragment(viewModel.selectedAddress.value, true)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the state from the current parent; the holder names the steps' container (this page's parent), which moves on once the address is sent.
        viewModel.addressState = ObjectWrapper(parentFragment)
        // The fragment keeps its own reference to the same wrapper just stored on the view model.
        savedAddressState = viewModel.addressState
        viewModel.addressState = savedAddressState ?: viewModel.addressState // Sync back to VM

        // RecyclerView setup
        adapter = MultiItemAdapter(
            selectedItem = this::addressSelectionItemClick,
            editItemCallBack = this::onEditAddressCallBack,
            tag = "DELIVERY"
        )
        binding.addressAndPostalCodeRecyclerView.adapter = adapter
        binding.continueButton.setClickListener {

            // Runs in the view model's scope, so it keeps going after the view is destroyed;
            // nothing happens while no address is selected.
            viewModel.viewModelScope.launch {
                viewModel.selectedAddress.value?.let {
                    // Writes a local record with the address id and the status
                    // "DELIVERY_ADDRESS_INFO" before the action runs.
                    viewModel.profileUpdateUseCase.updateProfileCreditInfoLocal(
                        CardAppInfo().apply {
                            addressId=it.addressId
                            // Null if the view model's init load has not yet filled
                            // profileCreditInfo.
                            selectedCardTypeId=viewModel.profileCreditInfo?.cardType?.id
                            name=viewModel.profileSharedUseCase.getProfile()?.credits?.firstOrNull()?.cardCurrentStatusNameTxt
                            status="DELIVERY_ADDRESS_INFO"

                        }
                        )
                    // Waits 600 ms after the local write before the action is invoked.
                    delay(600)
                    try {
                        // Any exception from the action is printed and not rethrown, so the
                        // launched coroutine ends normally.
                        CardAddressAction(this@CardAddressFragment, 0)()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }

        // Opens the add/edit screen with no address, i.e. for a new one.
        binding.receivedAnotherLocationBtn.setDebouncedClickListener{
            findNavController().navigate(
                CardAddressFragmentDirections.actionGlobalAddEditAddressFragment(null, true)
            )
        }


        // The initial null is skipped, so addresses keeps its previous content until a loaded list
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addressState2.collect { list ->
                if (list != null) {
                    addresses.clear()
                    addresses.addAll(list)
                    updateUi()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow hands over its current value on collection, so the button state is set
            // at once and again on every selection change.
            viewModel.selectedAddress.collect { address ->
                binding.continueButton.isEnabled = address != null
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every response state emitted on creditInfoUpdates is passed to a
            // CardAddressCollector built for this fragment.
            viewModel.creditInfoUpdates.collect(CardAddressCollector(this@CardAddressFragment, 2))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each event string is shown as a message while the view exists.
            viewModel.addressEvents.collect { message ->
                showMessage(message)
            }
        }
        // Restart loading the address list
        viewModel.loadJob?.cancel()
        // Whatever job was stored last is cancelled before the new load replaces it.
        viewModel.loadJob = null
        val addressList = ArrayList<AddressDetailsEntity>()
        // The load runs in viewModelScope and is not tied to this view.
        viewModel.loadJob = viewModel.viewModelScope.launch {
            addressList.addAll(viewModel.creditUseCase.getAddresses())
            // A StateFlow compares values with equals, so a reloaded list equal to the previous
            // one emits nothing new; a new collector still gets the current value.
            viewModel.addressStateFlow.value = addressList
        }
    }
}
