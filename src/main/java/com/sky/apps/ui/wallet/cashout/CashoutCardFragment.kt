/*
 * Hosts the cash-out card screen. onCreateView inflates a fresh binding tied to the view
 * lifecycle, then onViewCreated wires input handling, subscribes to three ViewModel results and
 * installs a keypad. Card number input comes from the on-screen keypad through CardKeypadListener,
 * while the system soft keyboard is kept closed, and edits are reported through CardNumberWatcher.
 * Submit, payment-confirm and inquiry responses each go to their own observer object built around
 * this fragment. Unlike the amount screen, the binding is replaced every time the view is created.
 */
package com.sky.apps.ui.wallet.cashout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCashoutCardBinding
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.view.KeyPadAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ButtonBinder
import unnamed.CardBackClickListener
import unnamed.CardKeypadListener
import unnamed.CardSelectSourceListener
import unnamed.CardConfirmListener
import unnamed.CardNumberWatcher
import unnamed.CashoutCardArgs
import unnamed.InquirySubmitObserver
import unnamed.PaymentConfirmObserver
import unnamed.SubmitObserver
import unnamed.afterTextChanged
import unnamed.setupKeyboard

@AndroidEntryPoint
class CashoutCardFragment : Hilt_CashoutCardFragment() {

    private val logTag = CashoutCardFragment::class.java.simpleName
    private val viewModel: CashoutCardFragmentVM by viewModels()
    /**
     * navArgs reads the navigation arguments lazily, on first access.
     */
    private val argsLazy: CashoutCardArgs by navArgs()
    @Inject
    lateinit var sharedPref: SharedPref
    lateinit var binding: FragmentCashoutCardBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")
        // All three setup steps read binding, so they depend on onCreateView having assigned it
        // for this view.
        initView()
        initObserver()
        initRecycler()
    }

    private fun initView() {
        Log.d(logTag, "initView:")
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(CardBackClickListener(this))

        binding.edtCardNumberSource.afterTextChanged(
            CardNumberWatcher(
                this
            )
        )
        ButtonBinder.shared.bindClick(
            binding.btnSelectSourceCard,
            CardSelectSourceListener(this)
        )
        ButtonBinder.shared.bindLoadingClick(binding.btnConfirm, CardConfirmListener(this))
        // Keeps the system keyboard from opening when the field gains focus, leaving the rvKeypad
        // keypad as the input source.
        binding.edtCardNumberSource.showSoftInputOnFocus = false
        setupKeyboard()
        // The hidden soft-input mode is set on the activity window, so it remains in effect for
        // that window after this fragment's view is gone.
        this.requireActivity()
            .window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    }

    private fun initObserver() {
        Log.d(logTag, "initObserver:")
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view subscribes once again instead of twice.
        viewModel.submitResult.observe(
            viewLifecycleOwner,
            SubmitObserver(this)
        )
        viewModel.paymentConfirm.observe(
            viewLifecycleOwner,
            PaymentConfirmObserver(this)
        )
        viewModel.inquiryResult.observe(
            viewLifecycleOwner,
            InquirySubmitObserver(this)
        )
    }

    private fun initRecycler() {
        Log.d(logTag, "initRecycler:")
        binding.rvKeypad.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // needDot is true here, unlike the amount screen's keypad.
            adapter = KeyPadAdapter(needDot = true, listener = CardKeypadListener(this@CashoutCardFragment))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView:")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cashout_card, container, false)
        // The view lifecycle owner is used here because this binding is discarded with each view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView:")
        binding.edtCardNumberSource.removeTextChangedListener(null)
        super.onDestroyView()
    }
}
