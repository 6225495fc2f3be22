package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import com.telnorio.ewano.databinding.FragmentPrileRaStepAuthorizeBinding
import app.ui.dialog.viewBinding
import androidx.core.widget.doAfterTextChanged
import inputs.BalanceBannerCallback
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthorizeFragment : Hilt_AuthorizeFragment(R.layout.fragment_prile_ra_step_authorize) {
    val binding by viewBinding(FragmentPrileRaStepAuthorizeBinding::bind)
    val viewModel by viewModels<AuthorizeViewModel>()
    private val tag = "AuthorizeFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The national code field publishes the code once it is valid and an empty text
            // otherwise; the serial field the six-digit serial (BalanceBannerCallback) or a reset.
            idCardNumber.editTextLiveData
                .observe(viewLifecycleOwner) { text ->
                    viewModel.idNumber = text.toString()
                    viewModel.stepEvents.value = text.isNotEmpty()
                }
            serialNumberInput.editTextLiveData
                .observe(viewLifecycleOwner) { text ->
                    viewModel.serialNumber = (text as? BalanceBannerCallback)?.text.orEmpty()
                    viewModel.textEvents.value = text is BalanceBannerCallback
                }
            // combinedInput emits from the start, so the button is disabled until the fields are
            // filled.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.combinedInput.collect { isValid ->
                    button.isEnabled = isValid
                }
            }
            // The birth date is read and pushed into textState as it is entered.
            birthDayTextInputEdt.doAfterTextChanged {
                viewModel.birthDate = birthDayTextInputEdt.text.toString()
                viewModel.textState.value = viewModel.birthDate
            }
            button.apply {
                setClickListener {
                    // The emit goes through navigationEvents, and the collector below handles the
                    // move to the next step.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.navigationEvents.emit(Unit)
                    }
                }
            }
            bottomText.apply {
                setOnClickListener {
                    IdSerialHelpFragment().show(childFragmentManager, null)
                }
            }
        }

        // The cast is nullable, so nothing happens when this page is hosted outside
        // MivaBexParentFragment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigationFlow.collect {
                (parentFragment as? MivaBexParentFragment)?.goToNextStep()
            }
        }
    }


}
