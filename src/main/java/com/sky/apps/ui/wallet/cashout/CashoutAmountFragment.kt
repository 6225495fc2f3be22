/*
 * Hosts the cash-out amount screen. onCreateView inflates the data-binding layout and binds it to
 * CashoutAmountFragmentVM, then onViewCreated wires the back, continue and max buttons and a
 * three-column digit keypad. The binding is kept in the fragment and reused when the view is
 * recreated, so listener and keypad setup runs only on the first onViewCreated. onCreateView must
 * have run first, because initView and initRecycler read binding.
 */
package com.sky.apps.ui.wallet.cashout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCashoutAmountBinding
import com.sky.apps.view.KeyPadAdapter
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackClickListener
import unnamed.SecondActionClickListener
import unnamed.ActionClickListener
import unnamed.KeypadListener

@AndroidEntryPoint
class CashoutAmountFragment : Hilt_CashoutAmountFragment() {
    private val logTag = CashoutAmountFragment::class.java.simpleName
    private val viewModel: CashoutAmountFragmentVM by viewModels()
    /**
     * Stays false after the first view creation because the retained binding already carries its
     * listeners and keypad adapter.
     */
    private var needsInit = true
    lateinit var binding: FragmentCashoutAmountBinding

    override fun onResume() {
        super.onResume()
        logScreenView(logTag, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")
        logEvent("$viewEventPrefix$logTag")
        // Skipping setup on later calls prevents the listeners and keypad adapter from being
        // attached again to the reused views.
        if (needsInit) {
            needsInit = false
            initView()
            initRecycler()
        }
    }

    private fun initView() {
        Log.d(logTag, "initView:")
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(BackClickListener(this))

        binding.btnContinue.setOnClickListener(ActionClickListener(this))
        binding.btnMax.setOnClickListener(SecondActionClickListener(this))
    }

    private fun initRecycler() {
        Log.d(logTag, "initRecycler:")
        binding.rvKeypad.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // needDot is false here, while the card screen passes true, so this keypad is built
            // without a dot key.
            adapter = KeyPadAdapter(needDot = false, listener = KeypadListener(this@CashoutAmountFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(logTag, "onCreateView:")
        // The binding is inflated once per fragment instance. Its lifecycleOwner is the fragment
        // rather than the view lifecycle, because the same views outlive each onDestroyView.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cashout_amount, container, false)
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
        }
        // A reused root may still be attached to the previous container. It is detached here
        // because Android throws IllegalStateException when a view that already has a parent is
        // added to a new one.
        if (binding.root.parent != null) binding.root.parent?.let { (it as? ViewGroup)?.removeView(binding.root) }
        return binding.root
    }
}
