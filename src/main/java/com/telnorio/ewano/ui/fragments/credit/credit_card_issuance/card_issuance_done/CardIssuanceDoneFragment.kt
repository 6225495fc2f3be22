/*
 * Shows the end of card issuance as success or failure, according to the navigation argument
 * isSuccess. A credit-info load starts in the view model's scope, and a view-scoped coroutine
 * waits for that job before loading the card-style image from viewModel.creditInfo. The close
 * button navigates to the credit screen, and the account number comes from the locally stored
 * linked card.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done

import app.credit.cardissuance.LoadCreditInfoLambda
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.content.ContextCompat
import app.credit.cardissuance.CardIssuanceDoneFragmentArgs
import app.di.AppComponent
import app.helpers.insertDashesEvery4
import app.helpers.makeVisible
import app.image.ImageLoader
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.databinding.CardIssuanceDoneBinding
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardIssuanceDoneFragment() : Hilt_CardIssuanceDoneFragment(R.layout.card_issuance_done) {
    init {
        showBottomNavigation = false
    }

    val binding: CardIssuanceDoneBinding by viewBinding(CardIssuanceDoneBinding::bind)

    /**
     * Supplies isSuccess and errorMessage, which choose the texts, colours and icon below.
     */
    private val navArgs by navArgs<CardIssuanceDoneFragmentArgs>()
    private val viewModel: CardIssuanceDoneVM by viewModels()
    /**
     * Assigned in onViewCreated from the application's AppComponent entry point.
     */
    lateinit var imageUtil: ImageLoader
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("CardIssuanceDoneFragment")

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs asynchronously, so the card image is loaded once it has finished. If
        // creditInfo is still null then, an empty image URL is passed.
        val loadJob = viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            LoadCreditInfoLambda(viewModel)(this)
        }
        imageUtil = ((EntryPointAccessors.fromApplication(requireContext(), AppComponent::class.java)) as AppComponent).getRemoteConfigStore()
        // Close always leads to the credit screen, whatever the outcome.
        binding.closeBtn.setClickListener {
            findNavController().navigate(CardIssuanceDoneFragmentDirections.actionCardIssuanceDoneFragmentToCreditFragment())
        }
        if (navArgs.isSuccess) {
            binding.informationBoxCl.makeVisible()
            binding.statusTv.text = getString(R.string.credit_card_issuance_confirmed)
            binding.descriptionTv.text = resources.getString(R.string.credit_card_issuance_successful_description)
            binding.descriptionTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.success))
            imageUtil.loadImage(binding.finalizeIcon, R.drawable.ewano_check)

        } else {
            // An empty errorMessage falls back to the generic issuance error text.
            showMessage(if (navArgs.errorMessage.isNotEmpty()) navArgs.errorMessage
            else getString(R.string.there_was_error_in_issuing_credit_card))
             binding.informationBoxCl.makeVisible()
            binding.statusTv.text = getString(R.string.list_details_status_failed)
            binding.descriptionTv.text = getString(R.string.credit_card_issuance_rejection)
            binding.descriptionTv.setTextColor(ContextCompat.getColor(requireContext(),R.color.error))
            imageUtil.loadImage(binding.finalizeIcon, R.drawable.ewano_close)
        }
        // The wait is cancelled with the view's lifecycle, while the load itself continues in
        // viewModelScope.
        viewLifecycleOwner.lifecycleScope.launch {
            loadJob.join()
            imageUtil.loadUrl(binding.cardStyleIv,  viewModel.creditInfo?.cardType?.image?:"" )
        }
        // The text becomes null when there is no linked card or it has no pan.
        binding.accountNumberTv.text=viewModel.walletBalanceUseCase.getLinkedCardFromLocal()?.pan?.let { it.insertDashesEvery4() }
        viewModel.creditInfo?.cardType?.image
        viewModel.walletBalanceUseCase.getLinkedCardFromLocal()?.pan?.let { it.insertDashesEvery4() }

    }
}
