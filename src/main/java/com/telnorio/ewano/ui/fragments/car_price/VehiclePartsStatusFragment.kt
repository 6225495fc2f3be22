/*
 * Shows the selected car's body parts twice, as two horizontal one-row lists, and both lists are
 * filled from the same viewModel.items. The container calls showParts when its pager reaches this
 * page. Each list's row holder is built with kind 0 or 1, and that kind decides whether a checked
 * part goes into selectedParts or otherParts. UpdateStatus events from the view model's shared
 * flow replace a part in viewModel.items with a copy carrying a new title, and then in any adapter
 * list that holds it.
 */
package com.telnorio.ewano.ui.fragments.car_price

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.carprice.SpacingItemDecoration
import app.carprice.VehiclePartsStatusHolder
import app.ui.adapter3.MultiTypeAdapter
import app.carprice.loadCarBody
import com.telnorio.ewano.databinding.FragmentVehiclePartsStatusBinding
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehiclePartsStatusFragment : Hilt_VehiclePartsStatusFragment(R.layout.fragment_vehicle_parts_status) {
    private val logTag = "VehiclePartsStatusFragment"
    private val binding by viewBinding(FragmentVehiclePartsStatusBinding::bind)
    val viewModel: VehiclePartsStatusViewModel by viewModels()
    private val firstList = ArrayList<Any>()
    private val secondList = ArrayList<Any>()
    /** The parts checked in the first (painted) and second (replaced) list (VehiclePartsCheckListener). */
    val selectedParts = ArrayList<CarBodyInquiryEntity>()
    val otherParts = ArrayList<CarBodyInquiryEntity>()
    val allRequests get() = selectedParts
    val allCallbacks get() = otherParts
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One span in horizontal orientation gives a single row that scrolls sideways.
        binding.rvFirstCaption.layoutManager =
            StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        binding.rvFirstCaption.adapter = firstAdapter
        // The spacing is a tenth of the screen width, so a 1080-pixel-wide screen gets 108 pixels.
        binding.rvFirstCaption.addItemDecoration(
            SpacingItemDecoration(
                spacing = requireContext().resources.displayMetrics.widthPixels / 10,
                type = 0
            )
        )
        binding.rvSecondCaption.layoutManager =
            StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        binding.rvSecondCaption.adapter = secondAdapter
        binding.rvSecondCaption.addItemDecoration(
            SpacingItemDecoration(
                spacing = requireContext().resources.displayMetrics.widthPixels / 10,
                type = 0
            )
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is a MutableSharedFlow with no replay, so only events emitted while this
            // collector runs reach the lists.
            viewModel.flowHolder.collect { event ->
                when (event) {
                    is VehiclePartsStatusEventType.UpdateStatus -> {
                        // Replace the changed part with its new title
                        val index = viewModel.items.indexOf(event.carPartItem)
                        if (index >= 0) {
                            viewModel.items[index] =
                                event.carPartItem.copy(title = event.newTitle)
                            // Both adapters are searched because the same part object appears in
                            // both lists.
                            listOf(firstAdapter, secondAdapter).forEach { adapter ->
                                @Suppress("UNCHECKED_CAST")
                                val list = adapter.items as ArrayList<Any>
                                val position = list.indexOf(event.carPartItem)
                                if (position >= 0) {
                                    list[position] = viewModel.items[index]
                                    adapter.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the body parts of the car [carCode] (once: the view model keeps them) and lists them
     * in both lists, the painted and the replaced parts.
     */
    fun showParts(carCode: String) {
        // This uses viewLifecycleOwner, so it may only be called while the page has a view;
        // otherwise the Fragment throws.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadCarBody(carCode)
            listOf(firstAdapter, secondAdapter).forEach { adapter ->
                @Suppress("UNCHECKED_CAST")
                (adapter.items as ArrayList<Any>).apply { clear(); addAll(viewModel.items) }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The adapters are built before any view exists; a checked row goes to selectedParts (first
     * list) or otherParts (second list) through VehiclePartsCheckListener.
     */
    private val firstAdapter = MultiTypeAdapter(VehiclePartsStatusHolder(this, 0))
    private val secondAdapter = MultiTypeAdapter(VehiclePartsStatusHolder(this, 1))

}
