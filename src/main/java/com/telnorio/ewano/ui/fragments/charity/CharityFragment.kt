/*
 * Shows the charity screen: a horizontal campaign strip above a vertical charity list, with a
 * loading overlay. onViewCreated sets up both recyclers, then starts collectors on the view
 * lifecycle that toggle loading, hand the dialog, server date, server time and charities to
 * split-out collectors, and re-run updateLayout on each view model event. updateLayout picks
 * between a collapsed wrap-content header with the strip hidden and an expanded fixed-height
 * header with the strip shown, based only on whether the fragment's own campaigns list is empty.
 * onResume re-applies that layout.
 */
package com.telnorio.ewano.ui.fragments.charity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.LinearLayoutManager

import charity.CharityFragmentArgs

import com.telnorio.ewano.R
import com.google.android.material.appbar.AppBarLayout

import dagger.hilt.android.AndroidEntryPoint

import com.telnorio.ewano.databinding.FragmentCharityBinding

import app.ui.delegates.DelegateAdapter
import app.charity.CharityLazyFactory
import ui.charity.CharityCampaignAdapter

import app.helpers.makeGone
import app.helpers.makeVisible

import java.util.Objects

import kotlinx.coroutines.launch

import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CharityFragment : Hilt_CharityFragment(R.layout.fragment_charity) {

    val binding by viewBinding(FragmentCharityBinding::bind)

    val viewModel by viewModels<CharityFragmentVM>()
    val args by navArgs<CharityFragmentArgs>()
    /** The charities' rows (app.charity.CharityLazyFactory 0), which the charities collector fills. */
    val charityAdapter = lazy { CharityLazyFactory(this, 0)() as DelegateAdapter }
    /**
     * Delegates to the charityAdapter Lazy, so the charity list and the public charityAdapter are
     * one instance, created on first access.
     */
    private val listAdapter by charityAdapter
    private val loadingAdapter by lazy { DelegateAdapter() }
    /** The campaign rows (app.charity.CharityLazyFactory 2: the campaign delegate). */
    val campaignAdapter by lazy { CharityLazyFactory(this, 2)() as DelegateAdapter }
    /** The campaign rows' delegate (app.charity.CharityLazyFactory 1), dated by the view model's server date. */
    val campaignDelegate = lazy { CharityLazyFactory(this, 1)() as CharityCampaignAdapter }

    /**
     * The list updateLayout reads. campaignCharities returns this same instance, so a collector
     * that changes it must call onCampaignsLoaded for the header to follow.
     */
    private val campaigns = arrayListOf<Any>()
    /** The charities with a campaign, as the charities collector keeps them; the layout follows them (onCampaignsLoaded). */
    val campaignCharities: ArrayList<Any> get() = campaigns
    fun onCampaignsLoaded() = updateLayout()

    /** Shows the view model's charities again (app.charity.CharityLazyFactory 3). */
    fun refreshList() = listAdapter.setItems(viewModel.charities)

    fun showLoading(show: Boolean) {
        binding.loadingView.root.isVisible = show
    }

    /** Hides the bottom navigation when the screen's base flags (showBottomNavigation, isMainScreen) say so. */
    private fun setupBaseView() {
        // The nav is kept only when both flags are true; for example, showBottomNavigation true
        // with isMainScreen false still hides it.
        if (!showBottomNavigation || !isMainScreen) {
            hideBottomNav()
        }
    }

    /** The screen name logged when the screen is created, as its siblings do with setScreenName. */
    private fun protectCardBase(name: String) = setScreenName(name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        protectCardBase("CharityFragment")
    }


    override fun onResume() {
        super.onResume()
        // Re-applied on each resume, so changes to campaigns made while the screen was away show
        // on return.
        updateLayout()
    }

    fun updateLayout() {
        if (campaigns.isEmpty()) {
            binding.appBar.setExpanded(false, false)
            binding.appBar.setActivated(false)
            // WRAP_CONTENT lets the collapsed header shrink to its remaining content.
            binding.appBar.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.campaignRecycler.makeGone()
            binding.campaignTitleTv.makeGone()

            binding.contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // MarginLayoutParams margins are in pixels, so 16 is used as given, while the
                // other branch converts a dimension resource.
                topMargin = 16
            }

        } else {
            binding.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
                // Zero scroll flags keep the collapsing toolbar from scrolling with the content,
                // so the expanded header stays in place.
                scrollFlags = 0
            }
            binding.appBar.setExpanded(true, false)
            binding.appBar.setActivated(true)
            // getDimension returns pixels as a float; toInt drops the fraction.
            binding.appBar.layoutParams.height =
                resources.getDimension(R.dimen.dimen_100dp).toInt()

            binding.campaignRecycler.makeVisible()
            binding.campaignTitleTv.makeVisible()

            binding.contentLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = resources.getDimension(R.dimen.dimen_80dp).toInt()

            }

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBaseView()
        binding.campaignRecycler.apply {
            // The last argument reverses the layout, so the first campaign sits at the far end of
            // the horizontal strip.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
            adapter = campaignAdapter
            // The snap helper settles a fling on the item nearest the centre.
            LinearSnapHelper().attachToRecyclerView(this)
        }
        binding.charityRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
        // Collectors run in the view lifecycle scope and stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingEventsFlow.collect { showLoading(it) }
        }
        // The split-out collectors: the information dialog (toolbar), the server date of the campaign rows, the server
        // time (on which the charities load) and the charities themselves.
        viewLifecycleOwner.lifecycleScope.launch { app.charity.CollectInformationDialogLambda(this@CharityFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { app.charity.CollectWhileStartedLambda(this@CharityFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { app.charity.CollectServerTimeLambda(this@CharityFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { app.charity.CollectCharitiesLambda(this@CharityFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any event, whatever its state, only re-runs the layout.
            viewModel.eventFlow.collect { updateLayout() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.title.collect { binding.campaignTitleTv.text = it }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // informationDialogFlow is a StateFlow, so collecting it delivers the current dialog
            // at once, and every dialog update hides the loading overlay.
            viewModel.informationDialogFlow.collect { showLoading(false) }
        }
        if (viewModel.campaigns.isEmpty()) {
            val vm = viewModel
            Objects.toString(vm.charityUseCase)
            // Launched in the view model's scope on the IO dispatcher, so the emission is tied to
            // the view model's lifetime, not the view's.
            vm.viewModelScope.launch(vm.coroutineDispatchers.ioDispatchers()) {
                vm.loadingEvents.emit(true)
            }
        }
    }


}
