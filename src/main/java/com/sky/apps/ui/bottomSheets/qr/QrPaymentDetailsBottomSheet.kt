/*
 * A bottom sheet showing QR payment details. It reads the amount and terminal id from the fragment
 * arguments under the keys "KET_AMOUNT" and "KET_TERMINAL_ID". When an amount is present it is
 * formatted and shown; otherwise the layout is switched into entry mode. initView attaches two
 * text watchers to the amount field and click listeners to the payment and submit buttons. On
 * dismissal the keyboard is hidden before the optional callback and the base dismissal run.
 */
package com.sky.apps.ui.bottomSheets.qr

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.AmountChangeWatcher
import unnamed.AmountTextWatcher
import unnamed.FragmentNavigator
import unnamed.QrPaymentClickListener
import unnamed.QrSubmitClickListener
import unnamed.SheetQrPaymentDetailsBinding
import unnamed.formatAmount

class QrPaymentDetailsBottomSheet(
    private val onDismissCallback: (() -> Unit)? = null
) : BaseBottomSheet() {

    private val tag = QrPaymentDetailsBottomSheet::class.java.simpleName
    /**
     * Assigned in onCreateView before onViewCreated calls initView. initView dereferences it, so
     * that order must hold.
     */
    lateinit var binding: SheetQrPaymentDetailsBinding
    var resultListener: PaymentResultListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(tag, "onCreateView: ")
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sheet_qr_payment_details, container, false)

        // The lifecycle owner is the fragment, so bound LiveData updates follow the sheet's
        // lifecycle rather than its view's.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hidden first, because the amount field may still hold input focus when the sheet closes.
        FragmentNavigator.hideKeyboard(this)
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    private fun initView() {
        Log.d(tag, "initView:")

        // A missing arguments bundle, a missing key or an empty string all give isEnterNeeded
        // true, which turns on entry mode. A value such as "50000" instead goes through
        // formatAmount into tvfAmount. The else branch reads the argument a second time rather
        // than reusing the first read.
        arguments?.getString("KET_AMOUNT")
            .isNullOrEmpty()
            .let { isEnterNeeded ->
                if (isEnterNeeded) {
                    binding.setIsEnterNeeded(true)
                } else {
                    binding.tvfAmount.tvfValue = arguments?.getString("KET_AMOUNT")?.formatAmount()
                }
            }


        binding.btnPayment.setOnClickListener(QrPaymentClickListener(this))
        // Android notifies text watchers in the order they were added, so AmountTextWatcher sees
        // each edit before AmountChangeWatcher, which also receives the sheet.
        binding.edtAmount.addTextChangedListener(AmountTextWatcher())
        binding.edtAmount.addTextChangedListener(AmountChangeWatcher(this))
        // Receives null when the key or the arguments bundle is absent.
        binding.tvfTerminalId.tvfValue = arguments?.getString(
            "KET_TERMINAL_ID"
        )
        binding.btnSubmit.setClickListener(
            QrSubmitClickListener(this)
        )
    }

    interface PaymentResultListener {
        fun onResult(result: String)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
