/*
 * Shows the result screen after a cashout and turns the user's choices there into navigation.
 * onCreateView builds the binding and attaches CashoutResultFragmentVM to it. onViewCreated then
 * copies the isVdp and cashedOut navigation arguments into the binding, sets the title and
 * buttons, and subscribes to the view model. The back and return buttons both go to the wallet. A
 * radio choice recorded by the view model leads either to a new cashout or to adding a card.
 */
package com.sky.apps.ui.wallet.cashout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import unnamed.CashoutResultFragmentArgs
import unnamed.FragmentCashoutResultBinding
import unnamed.xc

class CashoutResultFragment : Hilt_CashoutResultFragment() {

    private val logTag = CashoutResultFragment::class.java.simpleName

    private val viewModel: CashoutResultFragmentVM by viewModels()
    /**
     * Read from the fragment arguments on first use; onViewCreated and initView both read it, so
     * arguments must be present by then.
     */
    private val navArgs: CashoutResultFragmentArgs by navArgs()

    lateinit var binding: FragmentCashoutResultBinding

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onDestroyView() {
        Log.d(logTag, "onDestroyView: ")
        super.onDestroyView()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(logTag, "onCreateView:")

        // The view model is set on the binding here, before onViewCreated subscribes to it, so the
        // layout and the observer share one CashoutResultFragmentVM instance.
        binding = xc.b<FragmentCashoutResultBinding>(inflater, R.layout.fragment_cashout_result, container, false).apply {
            lifecycleOwner = this@CashoutResultFragment
            setViewModel(this@CashoutResultFragment.viewModel)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")

        binding.setIsVdp(navArgs.isVdp)
        binding.setCashedOut(navArgs.cashedOut)

        initView()
        initObserver()
    }


    private fun initView() {
        Log.d(logTag, "initView:")

        // the back button is looked up on the fragment's view, which may be null
        (view?.findViewById<View>(R.id.btnBack) as ImageView).setOnClickListener {
            navigateTo(CashoutResultFragmentDirections.actionCashoutResultFragmentToWallet())
        }

        // The title depends only on isVdp: true shows the deposited-to-card text and false shows
        // the failed-cashout text. cashedOut goes only to the binding.
        if (navArgs.isVdp) {
            binding.run {
                resultTitleTxt.text = getString(R.string.DepositedToYourCard)
            }
        } else {
            binding.run {
                resultTitleTxt.text = getString(R.string.cashoutOperationFailed)
            }
        }

        binding.returnBtn.setClickListener {
            navigateTo(CashoutResultFragmentDirections.actionCashoutResultFragmentToWallet())
        }
    }


    private fun initObserver() {
        Log.d(logTag, "initObserver:")

        // Only a true value navigates. The destination is chosen by selectedId at that moment, and
        // any id other than newCashout or cardRegister is ignored.
        viewModel.selection.observe(viewLifecycleOwner, {
            if (it) {
                when (viewModel.selectedId) {
                    R.id.newCashout -> {
                        navigateTo(CashoutResultFragmentDirections.actionCashoutResultFragmentToCashout())
                    }
                    R.id.cardRegister -> {
                        navigateTo(CashoutResultFragmentDirections.actionCashoutResultFragmentToCardsAdd(null))
                    }
                }
            }
        })

    }

}
