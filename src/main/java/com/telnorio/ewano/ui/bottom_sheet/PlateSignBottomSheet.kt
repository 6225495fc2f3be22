/*
 * Shows the plate sign choices as a four-column grid in a bottom sheet stretched to full height.
 * onCreateDialog resizes the sheet container once the dialog is shown. onCreateView inflates the
 * layout, checks the required child views one by one and builds the binding, throwing if any view
 * is absent. onViewCreated then logs the screen, attaches the lazy adapter and fills it with one
 * PlateSign per key of the use case's plateSigns map, so it depends on the binding that
 * onCreateView set.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.EmptyConsumer
import app.ui.callbacks.PlateTextCallback
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.PlateSignBinding
import com.telnorio.ewano.core.data.source.entity.car.PlateSign
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.delegates.DelegateAdapter
import app.belbero.CallbackDispatcher
import ui.platesign.PlateSignAdapter

@AndroidEntryPoint
class PlateSignBottomSheet(val callback: PlateTextCallback) : Hilt_PlateSignBottomSheet()  {

    /**
     * Assigned only after every required view is found; reading it before onCreateView returns
     * throws.
     */
    private lateinit var binding: PlateSignBinding
    /**
     * Fragment-scoped view model; only its plateUseCase is read here, to fill the grid.
     */
    val viewModel by viewModels<PlateSignBottomSheetVM>()

    private val adapter by lazy {
        // Built lazily on first use in onViewCreated; a tapped sign goes through the dispatcher's
        // case 25 to the callback given at construction.
        DelegateAdapter().addDelegate(PlateSignAdapter(requireContext(), CallbackDispatcher(this, 25)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val parentLayout =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // findViewById can return null, and then the height is simply left unchanged.
            parentLayout?.let { bottomSheet ->
                val layoutParams = bottomSheet.layoutParams
                // MATCH_PARENT makes the sheet as tall as its parent; the params are assigned back
                // on the next line so the view applies the new height.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.plate_sign, container, false)
        // id reported when a required view is missing
        var missingId = R.id.andmore
        // Before each lookup, missingId is moved to the id about to be checked, so the exception
        // names the first absent view; if recyclerView is null, missingId is R.id.recyclerView at
        // the throw.
        val andmore = view.let {
            ViewBindings.findChildViewById<View>(it, R.id.andmore)
        }
        if (andmore != null) {
            EmptyConsumer.bind(andmore)
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                missingId = R.id.saudiArabia
                // saudiArabia is only checked for presence; the binding keeps just the root and
                // the recycler view.
                val saudiArabia = ViewBindings.findChildViewById<TextView>(view, R.id.saudiArabia)
                if (saudiArabia != null) {
                    // Throws ClassCastException if the layout root is not a ConstraintLayout.
                    val root = view as ConstraintLayout
                    binding = PlateSignBinding(root, recyclerView)
                    return root
                } }
        }
        // Reached only when one of the lookups above returned null.
        view.let {
            val resourceName = it.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).logScreenView("PlateSignBSH")
        binding.recyclerView.apply {
            // Four columns, so ten signs fill rows of 4, 4 and 2.
            layoutManager = GridLayoutManager(this@PlateSignBottomSheet.context, 4)
        }
        binding.recyclerView.adapter = adapter
        // Signs appear in the iteration order of the plateSigns key set, and each key becomes one
        // PlateSign.
        adapter.submitList(
            viewModel.plateUseCase.plateSigns.keys.map { PlateSign(it) }
        )
    }
}
