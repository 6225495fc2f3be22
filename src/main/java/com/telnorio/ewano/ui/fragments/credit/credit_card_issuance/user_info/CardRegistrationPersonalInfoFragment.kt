/*
 * Fragment for the first card issuance step: it binds its layout, runs
 * PersonalInfoFragmentCollector for the view's lifetime, and sends confirm-button taps through
 * FragmentLambda with argument 0.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.creditcard.info.CardRegistrationPersonalInfoBinder
import app.creditcard.info.FragmentLambda
import app.creditcard.info.PersonalInfoFragmentCollector
import app.helpers.setDebouncedClickListener
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * First step of the card issuance (CardRegistrationContainerFragment): shows the stored personal
 * information; confirming it hands on to [onSpecificationFinished].
 */
@AndroidEntryPoint
class CardRegistrationPersonalInfoFragment(
    private val onSpecificationFinished: () -> Unit = {}
) : Hilt_CardRegistrationPersonalInfoFragment(R.layout.fragment_card_registeration_personal_info) {

    val binding by viewBinding(CardRegistrationPersonalInfoBinder.bindFunction)

    // Held as a Lazy rather than delegated, so helpers reach the view model through
    // viewModel.value, which creates it on first access.
    val viewModel: Lazy<CardInfoVM> = viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Launched in the view lifecycle's scope, so collection stops when the view is destroyed
        // and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { PersonalInfoFragmentCollector(this@CardRegistrationPersonalInfoFragment).invoke(this) }
        binding.confirmBtn.setDebouncedClickListener { FragmentLambda(this, 0).invoke() }
    }

    fun onConfirm() {
        // When the system recreates this fragment through the no-argument constructor generated
        // from the defaults, the callback is the empty lambda and confirming does nothing.
        onSpecificationFinished()
    }
}
