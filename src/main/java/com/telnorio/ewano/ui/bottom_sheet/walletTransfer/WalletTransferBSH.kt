/*
 * Shows a bottom sheet where the user types a mobile number or picks one from past transfers
 * passed in the "history_list" argument. onCreateView checks the layout and builds _binding.
 * onViewCreated loads the history, preselects its first entry, and either fills or hides the
 * history list. It also keeps the confirm button enabled only while the number input holds a
 * number. The confirm click goes to a ClickDispatcher, and dismiss() hides the keyboard before
 * closing. selectedPosition, selectedHistory and transferHandler are public mutable state that
 * other code can set and read.
 */
package com.telnorio.ewano.ui.bottom_sheet.walletTransfer

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.BottomSheetWalletTransferBinding
import com.telnorio.ewano.databinding.SheetHandleBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.profile.WalletTransferHistoryEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import com.telnorio.ewano.util.view.MobileInputLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import handlers.TransferHandler
import app.topup.TopUpDelegateProvider
import app.ui.delegates.DelegateAdapter
import wallettransfer.sheet.NO_OP
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone

class WalletTransferBSH : BaseBottomSheet() {

    /**
     * Built on first access by invoking the TopUpDelegateProvider result and casting it. The cast
     * throws ClassCastException if that result is not a DelegateAdapter.
     */
    val adapter: DelegateAdapter by lazy {
        TopUpDelegateProvider(this, 11)() as DelegateAdapter
    }
    private var _binding: BottomSheetWalletTransferBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so callbacks that touch it must not outlive
     * the view.
     */
    val binding get() = _binding!!
    /**
     * Starts at 0, the same row whose entry onViewCreated preselects as selectedHistory.
     */
    var selectedPosition: Int = 0
    /** The selected row under the name CreditSupportAction 3 uses. */
    var index: Int get() = selectedPosition; set(value) { selectedPosition = value }
    /**
     * Stays null when the history list is empty; otherwise it becomes the first entry when the
     * view is created.
     */
    var selectedHistory: WalletTransferHistoryEntity? = null
    var transferHandler: TransferHandler? = null
    override val TAG = WalletTransferBSH::class.java.simpleName
    /**
     * Empty until onViewCreated reads the arguments.
     */
    var historyList: List<WalletTransferHistoryEntity> = emptyList()
    private val type = NO_OP

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val sheetLayout = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applied on every show, so the sheet opens fully expanded rather than at its peek height.
        sheetLayout.setOnShowListener {
            sheetLayout.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return sheetLayout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(2131558503, container, false)
        // id of the first required child that is missing, reported below
        var missingId = 2131362280
        // Each step sets missingId before its lookup, so the thrown message names the first view
        // that is absent. The scroll view and the two text views are only checked; the binding
        // keeps the root, the button, the input and the list.
        val includedView = ViewBindings.findChildViewById<View>(view, 2131362280)
        if (includedView != null) {
            SheetHandleBinding.bind(includedView)
            missingId = 2131362559
            val confirmButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362559)
            if (confirmButton != null) {
                missingId = 2131363092
                val mobileInput = ViewBindings.findChildViewById<MobileInputLayout>(view, 2131363092)
                if (mobileInput != null) {
                    missingId = 2131363599
                    val phoneNumbersRv = ViewBindings.findChildViewById<RecyclerView>(view, 2131363599)
                    if (phoneNumbersRv != null) {
                        missingId = 2131363778
                        if (ViewBindings.findChildViewById<ScrollView>(view, 2131363778) != null) {
                            missingId = 2131364112
                            if (ViewBindings.findChildViewById<TextView>(view, 2131364112) != null) {
                                missingId = 2131364298
                                if (ViewBindings.findChildViewById<TextView>(view, 2131364298) != null) {
                                    val root = view as ConstraintLayout
                                    _binding = BottomSheetWalletTransferBinding(root, confirmButton, mobileInput, phoneNumbersRv)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun dismiss() {
        // Hides the keyboard before closing, so it does not stay open over the screen underneath.
        hideKeyboardInFragment()
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)

        // The typed getParcelableArrayList overload exists from API 33; older versions use the
        // deprecated untyped call. Either way, a null arguments Bundle or a missing key gives an
        // empty list.
        val list: List<WalletTransferHistoryEntity> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                "history_list",
                WalletTransferHistoryEntity::class.java
            ) ?: emptyList()
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<WalletTransferHistoryEntity>("history_list") ?: emptyList()
        }
        historyList = list
        // With an empty list, selectedHistory keeps its previous value, which is null on first
        // creation.
        if (list.isNotEmpty()) {
            selectedHistory = historyList.first()
        }

        // The typed number (or the history entry it matches) goes to the screen, then the sheet closes (ClickDispatcher 6).
        binding.confirmTransferButton.setOnClickListener(app.qrscanner.ClickDispatcher(this, 6))
        if (historyList.isNotEmpty()) {
            binding.phoneNumbersRv.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // toList() gives the adapter its own copy of the history list.
            adapter.setItems(historyList.toList())
            binding.phoneNumbersRv.adapter = adapter
        } else {
            // With no history the list view is hidden and no layout manager or adapter is set on
            // it.
            binding.phoneNumbersRv.makeGone()
        }

        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed. A null
        // value disables confirm; until the first value arrives, the button keeps its layout
        // state.
        binding.mobileNumberInput.phoneNumberLiveData.observe(viewLifecycleOwner) { phoneNumber ->
            binding.confirmTransferButton.isEnabled = phoneNumber != null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // After this, binding must not be read until onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }
}
