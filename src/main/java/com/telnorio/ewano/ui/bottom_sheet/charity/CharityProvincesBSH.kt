/*
 * Lets the user pick one entry from a list of charity city models and reports the chosen position
 * to the caller only when the confirm button is tapped. A row tap in the adapter stores the
 * position in selectedPosition, enables confirm and redraws the list. Confirm then passes that
 * stored position to itemClick. When initialPosition is a real position, that entry starts
 * selected and confirm starts enabled. Otherwise confirm stays disabled until the first row tap.
 */
package com.telnorio.ewano.ui.bottom_sheet.charity

import ui.charity.CharityListAdapter
import com.telnorio.ewano.core.data.source.entity.charity.CharityCitiesLocalModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.CharityProvincesBinding
import app.helpers.setDebouncedClickListener

@AndroidEntryPoint
class CharityProvincesBSH(
    private val list : ArrayList<CharityCitiesLocalModel>,
    private val initialPosition: Int ,
    val itemClick : (Int) -> Unit,
) : Hilt_CharityProvincesBSH() {

    private var _binding: CharityProvincesBinding? = null
    /**
     * Non-null view over _binding that throws if read before onCreateView has assigned it.
     */
    val binding get() = _binding!!

    /** A sheet whose pick runs a split-out dispatcher (its result is not used). */
    constructor(list: ArrayList<CharityCitiesLocalModel>, initialPosition: Int, itemClick: app.ui.lambda.DispatchLambda) :
        this(list, initialPosition, { position: Int -> itemClick(position); Unit })

    override val TAG = "CharityProvincesBSH"
    lateinit var adapter: CharityListAdapter

    /**
     * RecyclerView.NO_POSITION (-1) means nothing is selected, and the confirm handler checks for
     * it.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CharityProvincesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireActivity() as MainActivity).logScreenView(TAG)

        // A row tap records the position, enables confirm and rebinds every row so the selection
        // mark moves. Nothing in this callback disables confirm again. For example, with
        // initialPosition 1, a tap on row 2 sets selectedPosition to 2, and confirm then sends
        // itemClick(2).
        adapter = CharityListAdapter(list, {
            selectedPosition = it
            if (selectedPosition != RecyclerView.NO_POSITION) {
                binding.confirmBtn.isEnabled = true
            }
            adapter.notifyDataSetChanged()
        }, initialPosition = initialPosition)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Confirm starts enabled only when an entry is preselected.
        binding.confirmBtn.isEnabled = initialPosition != RecyclerView.NO_POSITION
        if (initialPosition != RecyclerView.NO_POSITION) {
            selectedPosition = initialPosition
            adapter.notifyDataSetChanged() // اعمال انتخاب اولیه در آداپتور
        }

        // The guard keeps NO_POSITION from ever reaching itemClick, and the debounce limits how
        // often repeated taps run the handler.
        binding.confirmBtn.setDebouncedClickListener {
            if (selectedPosition != RecyclerView.NO_POSITION) {
                itemClick(selectedPosition)
            }
        }
    }

}
