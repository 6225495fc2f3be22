/*
 * A Hilt-injected bottom sheet for adding wallet funds by picking an amount from a grid.
 * onCreateView inflates the layout and binds the view model. onViewCreated then runs in a fixed
 * order: copy the credit amount from the arguments into the view model, build the amount grid,
 * wire the increase and cancel buttons, apply club donation styling when the "perspolis_donation"
 * argument is true, and launch observeSubmitStates. On dismissal the adapter's amounts are reset.
 */
package com.sky.apps.ui.bottomSheets.wallet

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.AmountAdapter
import unnamed.AmountSelectListener
import unnamed.CancelButtonListener
import unnamed.ClubUtil
import unnamed.IncreaseButtonListener
import unnamed.SheetIncreaseFundsBinding
import unnamed.observeSubmitStates

@AndroidEntryPoint
class IncreaseFundsBottomSheet : Hilt_IncreaseFundsBottomSheet() {

    var unusedFlag = false

    private val tag = IncreaseFundsBottomSheet::class.java.simpleName

    /**
     * Scoped to this fragment, so it is created on first access and survives configuration changes
     * with the fragment.
     */
    private val viewModel by viewModels<IncreaseFundsBottomSheetVM>()
    /**
     * Read once, when the sheet is constructed. It is null if AppConfig.config or its walletLimit
     * is null.
     */
    private val maxAmount = AppConfig.config?.walletLimit?.maxAmount
    lateinit var binding: SheetIncreaseFundsBinding
    /**
     * Becomes true only in setTeamColor, and only when the donation argument is true. It is never
     * reset here.
     */
    var donationStyled: Boolean = false
    private var initialized = true

    /**
     * Lazy because requireActivity() throws before the fragment is attached. The first normal
     * access is in initList, during onViewCreated.
     */
    private val amountAdapter: AmountAdapter by lazy {
        AmountAdapter(
            requireActivity(),
            AmountSelectListener(
                this@IncreaseFundsBottomSheet
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.d(tag, "onCreateView:")
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sheet_increase_funds, container, false)


        with(binding) {
            lifecycleOwner = this@IncreaseFundsBottomSheet
            // Binding the view model lets the layout reach amountInput and the other view model
            // fields directly.
            setViewModel(viewModel)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        super.onViewCreated(view, savedInstanceState)
        logScreen(viewPrefix + tag)
        initViewModel()
        initList()
        initViews()
        setTeamColor()
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        logScreen(tag, true)
    }

    private fun initViewModel() {
        viewModel.apply {
            // Falls back to 0L when there are no arguments. Bundle.getLong also returns 0 for a
            // missing key.
            creditAmount = arguments?.getLong("WALLET_CREDIT_AMOUNT") ?: 0L
        }
    }

    private fun initObserver() {
        Log.d(tag, "initObserver: ")
        // Runs in the fragment's lifecycleScope, not the view's, so the coroutine is cancelled
        // only when the fragment is destroyed.
        lifecycleScope.launch {
            observeSubmitStates()
        }
    }

    private fun initViews() {
        binding.btnIncrease.setOnClickListener(
            IncreaseButtonListener(
                this
            )
        )
        binding.btnCancel.setOnClickListener(
            CancelButtonListener(
                this
            )
        )
        // The !! throws NullPointerException if the sheet was shown without arguments. A bundle
        // lacking the key yields false.
        if (arguments?.getBoolean("perspolis_donation")!!) {
            binding.tvIncrease.setText(
                requireContext().getString(R.string.payment)
            )
        }
    }

    private fun setTeamColor() {
        Log.d(tag, "setTeamColor: ")
        if (arguments?.getBoolean("perspolis_donation")!!) {
            // requireView() is valid here because setTeamColor runs from onViewCreated, after the
            // view exists.
            requireView().findViewById<ConstraintLayout>(R.id.increaseBtn)
                .setBackground(
                    requireContext().getDrawable(ClubUtil.getButtonBackground())
                )
            donationStyled = true
            requireView().findViewById<TextView>(R.id.titleTvIncreaseFunds).setText(
                getString(R.string.supportClubViaAmount)
            )
        }
    }

    private fun initList() {
        Log.d(tag, "initList:")
        binding.rvAmounts.apply {
            // Three columns per row, so six preset amounts fill two rows.
            layoutManager = GridLayoutManager(
                requireActivity(),
                3
            )
            adapter = amountAdapter
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        Log.d(tag, "onDismiss:")
        // Runs after the base dismissal. Because amountAdapter is lazy, this creates the adapter
        // if initList never ran.
        amountAdapter.resetAmounts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestroyView:")
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
