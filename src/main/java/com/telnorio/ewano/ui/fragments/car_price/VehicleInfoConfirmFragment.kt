package com.telnorio.ewano.ui.fragments.car_price

import app.ui.adapter.InfoListAdapter
import com.telnorio.ewano.core.data.source.entity.car_price.CarInfoEntityAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.FragmentVehicleInfoConfirmBinding
import app.ui.dialog.viewBinding

/**
 * Shows the collected vehicle info in three lists; only rootRv gets the adapter, the other two get
 * a layout manager only.
 */
class VehicleInfoConfirmFragment : Hilt_VehicleInfoConfirmFragment(2131558685) {

    private val binding by viewBinding(FragmentVehicleInfoConfirmBinding::bind)
    private val pendingItems = ArrayList<Any>()
    private val selectedItems = ArrayList<Any>()
    private val extraItems = ArrayList<Any>()
    /**
     * Built with the fragment, not per view, so the same adapter instance is attached each time
     * the view is recreated.
     */
    private val adapter = InfoListAdapter(3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootRv.layoutManager = LinearLayoutManager(requireContext())
        binding.rootRv.adapter = adapter

        binding.selectedRv.layoutManager = LinearLayoutManager(requireContext())
        binding.extraRv.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onDestroyView() {
        // Bound anew: the cached binding is already dropped, and reading it now would keep this view.
        FragmentVehicleInfoConfirmBinding.bind(requireView()).rootRv.adapter = null
        super.onDestroyView()
    }

    /** Lists the entered car's details (title and value per row) for the user to confirm. */
    fun showInfo(items: List<CarInfoEntityAdapter>) = adapter.update(items)
}
