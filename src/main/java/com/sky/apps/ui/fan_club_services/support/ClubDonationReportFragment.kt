/*
 * Shows the fan donation report as a vertical list fed by the view model's replayed state.
 * onViewCreated sets up the toolbar and a state collector, attaches a layout manager and a
 * combined adapter, then adds a logging collector and the scroll listener. Both collectors run in
 * the view lifecycle scope, so they stop when the view is destroyed.
 */
package com.sky.apps.ui.fan_club_services.support

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.DonationBackClickListener
import unnamed.DonationReportAdapter
import unnamed.DonationScrollListener
import unnamed.DonationSectionAdapter

@AndroidEntryPoint
class ClubDonationReportFragment : Fragment() {

    private val TAG = ClubDonationReportFragment::class.java.simpleName
    private val viewModel: ClubDonationReportViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView for that reason.
     */
    private val donationReportAdapter = DonationReportAdapter()

    override fun onDestroyView() {
        // Done before super.onDestroyView, while requireView still returns the view being torn
        // down.
        requireView().findViewById<RecyclerView>(R.id.donationReportRv).adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")

        initViews()

        initRecyclerViewAndAdapter()

        getDonationReport()

        initObservers()
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.fan_donation_reports)
        requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener(DonationBackClickListener(this))
        viewLifecycleOwner.lifecycleScope.launch {
            // Because state replays its last value, this collector receives the latest report at
            // once, including after the view is recreated.
            viewModel.state.collect { state ->
                donationReportAdapter.updateItems(state.responseState)
            }
        }
    }


    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
    }

    private fun initRecyclerViewAndAdapter() {
        Log.d(TAG, "initRecyclerViewAndAdapter: ")
        requireView().findViewById<RecyclerView>(R.id.donationReportRv).layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The RecyclerView is given whatever combine returns, not donationReportAdapter itself,
        // while the collector in initViews still pushes updates through donationReportAdapter.
        requireView().findViewById<RecyclerView>(R.id.donationReportRv).adapter = donationReportAdapter.combine(DonationSectionAdapter(), DonationSectionAdapter())
    }

    private fun getDonationReport() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A second collector on the same state that only logs each value.
            viewModel.state.collect { state ->
                Log.d(TAG, "DonationReportState: $state")
            }
        }

        requireView().findViewById<RecyclerView>(R.id.donationReportRv).addOnScrollListener(DonationScrollListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(TAG, "onCreateView: ")
        return inflater.inflate(R.layout.fragment_club_donation_reports, container, false)
    }
}
