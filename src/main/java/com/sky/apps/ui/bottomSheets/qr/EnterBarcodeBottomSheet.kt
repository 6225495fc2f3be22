/*
 * A bottom sheet for entering a barcode. It inflates the sheet_enter_barcode layout through data
 * binding and hands the barcode and submit buttons listener objects that receive the sheet itself.
 * It runs an optional callback when dismissed. The binding is set in onCreateView and only read
 * later, in initView, which runs from onViewCreated.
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
import unnamed.BarcodeClickListener
import unnamed.SheetEnterBarcodeBinding
import unnamed.SubmitClickListener

class EnterBarcodeBottomSheet(
    private val onDismissCallback: (() -> Unit)? = null
) : BaseBottomSheet() {

    private val tag = EnterBarcodeBottomSheet::class.java.simpleName
    /**
     * Assigned in onCreateView. Any read before that, such as from a listener created too early,
     * throws UninitializedPropertyAccessException because the property is lateinit.
     */
    lateinit var binding: SheetEnterBarcodeBinding
    /**
     * Set from outside by whoever shows the sheet. It is null until then.
     */
    var resultListener: BarcodeResultListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView:")
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sheet_enter_barcode, container, false)
        // The owner is the sheet itself rather than viewLifecycleOwner, so LiveData-backed
        // expressions in the layout follow the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, while the viewPrefix log in onViewCreated runs once per view
        // creation.
        logScreen(tag, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        logScreen(viewPrefix + tag)
        initView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base class handles the dismissal. It is skipped
        // when the constructor got null.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    private fun initView() {
        Log.d(tag, "initView: ")

        with(binding) {

            // Both listeners take the sheet instance instead of a view, so they can reach its
            // binding and resultListener.
            btnBarcode.setClickListener(BarcodeClickListener(this@EnterBarcodeBottomSheet))

            btnSubmit.setOnClickListener(SubmitClickListener(this@EnterBarcodeBottomSheet))
        }

    }

    /**
     * A one-method callback carrying a single string result. resultListener holds at most one
     * instance.
     */
    interface BarcodeResultListener {
        fun onResult(result: String)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
