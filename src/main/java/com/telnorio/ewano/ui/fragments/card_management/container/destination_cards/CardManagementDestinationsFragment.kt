/*
 * Lists the user's destination cards and lets them be added, edited or deleted. onViewCreated
 * wires the adapter, starts collectors for the list and update streams, then asks the view model
 * for the cards. A delete goes through a confirmation dialog to the view model. A successful
 * delete result triggers a fresh fetch, so the list refreshes through the same list stream. Add
 * and edit both navigate to the shared add/update screen with the destination tag.
 */
package com.telnorio.ewano.ui.fragments.card_management.container.destination_cards

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResultWrapper
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import app.ui.dialog.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.CardActionListener
import unnamed.CardItemDecoration
import unnamed.CardListListener
import unnamed.CardManagementFragmentDirections
import unnamed.DestinationCardsAdapter
import unnamed.DialogHelper
import unnamed.FragmentCardDestinationsBinding
import unnamed.SafeClickListener
import unnamed.handleBackPress

@AndroidEntryPoint
class CardManagementDestinationsFragment : Hilt_CardManagementDestinationsFragment() , CardActionListener, CardListListener {
    private val TAG: String = "CardManagementDestinationsFragment"
    private val binding by viewBinding(FragmentCardDestinationsBinding::bind)
    private val viewModel: CardManagementDestinationsFragmentVM by viewModels()
    /**
     * Backing list reused across loads; it is cleared and refilled on each successful result and
     * then handed to the adapter.
     */
    private val destinationCards = ArrayList<DestinationCardEntity?>()
    private lateinit var adapter: DestinationCardsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(TAG)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DestinationCardsAdapter(requireContext(), this)
        binding.ltEmptyList.setAnimation(R.raw.no_card)

        binding.btnAddCard.setLbTitle(getString(R.string.add_card))

        binding.rv.adapter = adapter
        binding.rv.h(CardItemDecoration(requireContext()))

        handleBackPress { findNavController().navigateUp() }

        SafeClickListener.setOnSafeClickListener(binding.btnAddCard) {
            // Add mode passes an empty card list, no card to edit, the destination tag, ADD and
            // "0".
            navigate(
                CardManagementFragmentDirections.actionCardManagementToAddUpdateBankCard(
                    DestinationBankCardEntityList(ArrayList<DestinationCardEntity>()), null, null,
                    "DESTINATION_CARD_TAG", "ADD", "0"
                )
            )
        }

        // Started before the first fetch below, so a subscriber exists when results arrive; the
        // event flow keeps no replay. Failure results are ignored here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.destinationCardsEventsFlow.collectLatest { response ->
                when (response) {
                    is ResultWrapper.Success -> {
                        destinationCards.clear()

                        // A null or empty result shows the empty animation instead of the list;
                        // the adapter still receives the cleared list, so old rows disappear.
                        when (response.data.result.isNullOrEmpty()) {
                            false -> {
                                destinationCards.addAll(response.data.result.orEmpty())
                                binding.rv.visibility = View.VISIBLE
                                binding.ltEmptyList.visibility = View.GONE
                            }
                            true -> {
                                binding.rv.visibility = View.GONE
                                binding.ltEmptyList.visibility = View.VISIBLE
                            }
                        }

                        adapter.setItems(destinationCards)
                    }

                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.updateEventsFlow.collectLatest { response ->
                when (response) {
                    is ResultWrapper.Success -> {
                        // Any successful update result reloads the whole list; other results leave
                        // the screen unchanged.
                        viewModel.getDestinationCards()
                    }

                    else -> {}
                }
            }
        }

        viewModel.getDestinationCards()
    }

    /**
     * The listener must pass a DestinationCardEntity; any other Parcelable makes this cast throw.
     */
    override fun onDeleteCard(data: Parcelable) {
        val destinationBankCard = data as DestinationCardEntity

        // Deletion starts only from the positive button callback, and cancelable is false for this
        // dialog.
        DialogHelper.showConfirmDialog(weakContext = WeakReference(v()),
                title = getString(R.string.string_delete_card),
                message = getString(R.string.delete_card_question),
                positiveButtonCaption = getString(R.string.yes_do_delete),
                negativeButtonCaption = getString(R.string.no_),
            cancelable = false,
                onPositiveButtonClicked = { viewModel.deleteDestinationCard(destinationBankCard) })
    }

    override fun onEditCard(data: Parcelable) {
        val destinationBankCard = data as DestinationCardEntity

        // Update mode passes the tapped card as the card to edit, with the same destination tag
        // and "0" as the add flow.
        navigate(
            CardManagementFragmentDirections.actionCardManagementToAddUpdateBankCard(
                DestinationBankCardEntityList(ArrayList<DestinationCardEntity>()), null, destinationBankCard,
                "DESTINATION_CARD_TAG", "UPDATE", "0"
            )
        )
    }
}
