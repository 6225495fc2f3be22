package com.telnorio.ewano.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.transaction.adapter.TransactionItemAdapter
import com.telnorio.ewano.databinding.BottomSheetTransactionDetailsBinding
import app.helpers.formatPersianNumber
import app.ui.dialog.RecyclerViewUtils

import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionBalancesEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet listing the balance lines of one wallet transaction, with an optional button that
 * hands transactionId back to the caller to show its receipt. The defaults give the fragment
 * manager the no-argument constructor it recreates the sheet with; a recreated sheet lists no
 * lines and has no callback.
 */
class TransactionDetailsBSH(
    private val transactionId: String = "",
    private val transactionDetail : WalletTransactionBalancesEntity = WalletTransactionBalancesEntity(emptyList(), 0, false),
    private val onShowReceiptCallback : (String)-> Unit = {},
) : BaseBottomSheet() {

    lateinit var binding: BottomSheetTransactionDetailsBinding
    lateinit var transactionItemAdapter: TransactionItemAdapter
    override val TAG:String = "TransactionDetailsBSH"
    /** The receipt action and the id it is shown for, as the click dispatcher (kind 19) calls them. */
    val onDownloadClick get() = onShowReceiptCallback
    val transactionEntity get() = transactionId
    /** The filter results' form: [status] hears whether a bill was edited; this sheet edits none, so its action reports false. */
    constructor(serial: String, data: WalletTransactionBalancesEntity, status: (Boolean, com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBill?) -> Unit) :
        this(serial, data, { status(false, null) })



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Caps the sheet at 70% of screen height; on a 2000 px tall display maxHeight becomes 1400
        // px, and longer lists scroll inside it.
        val desiredHeightInPixels = (resources.displayMetrics.heightPixels * 0.7).toInt()
        dialog.behavior.maxHeight = desiredHeightInPixels
        // With collapsing skipped, the sheet opens straight to its expanded height instead of
        // stopping at a peek height.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTransactionDetailsBinding.inflate(layoutInflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the sheet is hosted by any activity other than
        // MainActivity.
        var activity = requireActivity() as MainActivity
        activity.logScreenView(TAG)
        // GONE rather than INVISIBLE, so a hidden receipt button also gives up its layout space.
        binding.actionButton.visibility = if(transactionDetail.visibleReceipt) View.VISIBLE else View.GONE
        transactionItemAdapter = TransactionItemAdapter(transactionDetail.balances)
        binding.itemsList.apply {
            adapter = transactionItemAdapter
            invalidate()
        }

       // The same totalAmount is shown twice: secondText gets its digits through
       // formatPersianNumber, firstText gets the text from RecyclerViewUtils.amountText.
       binding.secondText.text =
           transactionDetail.totalAmount.toString().formatPersianNumber()
       binding.firstText.text = RecyclerViewUtils.amountText(requireContext(),
           transactionDetail.totalAmount)

        binding.actionButton.setOnClickListener {
            onShowReceiptCallback.invoke(transactionId)
        }
    }
}
