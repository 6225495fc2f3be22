/*
 * Runs the card-issuance form: six text fields, a guide button and a submit button whose enabled
 * state follows both the field contents and the view model's loading flag. The binding is kept for
 * the fragment's lifetime. Listeners and the profile request are set up once, while LiveData
 * observers are attached again for each new view lifecycle. Profile data from IssuanceFragmentVM
 * fills only the fields that are still empty, then profileLoaded triggers a recheck of the submit
 * button. Validity flags from the view model move focus or press submit.
 */
package com.sky.apps.ui.wallet.issuance

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.telnorio.ewano.R
import unnamed.FragmentIssuanceBinding
import unnamed.xc

class IssuanceFragment : Hilt_IssuanceFragment() {

    private val logTag = IssuanceFragment::class.java.simpleName
    private val viewModel: IssuanceFragmentVM by viewModels()
    private var needsInit = true

    private var defaultDelay: Int = 1370
    private var stepIndex: Int = 1
    private var stepCount: Int = 1

    lateinit var binding: FragmentIssuanceBinding

    companion object {
        const val DEFAULT_CODE = 0
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(logTag, "onCreateView:")

        // A reused binding root may still be attached to the previous container. It is detached
        // here because Android refuses to add a view that already has a parent.
        if (::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = xc.b<FragmentIssuanceBinding>(inflater, R.layout.fragment_issuance, container, false).apply {
                lifecycleOwner = this@IssuanceFragment
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")

        // initView runs once per fragment instance because its listeners stay on the reused
        // binding. initObserver runs every time because viewLifecycleOwner is new for each view.
        if (needsInit) {
            needsInit = false

            initView()
        }
        initObserver()
    }

    private fun initView() {
        Log.d(logTag, "initView:")

        binding.toolbar.backBtn.setOnClickListener { requireView().findNavController().navigateUp() }
        // Despite its name, this call only attaches listeners so that any edit re-evaluates the
        // submit button.
        limitEditTextsToAcceptsPersianLetters()

        binding.guideBtn.setOnClickListener {
            viewModel.sheetShown.k(true)
        }

        binding.submitBtn.setClickListener {
            Log.d(logTag, "clickListener:")
            viewModel.issueRequested.k(true)
        }

        // Requested only on the first view creation; when profileLive receives a value, the
        // profile observer fills the form.
        viewModel.getProfileDetails()
    }

    private fun limitEditTextsToAcceptsPersianLetters() {
        Log.d(logTag, "limitEditTextsToAcceptsPersianLetters: ")

        binding.issuanceNameEdt.doAfterTextChanged { updateSubmitButton() }
        binding.issuanceLastNameEdt.doAfterTextChanged { updateSubmitButton() }
        binding.issuanceFatherNameEdt.doAfterTextChanged { updateSubmitButton() }
        binding.issuanceNationalCodeEdt.doAfterTextChanged { updateSubmitButton() }
        binding.issuanceIdCodeEdt.doAfterTextChanged { updateSubmitButton() }
        binding.issuanceBirthDateTxt.doAfterTextChanged { updateSubmitButton() }
    }

    // the submit button is enabled only when every field has been filled in
    private fun updateSubmitButton() {
        binding.run {
            // Whitespace-only text counts as empty, and null text also disables the button. For
            // example, a father name of "  " keeps submit disabled even when the other five fields
            // are filled.
            submitBtn.isEnabled = issuanceNameEdt.text?.isBlank() == false && issuanceLastNameEdt.text?.isBlank() == false && issuanceFatherNameEdt.text?.isBlank() == false && issuanceNationalCodeEdt.text?.isBlank() == false && issuanceIdCodeEdt.text?.isBlank() == false && issuanceBirthDateTxt.text?.isBlank() == false
        }
    }

    private fun initObserver() {
        Log.d(logTag, "observes:")

        viewModel.loading.observe(viewLifecycleOwner, {
            Log.d(logTag, "loadingLive: $it")
            // While loading, the button is disabled; when loading ends it is enabled only if every
            // field is filled.
            if (it) binding.submitBtn.isEnabled = false else updateSubmitButton()
        })

        viewModel.submitStateLive.observe(viewLifecycleOwner, {
            Log.d(logTag, "submitStateLive: $it")
        })

        viewModel.verifyStateLive.observe(viewLifecycleOwner, {
            Log.d(logTag, "verifyStateLive: $it")
        })


        // Only empty fields are filled, so text the user has typed survives a repeated profile
        // value. Father name and ID code are never filled from the profile, so the user must type
        // them before submit can be enabled.
        viewModel.profileLive.observe(viewLifecycleOwner) {
            Log.d(logTag, "profileLive: $it")
            if (it == null) return@observe

            binding.run {

                if (issuanceNameEdt.text.isNullOrEmpty()) {
                    issuanceNameEdt.setText(it.firstName)
                }

                if (issuanceLastNameEdt.text.isNullOrEmpty()) {
                    issuanceLastNameEdt.setText(it.lastName)
                }

                if (issuanceNationalCodeEdt.text.isNullOrEmpty()) {
                    issuanceNationalCodeEdt.setText(it.nationalCode)
                }

                if (issuanceBirthDateTxt.text.isNullOrEmpty()) {
                    issuanceBirthDateTxt.setText(it.birthDate)
                }
            }

            // Setting this flag makes the profileLoaded observer re-run updateSubmitButton after
            // the programmatic setText calls.
            viewModel.profileLoaded.k(true)
        }

        viewModel.issueRequested.observe(viewLifecycleOwner) {
            Log.d(logTag, "issueRequested: $it")

            // A false issueRequested hides the sheet, but only while the submit button is enabled.
            if (binding.submitBtn.isEnabled && !it) viewModel.sheetShown.k(false)
        }

        viewModel.sheetShown.observe(viewLifecycleOwner) {
            Log.d(logTag, "sheetShown: $it")
        }

        viewModel.dataSaved.observe(viewLifecycleOwner) {
            Log.d(logTag, "dataSaved: $it")
        }

        viewModel.cardValid.observe(viewLifecycleOwner) {
            Log.d(logTag, "cardValid: $it")

            // A true cardValid moves focus to the last-name field.
            if (it) binding.issuanceLastNameEdt.requestFocus()
        }

        viewModel.nationalCodeValid.observe(viewLifecycleOwner) {
            Log.d(logTag, "nationalCodeValid: $it")

            if (it) binding.issuanceNationalCodeEdt.requestFocus()
        }

        viewModel.birthDateValid.observe(viewLifecycleOwner) {
            Log.d(logTag, "birthDateValid: $it")

            // A true birthDateValid taps submit in code, which runs the same path as a user tap.
            if (it) binding.submitBtn.callOnClick()
        }


        viewModel.profileLoaded.observe(viewLifecycleOwner) {
            Log.d(logTag, "profileLoaded: $it")

            if (!it) return@observe
            updateSubmitButton()
        }


    }


}
