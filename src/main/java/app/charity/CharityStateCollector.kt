/*
 * Turns values from the charity screen's view-model flows into UI updates through one collector
 * class, whose integer kind picks the branch. Kind 0 sets up the toolbar from an information
 * dialog, kind 1 gives the current date to the campaign items, and kind 2 renders the charity list
 * state. Any other kind handles the server-time state and starts a charity load on success. Each
 * Collect*Lambda builds the collector with the kind for the flow it collects, so the kind must
 * match the flow's value type or the unchecked casts throw ClassCastException.
 */
package app.charity

import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.dispatch.ActionClickListener
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.view.View

/**
 * The kind is fixed when the collector is built, so every value an instance receives goes to the
 * same branch.
 */
class CharityStateCollector(private val fragment: CharityFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(kind) {
            0 -> {
                // Toolbar setup; the info button is shown only when the dialog has a title
                val entity = value as InformationDialogEntity
                entity.toString()
                val binding = fragment.binding.toolbar
                // The title text comes from the fragment's navigation arguments, not from the
                // collected entity.
                binding.titleTv.text = fragment.args.title
                binding.titleTv.setTextColor(ContextCompat.getColor(fragment.requireContext(), 2131100455))
                binding.backView.setColorFilter(ContextCompat.getColor(fragment.requireContext(), 2131100455))
                val title = entity.title
                if (title != null && title.length != 0) {
                    binding.infoButton.visibility = View.VISIBLE
                    binding.infoButton.setImageDrawable(fragment.requireContext().getDrawable(2131231159))
                    binding.infoButton.setColorFilter(ContextCompat.getColor(fragment.requireContext(), 2131100455))
                    // The collected entity is passed to the click listener, so a tap works with
                    // the dialog data from this emission.
                    binding.infoButton.setOnClickListener(ActionClickListener(28, fragment, entity))
                    // The back view gets the same debounced listener in both branches, so going
                    // back does not depend on whether the dialog has a title.
                    binding.backView.setDebouncedClickListener(MoreButtonClickAction(fragment, 3))
                } else {
                    // INVISIBLE keeps the button's space in the layout so the title does not shift.
                    binding.infoButton.visibility = View.INVISIBLE
                    binding.backView.setDebouncedClickListener(MoreButtonClickAction(fragment, 3))
                }
            }
            1 -> {
                // Current date used by the campaign items
                val date = value as String
                // The date is kept on the delegate rather than in the list items, so a list diff
                // would not see the change. Calling notifyDataSetChanged rebinds every row so that
                // each one reads the new date.
                fragment.campaignDelegate.value.currentDate = date
                fragment.campaignAdapter.notifyDataSetChanged()
            }
            2 -> {
                // Charity list, split into campaign and regular charities
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Loading -> fragment.showLoading(true)
                    is ResponseState.Error<*> -> {
                        fragment.showLocalException(state.localException)
                        fragment.showLoading(false)
                    }
                    is ResponseState.Success<*> -> {
                        // Null data becomes an empty list, which clears both adapters and hides
                        // the campaign title. For example, three charities with two campaigns put
                        // 2 rows in the campaign adapter and 1 in the charity adapter.
                        val charities = state.data as ArrayList<AllCharitiesEntity>? ?: arrayListOf()
                        val charitiesWithCampaigns = charities.filter { it.campaign != null }
                        val charitiesWithoutCampaigns = charities.filter { it.campaign == null }
                        
                        charitiesWithCampaigns.size
                        
                        // GONE removes the campaign title from the layout when no charity has a
                        // campaign.
                        fragment.binding.campaignTitleTv.visibility = if (charitiesWithCampaigns.isNotEmpty()) View.VISIBLE else View.GONE
                        
                        fragment.campaignAdapter.submitList(charitiesWithCampaigns.toList())
                        fragment.charityAdapter.value.submitList(charitiesWithoutCampaigns.toList())
                        
                        // The loading indicator is hidden only after both lists have been
                        // submitted.
                        fragment.showLoading(false)
                        charitiesWithCampaigns.isEmpty()
                        charitiesWithCampaigns.size
                        
                        // Clearing before adding replaces the contents, so repeated Success values
                        // do not pile up duplicates. This runs before onCampaignsLoaded, so that
                        // callback sees the new campaigns.
                        fragment.campaignCharities.clear()
                        fragment.campaignCharities.addAll(charitiesWithCampaigns)
                        
                        fragment.onCampaignsLoaded()
                    }
                }
            }
            else -> {
                // On success the charities are loaded on the IO dispatcher
                val state = value as ResponseState<*>
                when (state) {
                    is ResponseState.Success<*> -> {
                        val vm = fragment.viewModel
                        vm.charityUseCase.toString()
                        // The load runs in the view model's scope on its IO dispatcher, so it is
                        // not tied to the coroutine that is collecting this flow.
                        vm.viewModelScope.launch(vm.dispatchers.ioDispatchers()) {
                            LoadCharitiesLambda(vm).run()
                        }
                    }
                    is ResponseState.Error<*> -> {
                        // Both error branches hide the loading indicator and show the local
                        // exception, in opposite orders.
                        fragment.showLoading(false)
                        fragment.showLocalException(state.localException)
                    }
                    is ResponseState.Loading -> fragment.showLoading(true)
                }
            }
        }
    }
}
