package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.databinding.BottomSheetPackagesNumbersBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.delegates.DelegateAdapter
import app.packages.PackagesFragmentLambda
import app.violation.ViewCallbackAdapter

/**
 * Collects a prefix and a typed number, sends the result to phoneNumberCallback, and calls
 * onDismissCallback on every dismissal.
 */
class PackagesNumbersBSH(private val list: List<Any>, private val prefixes: List<String>, private val phoneNumberCallback: ViewCallbackAdapter, private val onDismissCallback: PackagesFragmentLambda) :
    BaseBottomSheet() {
    override val TAG = this::class.java.simpleName
    var _binding: BottomSheetPackagesNumbersBinding? = null
    val adapter by lazy { DelegateAdapter() }
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    val binding get() = _binding!!

    var selectedIndex = -1
    var selectedNumber = ""
    /** The picked history row and its number, as the history callback (CallbackDispatcher kind 8) names them. */
    var selectedPosition by ::selectedIndex
    var selectedMsisdn by ::selectedNumber
    /** The history rows, as the history pick (CallbackDispatcher kind 8) reads them. */
    val items get() = list.filterIsInstance<com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel>()
    /** The same rows and list adapter, as the typing handler (SwitchObserver kind 6) names them. */
    val packages get() = items
    val numbersAdapter get() = adapter
    /** The picked history row's operator: the line type the confirm action (ClickDispatcher kind 15) hands on with the number. */
    val SIMCardType get() = items.getOrNull(selectedIndex)?.mno
    /** Hands the chosen number and its line type to the opener (the number callback). */
    fun onChooseNumber(number: String, type: String?) = phoneNumberCallback.invoke(number, type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The history rows; a pick goes back to this sheet (CallbackDispatcher kind 8).
        adapter.addDelegate(app.packagefilter.PackageHistoryAdapter(app.violation.CallbackDispatcher(this, 8)))
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Deferred to the show listener so bottomSheet() runs only once the dialog is shown.
        dialog.setOnShowListener {
            bottomSheetDialog.bottomSheet()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetPackagesNumbersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).logScreenView(TAG)

        // every prefix starts out unselected
        binding.liveData.setPrefixes(prefixes.map { it to false })
        binding.liveData.restrictionForCharge = false
        // Observed with viewLifecycleOwner so the observer stops when the view is destroyed and
        // never touches a cleared binding.
        binding.liveData.phoneNumberLiveData.observe(viewLifecycleOwner) {
            binding.liveData.isInputValid = it
        }

        binding.liveData.errorTxt = getString(R.string.invalid_number)

        binding.changeBtn.setOnClickListener {
            val mobileNo = binding.liveData.mobileNumber()
            val prefix = binding.liveData.selectedPrefix()
            // The prefix is prepended only when a number was typed and a prefix is selected, e.g.
            // prefix "0912" with "3456789" sends "09123456789"; otherwise fullMobile() is sent as
            // is.
            if (mobileNo.isNotEmpty() && prefix != null) {
                phoneNumberCallback.onClick("$prefix$mobileNo")
            } else {
                phoneNumberCallback.onClick(binding.liveData.fullMobile())
            }
            // Dismissing reaches onDismiss, so onDismissCallback runs after the number is
            // delivered.
            dismiss()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PackagesNumbersBSH.adapter
        }

        adapter.submitList(list)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }

}

/** Opens the dialog's sheet fully (its design_bottom_sheet view), once the dialog is shown. */
fun BottomSheetDialog.bottomSheet() {
    findViewById<android.widget.FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
        com.google.android.material.bottomsheet.BottomSheetBehavior.from(it).state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }
}

/** Hands the chosen number to the sheet's opener (its number callback). */
private fun ViewCallbackAdapter.onClick(number: String) = invoke(number, null)

/** The number field and its confirm button, under the names this sheet reads them by (the dispatchers read numberInput/confirmButton). */
private val BottomSheetPackagesNumbersBinding.liveData get() = numberInput
private val BottomSheetPackagesNumbersBinding.changeBtn get() = confirmButton
