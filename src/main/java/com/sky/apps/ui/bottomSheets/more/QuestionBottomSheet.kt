/*
 * Shows a two-button confirmation sheet whose title, message and button labels come from string
 * arguments, and reports the user's choice through the fragment result API. onCreateView inflates
 * the data-binding layout, and then onViewCreated calls initView, so binding is set before
 * initView reads the arguments and wires the buttons. Each button posts one result under
 * KEY_RESULT_CALLBACK, with KEY_RESULT_OK or KEY_RESULT_CANCEL under DIALOG_KEY_RESULT, and then
 * dismisses the sheet.
 */
package com.sky.apps.ui.bottomSheets.more

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.SheetQuestionBinding

class QuestionBottomSheet : BaseBottomSheet() {

    lateinit var binding: SheetQuestionBinding
    val TAG: String = QuestionBottomSheet::class.java.simpleName

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")

        initView()

    }

    private fun initView() {
        Log.d(TAG, "initView: ")
        // If the argument bundle or a key is missing, the value is null and the view shows no
        // text; it does not fail.
        binding.txtTitle.text = arguments?.getString("KEY_TITLE")
        binding.txtMessage.text = arguments?.getString("KEY_MESSAGE")
        binding.btnOk.text = arguments?.getString("KEY_OK_BUTTON_TITLE")
        binding.btnCancel.text = arguments?.getString("KEY_CANCEL_BUTTON_TITLE")
        // Any non-empty value under KEY_HIDE_CANCEL_BUTTON hides the cancel button
        var hideCancel = arguments?.getString("KEY_HIDE_CANCEL_BUTTON")
        if (hideCancel.isNullOrEmpty()) {
            binding.btnCancel.visibility = View.VISIBLE
        } else {
            binding.btnCancel.visibility = View.GONE
        }

        binding.btnOk.setOnClickListener {
            // Only these two taps post a result, so closing the sheet any other way sends nothing
            // to the listener.
            setFragmentResult(
                KEY_RESULT_CALLBACK,
                bundleOf(DIALOG_KEY_RESULT to KEY_RESULT_OK)
            )
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            setFragmentResult(
                KEY_RESULT_CALLBACK,
                bundleOf(DIALOG_KEY_RESULT to KEY_RESULT_CANCEL)
            )
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.d(TAG, "onCreateView: ")
        // attachToRoot is false because the framework attaches the view that is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.sheet_question, container, false)
        binding?.lifecycleOwner = this
        return binding.root
    }

}
