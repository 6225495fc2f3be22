/*
 * Shows the sign-up referral step: a title, a description with the mobile number from the
 * navigation arguments, a referral input and a next button. The input's values are cached in
 * referralNumber, and both the input's click listener and the next button hand off to
 * ReferralNumberFragmentAction. Three coroutines tied to the view lifecycle react to the view
 * model: ReferralNumberLifecycleCollector, a referralFlow observer that drives the keyboard, the
 * loader, errors and navigation to the address screen, and a statusLiveData observer that turns
 * failures into a snackbar. Errors from referralFlow are posted into statusLiveData, so every
 * error reaches the user through the second observer.
 */
package com.telnorio.ewano.ui.fragments.login

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment

import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentReferralNumberBinding
import kotlinx.coroutines.launch
import app.login.otp.ReferralNumberFragmentArgs
import app.login.otp.ReferralNumberFragmentAction
import app.login.otp.ReferralNumberLifecycleCollector
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class ReferralNumberFragment : Hilt_ReferralNumberFragment(R.layout.fragment_referral_number) {

    val TAG = "ReferralNumberFragment"


    val binding: FragmentReferralNumberBinding by viewBinding(FragmentReferralNumberBinding::bind)
    val viewModel by viewModels<ReferralNumberViewModel>()

    private val args: ReferralNumberFragmentArgs by navArgs()
    var referralNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(ReferralNumberFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.toolBar.tvTitle.text = getString(R.string.referral_number)
        // String.replace swaps every lowercase "x" in the description for the number, not only the
        // first one.
        binding.tvReferralDescription.text = getString(R.string.sign_up_description)
            .replace("x", args.mobileNumber)

        // Uses the last non-null value cached by the observer below, which stays "" until the
        // input reports something.
        // The next step sends the referral number to the profile (the flow's OTP was checked at login);
        // its result, through ReferralNumberLifecycleCollector, opens home.
        binding.edPhoneNumber.setClickListener(ReferralNumberFragmentAction(this, 0))

        binding.btnNext.setOnClickListener {
            // A null LiveData value becomes "", so the action always sees a non-null string.
            referralNumber = binding.inputReferralNumber.phoneNumberLiveData.value.orEmpty()
            ReferralNumberFragmentAction(this, 0)()
        }
        // Runs the collector with this fragment until the view is destroyed, when
        // viewLifecycleOwner's scope cancels it.
        viewLifecycleOwner.lifecycleScope.launch { ReferralNumberLifecycleCollector(this@ReferralNumberFragment)() }

        // ----------------- observers
        viewLifecycleOwner.lifecycleScope.launch {
            // referralFlow has no replay, so states emitted while no view is collecting, for
            // example during recreation, are dropped rather than delivered later.
            viewModel.referralFlow.collect { referralState ->
                when (referralState) {
                    is ReferralUIState.ShowError -> {
                        hideKeyboard()
                        // postValue hands the failure to the main thread later, and the
                        // statusLiveData observer below then shows it as a snackbar.
                        viewModel.statusLiveData.postValue(ProfileUpdateState.FAILED(referralState.errorMessage))
                    }

                    is ReferralUIState.ShowLoadingMessage -> {
                        if (referralState.isShow) {
                            hideKeyboard()
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    }

                    is ReferralUIState.SuccessPhoneNumberUpdate -> {
                        // Marks the address screen as part of sign-up and tells it not to update
                        // the profile on the server itself.
                        val directions =
                            ReferralNumberFragmentDirections.actionReferralNumberFragmentToAddressFragment()
                                .apply {
                                    _isFromSignUp =
                                        true
                                    updateProfileOnServer = false
                                }
                        findNavController().navigate(directions)
                    }

                    // Needs no action here; the loader is closed by ShowLoadingMessage(false).
                    ReferralUIState.DoneLoading -> {

                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // LiveData.asFlow delivers the current value on collection; the value already held when
            // the view is created was shown before, so only later values are handled.
            val heldStatus = viewModel.statusLiveData.value
            viewModel.statusLiveData.asFlow().collect {
                // The check is by identity, so a new FAILED instance carrying the same message as
                // the held one is still shown.
                if (it === heldStatus) return@collect
                when (it) {
                    is ProfileUpdateState.FAILED -> {
                        showSnackbar(requireActivity(), message = it.message)
                    }

                    is ProfileUpdateState.SUCCESS -> {

                    }

                }
            }
        }
        // Null values are skipped, so referralNumber keeps the last number the input actually
        // reported.
        binding.inputReferralNumber.phoneNumberLiveData.observe(viewLifecycleOwner, {
            it?.let {
                referralNumber = it
            }
        })

    }

}
