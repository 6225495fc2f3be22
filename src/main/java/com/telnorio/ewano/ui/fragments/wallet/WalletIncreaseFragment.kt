/*
 * Runs the wallet top-up screen, which has a three-column grid of preset amounts, a free amount
 * input and a confirm button. onViewCreated sets the title from navigation args and wires the
 * grid, the input and the confirm action. It then launches the flow collectors and asks the view
 * model for pending buttons. onResume takes any data URI left on the activity intent, clears it,
 * and hands it to the view model for verification. A payment result passed in navigation args
 * instead opens its invoice, once per fragment instance.
 */
package com.telnorio.ewano.ui.fragments.wallet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.delegates.DelegateAdapter
import app.wallet.WalletIncreaseFragmentAction
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import app.text.spans.AppBarTouchHandler
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentWalletIncreaseBinding
import app.helpers.setOnBackPressedCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.async.CreditContractHelper
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding
import app.wallet.WalletIncreaseArgs
import app.wallet.IncreaseFifthFlowCollector
import app.wallet.IncreaseFirstFlowCollector
import app.wallet.IncreaseFourthFlowCollector
import app.wallet.IncreaseLifecycleStarter
import app.wallet.IncreaseStateFlowCollector
import app.wallet.IncreaseThirdFlowCollector
import app.wallet.WalletIncreaseCallback
import app.wallet.WalletIncreaseErrorCollector
import app.wallet.WalletIncreaseFlowCollector
import androidx.lifecycle.Observer

@AndroidEntryPoint
class WalletIncreaseFragment : Hilt_WalletIncreaseFragment(R.layout.fragment_wallet_increase) {

    init {
        // This is cleared before onViewCreated, so initBaseView hides the bottom navigation on
        // this screen.
        showBottomNavigation = false
    }

    /**
     * This is read and written through selectedPosition, which delegates to this property.
     */
    var amountIndex = 0

    val binding by viewBinding(FragmentWalletIncreaseBinding::bind)

    val logTag = this::class.java.simpleName

    val viewModel by viewModels<WalletIncreaseFragmentVM>()
    /**
     * The list starts empty, and setListeners submits a copy of it. Later changes here appear only
     * after another submitList.
     */
    val amountItems: ArrayList<ChargeAmountEntity> = arrayListOf()

    private val paymentArgs: WalletIncreaseArgs by navArgs()

    /**
     * This guards the args-driven invoice navigation. The fragment outlives its view, so
     * recreating the view does not navigate again.
     */
    private var paymentHandled = false

    val amountAdapter: DelegateAdapter by lazy {
        // The adapter is built on first access in setListeners. The cast throws if the action
        // returns anything other than a DelegateAdapter.
        WalletIncreaseFragmentAction(this, 0)() as DelegateAdapter
    }

    // The header info icon's dialog (app.wallet.WalletIncreaseCollector kind 0).
    fun showInfoDialog(dialogEvent: com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity) = showInformationDialog(dialogEvent)
    /** The chosen preset amount's row, the rows and their adapter, as the amount callback (CallbackDispatcher kind 21) names them. */
    var selectedPosition by ::amountIndex
    val amounts get() = amountItems
    val adapter get() = amountAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(logTag)
    }

    override fun onResume() {
        // The intent is read here because a previous resume may have set it to null.
        val data = requireActivity().intent
        if (data != null) {
            val uri = data.dataString
            // The intent and the activity's dataUri are cleared before verifying, so a later
            // onResume does not verify the same URI again.
            if (uri != null) {
                // Clear the handled intent data
                requireActivity().intent = null
                (requireActivity() as MainActivity).dataUri = null
                viewModel.verifyStatus(uri)
            }
        }
        // The URI is handled before the superclass resume runs.
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseView()
        binding.toolbar.title.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        )
        binding.toolbar.backButton.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        )
        (binding.toolbar.actionButton as ImageView).setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorSecondary)
        )
        // The title comes from navigation args.
        binding.toolbar.title.text = paymentArgs.title
        binding.toolbar.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        // A single action object handles every tap for this view's lifetime.
        binding.confirmButton.setClickListener(WalletIncreaseFragmentAction(this, 2))
        setListeners()
        setObserver()
        // This is called after setObserver, so the collectors are already launched when it runs.
        viewModel.fetchPendingButtons()
    }

    private fun setListeners() {
        AppBarTouchHandler(
            binding.appBarLayout,
            listOf(
                binding.scrollView,
                binding.appBarLayout,
                binding.amountsRv
            )
        ) { }
        BindingDelegateAction(this) { }
        // The back press does the same as the toolbar back button.
        setOnBackPressedCallback { findNavController().popBackStack() }

        binding.amountsRv.apply {
            itemAnimator = null
            // The grid has three columns.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = amountAdapter
            // The adapter receives a snapshot of the list, not the list itself.
            amountAdapter.submitList(amountItems.toList())
        }
        // Every amount value the input emits is passed to the callback with kind 1.
        binding.amountInput.amountLiveData.observe(viewLifecycleOwner, Observer(WalletIncreaseCallback(this, 1)))
    }

    private fun setObserver() {
        // Each collector gets its own coroutine in the view lifecycle scope, so all of them stop
        // with the view.
        viewLifecycleOwner.lifecycleScope.launch { IncreaseFirstFlowCollector(this@WalletIncreaseFragment) }
        viewLifecycleOwner.lifecycleScope.launch { IncreaseLifecycleStarter(this@WalletIncreaseFragment) }
        viewLifecycleOwner.lifecycleScope.launch { IncreaseStateFlowCollector(this@WalletIncreaseFragment) }
        viewLifecycleOwner.lifecycleScope.launch { IncreaseThirdFlowCollector(this@WalletIncreaseFragment) }
        viewLifecycleOwner.lifecycleScope.launch { IncreaseFourthFlowCollector(this@WalletIncreaseFragment) }
        viewLifecycleOwner.lifecycleScope.launch { IncreaseFifthFlowCollector(this@WalletIncreaseFragment) }
        viewLifecycleOwner.lifecycleScope.launch { WalletIncreaseFlowCollector(this@WalletIncreaseFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { WalletIncreaseErrorCollector(this@WalletIncreaseFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch {
            // The confirm button is disabled while loading is true. collectLatest cancels the
            // handling of an older value when a newer one arrives.
            viewModel.isLoadingLiveData
                .collectLatest {
                    binding.confirmButton.isEnabled = !it
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorEvents.collectLatest { }
        }
        // When navigation args carry a payment result, this opens its invoice once, as soon as observers
        // are set up. A missing payment id is passed as an empty string.
        if (paymentArgs.paymentModel != null && !paymentHandled) {
            // The flag is set before navigating, so a second pass through setObserver cannot open
            // the invoice again.
            paymentHandled = true
            paymentArgs.paymentModel.toString()

            if (paymentArgs.paymentModel?.paymentStatus == true) {
                // The invoice route is built from a one-element id array, with the PAYMENT
                // transaction type and the WALLET_INCREASE name passed as strings.
                navigateTo(
                    CreditContractHelper.build(
                        arrayOf(paymentArgs.paymentModel?.paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.WALLET_INCREASE.toString()
                    )
                )
            } else {
                navigateTo(
                    CreditContractHelper.build(
                        arrayOf(paymentArgs.paymentModel?.paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.WALLET_INCREASE.toString()
                    )
                )
            }
        }
    }

    /**
     * Applies the screen's base flags (showBottomNavigation, isMainScreen) set in init: a screen
     * that shows no bottom navigation, or is not a main screen, hides it.
     */
    private fun initBaseView() {
        if (!showBottomNavigation || !isMainScreen) {
            hideBottomNav()
        }
    }
}
