/*
 * Login screen where the user enters a mobile number and accepts terms. It wires views to listener
 * classes, and LiveData from LoginEnterMobileNumberFragmentVM to observer classes, handing each
 * the fragment itself. onCreateView creates the binding, onViewCreated sets up views and then
 * observers, and onDestroyView drops the binding, so code that uses the binding only works between
 * those two calls.
 */
package com.sky.apps.ui.setting.security.login

import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_login_enter_mobile_number.*
import unnamed.CheckboxTermsClickListener
import unnamed.ConfirmButtonClickListener
import unnamed.ConfirmMobileNumberClickListener
import unnamed.DeviceInfoObserver
import unnamed.LoginEnterMobileNumberBinding
import unnamed.MobileNumberWatcher
import unnamed.OtpResponseObserver
import unnamed.RuleTextClickListener
import unnamed.TermsAcceptedObserver
import unnamed.TermsClickListener

@AndroidEntryPoint
class LoginEnterMobileNumberFragment :
    Hilt_LoginEnterMobileNumberFragment() {

    private val TAG: String = LoginEnterMobileNumberFragment::class.java.simpleName
    /**
     * The view model is created on first access through getViewModel, which is public so that code
     * holding the fragment can reach it.
     */
    private val viewModelLazy: Lazy<LoginEnterMobileNumberFragmentVM> = viewModels()

    private var binding: LoginEnterMobileNumberBinding? = null

    fun getViewModel(): LoginEnterMobileNumberFragmentVM = viewModelLazy.value

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        logScreenView(TAG, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        initViews()
        initObservers()
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        toolbarTitle.text = getString(R.string.login)
        toolbarBackAction.visibility = View.GONE

        checkboxTerms.setOnClickListener(CheckboxTermsClickListener(this))
        txtTerms.apply {
            // OR-ing in the underline flag keeps the text view's other paint flags.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(TermsClickListener(this@LoginEnterMobileNumberFragment))
        }
        btnConfirmMobileNumber.setClickListener(ConfirmButtonClickListener(this))

        edtMobileNumber.addTextChangedListener(MobileNumberWatcher(this))

        // binding!! throws if this runs outside the span between onCreateView and onDestroyView.
        binding!!.let {
            //click listeners
            it.allRuleText.setOnClickListener(RuleTextClickListener(this))
            it.btnConfirmMobileNumber.setOnClickListener(ConfirmMobileNumberClickListener(this))
        }
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again on the next onViewCreated.
        getViewModel().deviceInfoResponse.observe(viewLifecycleOwner, DeviceInfoObserver(this))
        getViewModel().otpResponse.observe(viewLifecycleOwner, OtpResponseObserver(this))
        getViewModel().isTermsAccepted.observe(viewLifecycleOwner, TermsAcceptedObserver(this))
        // tag is the fragment's own tag, which may be null; Kotlin then puts the text null in
        // front of TAG.
        logScreenOpened(tag + TAG)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LoginEnterMobileNumberBinding.inflate(inflater, container, false)
        Log.d(TAG, "onCreateView: ")
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: ")
        // Clearing the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }
}
