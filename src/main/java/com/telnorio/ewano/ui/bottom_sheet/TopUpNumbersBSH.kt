/*
 * Lets the user pick a top-up phone number from a history list or type one in. onViewCreated reads
 * the "history_list" and "prefix_list" arguments and preselects the first history entry. History
 * rows come from a lazily built DelegateAdapter. The typed number drives the confirm button. When
 * the typed number matches a history entry after that entry's first three characters are dropped,
 * the entry is reported through onNumberSelected and the sheet closes. presenter must be assigned
 * before such a match.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.violation.ViewCallbackAdapter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.telnorio.ewano.databinding.BottomSheetTopUpNumbersBinding

import app.helpers.makeGone
import app.helpers.hideKeyboardInFragment

import app.ui.delegates.DelegateAdapter

class TopUpNumbersBSH : BaseBottomSheet() {

    override val TAG = TopUpNumbersBSH::class.java.simpleName
    var historyList: List<PhoneNumbersHistoryEntity> = emptyList()
    /**
     * Prefix and flag pairs handed unchanged to the input layout's prefixes.
     */
    private var prefixList: List<Pair<String, Boolean>> = emptyList()

    var _binding: BottomSheetTopUpNumbersBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    val binding: BottomSheetTopUpNumbersBinding get() = _binding!!
    var selectedIndex = 0
    /**
     * Holds the first history entry after view creation, or null when the history is empty.
     */
    var selectedPhoneNumber: PhoneNumbersHistoryEntity? = null
    lateinit var presenter: ViewCallbackAdapter
    /** The picked history entry and the number callback (the presenter), as the confirm click (ClickDispatcher kind 18) names them. */
    var historyListSelect by ::selectedPhoneNumber
    /**
     * Reads the lateinit presenter, so it throws if called before presenter is assigned.
     */
    val onChooseNumber: ViewCallbackAdapter? get() = presenter
    /** Takes the chosen number and its history entry (the top-up screen's replaceNewPhoneNumber). */
    var onNumberSelected: ((String, PhoneNumbersHistoryEntity?) -> Unit)? = null
    /** The sheet as the older pick body (app.cardselection.DispatchLambda 8) names its view model. */
    val viewModel get() = this

    /** Reports a typed number that matches a history entry to the screen that opened the sheet. */
    private fun ViewCallbackAdapter.resultTopUpNumber(entity: PhoneNumbersHistoryEntity) = onNumberSelected?.invoke(entity.number, entity)

    private val onDismissAction: () -> Unit = {}

    /**
     * On show, the sheet forces the material bottom-sheet container into the expanded state, so
     * the whole list is visible without dragging; if the container is not found, the default state
     * stays.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            val sheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            sheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetTopUpNumbersBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Runs before super so an open keyboard is closed as the sheet goes away.
        hideKeyboardInFragment()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view from being held by this fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).logScreenView(TAG)

        // The typed getParcelableArrayList(key, Class) exists from API 33; older devices use the
        // untyped form. In both branches prefix_list must be present, because a missing value
        // fails the non-null cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            historyList = arguments?.getParcelableArrayList(
                "history_list",
                PhoneNumbersHistoryEntity::class.java
            ) ?: emptyList()
            prefixList = arguments?.getSerializable("prefix_list")
                    as ArrayList<Pair<String, Boolean>>
        } else {
            historyList =
                arguments?.getParcelableArrayList<PhoneNumbersHistoryEntity>("history_list") ?: emptyList()
            prefixList = arguments?.getSerializable("prefix_list")
                    as ArrayList<Pair<String, Boolean>>
        }

        if (historyList.isNotEmpty()) selectedPhoneNumber = historyList.first()

        binding.closeButton.setOnClickListener { dismiss() }

        // An empty history hides the list entirely, and no adapter is created.
        if (historyList.isNotEmpty()) {
            binding.phoneNumbersRv.setLayoutManager(LinearLayoutManager(context))
            // The same lazily created adapter receives the items and is then set on the list.
            getAdapter().setItems(historyList.toList())

            binding.phoneNumbersRv.setAdapter(getAdapter())
        } else {
            binding.phoneNumbersRv.makeGone()
        }

        binding.topUpInputLayout.prefixes = prefixList
        // A complete number turns the confirm on (UiActionLambda kind 20); the confirm reports it (ClickDispatcher kind 18).
        binding.topUpInputLayout.phoneNumberLiveData.observe(viewLifecycleOwner) { cylavan.nav.UiActionLambda(this, 20)(it) }
        binding.confirmButton.setOnClickListener(addplate.ClickDispatcher(this, 18))

        // This is a second observer on the same LiveData, so both this one and the confirm-button
        // observer run for each value.
        binding.topUpInputLayout.phoneNumberLiveData.observe(
            viewLifecycleOwner,
            Observer<String> { phone ->
                if (phone.isNotEmpty()) {
                    // The first matching entry wins. For example, a stored "0012345" is compared
                    // as "2345", so typing "2345" selects it. Stored numbers shorter than three
                    // characters make substring throw.
                    historyList.find { it.number.substring(3) == phone }?.let {
                        // Passes the entry's number and the entry to onNumberSelected, if one is
                        // set, and the sheet then closes either way.
                        presenter.resultTopUpNumber(it)
                        dismiss()
                    }
                }
            },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissAction()
        super.onDismiss(dialog)
    }

    /**
     * Built on first use, so requireContext inside DelegateAdapter runs only once the fragment is
     * attached.
     */
    private val adapterLazy =
        lazy {
            DelegateAdapter(this)
        }

    fun getAdapter(): DelegateAdapter {
        return adapterLazy.value
    }
}

/** The sheet's history rows (PhoneNumberHistoryAdapter); a pick goes back to the sheet (CallbackDispatcher kind 9). */
fun DelegateAdapter(sheet: TopUpNumbersBSH) =
    DelegateAdapter(phonenumbers.PhoneNumberHistoryAdapter(sheet.requireContext(), app.violation.CallbackDispatcher(sheet, 9)))
