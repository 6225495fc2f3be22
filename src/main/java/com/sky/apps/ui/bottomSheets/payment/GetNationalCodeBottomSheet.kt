/*
 * Asks for a national code in a text field, checks it as the user types, and on confirm stores it
 * in the shared preferences held by its view model. onCreateView inflates the binding;
 * onViewCreated then logs an event, runs initView to wire the field, the policy link and the
 * confirm button, and runs initObservers to watch the view model's state. A Success state that
 * carries true calls the optional callback's onConfirm and dismisses the sheet; false, or any
 * other state, shows a toast. updateNationalCodeInputStatus is the one place that switches the
 * field between its valid look and its error look.
 */
package com.sky.apps.ui.bottomSheets.payment

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.ui.base.BaseBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import unnamed.SheetGetNationalCodeBinding

@AndroidEntryPoint
class GetNationalCodeBottomSheet : BaseBottomSheet() {

    /**
     * The host sets this through callback. Because it is nullable, a sheet shown without one still
     * dismisses on success but notifies nobody.
     */
    interface NationalCodeCallback {
        fun onConfirm()
    }

    var callback: NationalCodeCallback? = null

    lateinit var binding: SheetGetNationalCodeBinding
    val TAG: String = GetNationalCodeBottomSheet::class.java.simpleName

    private val viewModel: GetNationalCodeBottomSheetVM by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        logEvent(tagPrefix + TAG)

        initView()
        initObservers()

    }

    override fun onResume() {
        super.onResume()
        logScreen(TAG, true)
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")

        // The observer is bound to viewLifecycleOwner, so it is removed when the sheet's view is
        // destroyed. The Success payload is cast to Boolean without a check, so it must hold a
        // Boolean or the cast throws.
        viewModel.state.observe(viewLifecycleOwner, { response ->
            when (response) {
                is ResponseState.Success -> {
                    if (response.t as Boolean) {
                        callback?.onConfirm()
                        dismiss()
                    } else {
                        this.viewCreatedToast("کد ملی معتبر نمی باشد لطفا اصلاح کنید")
                    }
                }

                else -> {
                    // When a non-success state has no error message, the toast falls back to empty
                    // text.
                    this.viewCreatedToast(response.getErrorMessage() ?: "")
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sheet_get_national_code,
                container,
                false
            )
        binding?.lifecycleOwner = this
        return binding.root
    }

    private fun initView() {
        Log.d(TAG, "initView:")

        binding.edtNationalCode.addTextChangedListener(object : TextWatcher {
            // Disabling the button here means every edit greys it out until afterTextChanged has
            // checked the new text.
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                binding.btnConfirm.enableButton(false)
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                binding.btnConfirm.enableButton(false)
                val text = editable.toString()
                // The text must be exactly 10 characters long and pass validate(). For example,
                // nine digits disable the button and show the error look at once, while the user
                // is still typing.
                if (text.length == 10 && text.validate()) {
                    binding.btnConfirm.enableButton(true)
                    updateNationalCodeInputStatus(true, null)
                } else {
                    binding.btnConfirm.enableButton(false)
                    updateNationalCodeInputStatus(false, "کد ملی صحیح نمی باشد")
                }
            }

        })

        binding.txtPolicy.setClickListener {
            Log.d(TAG, "policy: ")
            // Shows the policy text in a question dialog. Whichever result comes back, the
            // callback only hides the loading indicator.
            showQuestionDialog(this.requireActivity(),
                title = "قوانین و مقررات جهت ورود و ثبت نام در E حساب",
                message = getString(R.string.need_national_code_reason),
                buttonOk = "",
                buttonCancel = "بستن",
                hideCancelButton = false,
                resultCallback = { result ->
                    this.hideLoading()

                    when (result) {
                        DIALOG_RESULT_OK -> {
                            this.hideLoading()
                        }
                        DIALOG_RESULT_CANCEL -> {
                            this.hideLoading()
                        }
                    }
                }
            )
        }

        binding.btnConfirm.setOnClickListener {
            lastFocus?.clearFocus()
            val pinCode: String = binding.edtNationalCode.text.toString()

            // Checked again on click because the button state can differ from the current text.
            // An invalid code is shown with isValid=false and an error message.
            if (!pinCode.validate()) {
                updateNationalCodeInputStatus(false, "لطفا کد ملی را بدرستی وارد کنید")
            } else {
                // A valid code is only written to sharedPref here. In this class the sheet closes
                // only on a Success state, never from this click.
                viewModel.sharedPref.nationalCode = binding.edtNationalCode.text.toString()
            }
        }

    }

    private fun updateNationalCodeInputStatus(isValid: Boolean, message: String?) {
        Log.d(TAG, "updateNationalCodeInputStatus:")

        if (isValid) {
            // The valid look uses the primary colour for the stroke and hint, shows the check icon
            // and hides the error text.
            binding.tilNationalCode.setBoxStrokeColor(resources.getColor(R.color.uiKitPrimaryColor))
            binding.tilNationalCode.setHintTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.uiKitPrimaryColor
                    )
                )
            )
            binding.imgValid.visibility = View.VISIBLE
            binding.txtError.visibility = View.GONE
        } else {
            // On error the field takes focus, so the user lands on the input that needs fixing.
            binding.tilNationalCode.requestFocus()
            binding.txtError.text = message
            binding.tilNationalCode.setBoxStrokeColor(resources.getColor(R.color.uiKitErrorRedTextColor))
            binding.tilNationalCode.setHintTextColor(
                ColorStateList.valueOf(
                    resources.getColor(
                        R.color.uiKitErrorRedTextColor
                    )
                )
            )
            binding.imgValid.visibility = View.GONE
            binding.txtError.visibility = View.VISIBLE
        }
    }
}
