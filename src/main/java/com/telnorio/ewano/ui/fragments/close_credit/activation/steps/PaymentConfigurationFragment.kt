package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import app.prilera.activation.DurationRefreshRequest
import app.prilera.activation.Loading
import com.telnorio.ewano.databinding.FragmentPrileRaStepPaymentConfigurationBinding
import app.ui.dialog.viewBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentConfigurationFragment :
    Hilt_PaymentConfigurationFragment(R.layout.fragment_prile_ra_step_payment_configuration) {

    val binding by viewBinding(FragmentPrileRaStepPaymentConfigurationBinding::bind)

    val viewModel by viewModels<PaymentConfigurationVM>()
    val logTag = "PaymentConfigurationFragment"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            binding.customizationCard.setOnClickListener {
            }
            binding.titleText.setOnClickListener {
                (parentFragment as? MivaBexParentFragment)?.goToNextStep()
            }
            binding.actionButton.setOnClickListener {
            }
            // Confirm sends the chosen payment day; once saved the step moves on (app.prilera.activation.PaymentConfigFragmentLambda 0).
            binding.confirmButton.setClickListener(app.prilera.activation.PaymentConfigFragmentLambda(this@PaymentConfigurationFragment, 0))
        }

        // The parent footer progress is shown only while the state equals Loading.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                (parentFragment as? MivaBexParentFragment)?.setProgressVisible(state == Loading)
            }
        }

        // The loaded payment days on the cards (app.prilera.activation.PaymentConfigEventCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.prilera.activation.PaymentConfigEventCollector(this@PaymentConfigurationFragment)() }

        // The saved day (DurationRefreshRequest, after confirm) moves the parent one step forward; a day changed on
        // the step or an index chosen on it does not.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect {
                if (it == DurationRefreshRequest) (parentFragment as? MivaBexParentFragment)?.goToNextStep()
            }
        }
    }
}
