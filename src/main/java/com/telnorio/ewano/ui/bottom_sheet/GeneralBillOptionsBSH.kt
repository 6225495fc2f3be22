/*
 * Offers three actions for one saved bill (inquiry, edit and delete) and forwards the chosen one
 * to the caller's callback. The sheet keeps no state beyond the bill and its view binding, and
 * each click reports its choice before it dismisses the sheet.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.data.enums.BillCallbackType
import com.telnorio.ewano.databinding.BshBillOptionBinding
import com.telnorio.ewano.ui.activity.MainActivity
import app.helpers.setDebouncedClickListener

/**
 * Menu sheet for one bill. Each option hands the chosen BillCallbackType and the same bill to callback, then
 * dismisses, so the caller does the actual work.
 */
class GeneralBillOptionsBSH(
    val bill: BillHistoryEntity,
    val callback: (BillCallbackType, BillHistoryEntity) -> Unit
) : BaseBottomSheet() {
    override val TAG = GeneralBillOptionsBSH::class.java.simpleName
    private var _binding: BshBillOptionBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only after onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BshBillOptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)

        binding.apply {
            // The callback runs synchronously inside the click, so anything the caller opens from
            // it is started before this sheet is dismissed.
            clInquiryBill.setDebouncedClickListener {
                callback(BillCallbackType.inquiry, bill)
                dismiss()
            }

            clEditBill.setDebouncedClickListener {
                callback(BillCallbackType.edit, bill)
                dismiss()
            }

            clDeleteBill.setDebouncedClickListener {
                callback(BillCallbackType.delete, bill)
                dismiss()
            }
        }
    }


}
