/*
 * Shows one credit account's management screen. When the view is created it sets up the header,
 * the two lists and the click handlers, and starts collectors on the view model's flows. It then
 * asks the view model to load the summary and debts for the credit account id taken from the
 * navigation arguments. The view model's uiState drives the loading overlay, and each actionFlow
 * message goes straight to the host activity's error message. The view model's accountId is set in
 * onCreate, before any view exists. Buttons either navigate to the shops, debts and transaction
 * detail screens or run PrileRaActionHandler actions on this fragment.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.PrileRaManagementBinding
import app.adapter.MultiTypeAdapter as CaptionsAdapter
import app.prilera.PrileRaActionHandler
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.prilera.PrileRaManagementFragmentArgs
import privoto.FragmentCallbackAdapter
import ui.adapters.MultiTypeAdapter
import java.lang.ref.WeakReference

@AndroidEntryPoint
class PrileRaManagementFragment :
    Hilt_PrileRaManagementFragment(R.layout.prile_ra_management) {

    private val logTag = PrileRaManagementFragment::class.java.simpleName
    val binding by viewBinding(PrileRaManagementBinding::bind)
    val args by navArgs<PrileRaManagementFragmentArgs>()
    val viewModel: PrileRaManagementViewModel by viewModels()
    /**
     * Both adapters are assigned only in setupAdapters, so reading either before onViewCreated has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var captionsAdapter: CaptionsAdapter
    lateinit var transactionsAdapter: MultiTypeAdapter
    private var errorMessage: String? = null
    /** The balance id chosen before leaving (PrileRaActionHandler action 4). */
    var selectedAccountNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, before onViewCreated starts the load, so the view
        // model has the account id before any request is made.
        viewModel.accountId = args.deepLinkDestination
    }

    override fun onResume() {
        // A pending message is shown through the activity's toast once, then cleared.
        errorMessage?.let { (requireActivity() as MainActivity).viewModel.errorMessage.value = it }
        errorMessage = null
        super.onResume()
    }

    /**
     * The calls run in a fixed order. The adapters and listeners exist before any collector can
     * push a state into the views, and the load is requested last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupAdapters()
        setupListeners()
        observeData()
        observeActions()
        // A second view creation on the same view model does not fetch again. loadSummaryAndDebts
        // only fetches while the state is Loading or Error, and on Success it re-emits the current
        // value so the collectors render it again.
        loadSummaryAndDebts(args.creditAccountId)
    }

    private fun loadSummaryAndDebts(creditAccountId: String) {
        viewModel.loadSummaryAndDebts(creditAccountId)
    }

    /**
     * The header uses infoIcon as a back arrow. Both infoIcon and backView navigate up, through
     * debounced listeners, and are tinted with the main font colour.
     */
    private fun setupHeader() {
        binding.header.apply {
            tvTitle.text = getString(R.string.description_close_credit)
            tvTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.font_main))
            infoIcon.setImageResource(R.drawable.ic_arrow_back)
            infoIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.font_main))
            infoIcon.setDebouncedClickListener { findNavController().navigateUp() }
            backView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.font_main))
            backView.setDebouncedClickListener { findNavController().navigateUp() }
        }
    }

    private fun setupAdapters() {
        // The transactions adapter gets the context through a weak reference rather than holding
        // it directly.
        val contextRef = WeakReference(requireContext())

        transactionsAdapter = MultiTypeAdapter(contextRef, FragmentCallbackAdapter(this, 3))
        binding.rvTransactions.adapter = transactionsAdapter
        binding.rvTransactions.layoutManager = LinearLayoutManager(context)

        // A tapped caption acts as a tap on the action view (PrileRaActionHandler action 2).
        captionsAdapter = CaptionsAdapter(PrileRaActionHandler(this, 2))

        binding.rvDebts.adapter = captionsAdapter
        binding.rvDebts.layoutManager = LinearLayoutManager(context)
    }

    private fun setupListeners() {
        // The credit's menu sheet (support, rules, exit: PrileRaActionHandler action 0).
        binding.actionView.setDebouncedClickListener { PrileRaActionHandler(this, 0)() }
        // The credit balance's transactions (PrileRaActionHandler action 3: the list with its balance id; the list
        // screen reads its arguments, which an action without them leaves out).
        binding.allTransactionBtn.setDebouncedClickListener { PrileRaActionHandler(this, 3)() }

        // Opens the shops screen with no arguments.
        binding.shopContainer.setDebouncedClickListener {
            findNavController().navigate(R.id.action_prileRaManagementFragment_to_prileRaShopsFragment)
        }

        // Passes org, credit account id, balance id and count to the debts screen. There,
        // DebtsFragment copies count into its view model and shows the tabs only when it is above
        // zero.
        binding.ivSeeAllDebts.setOnClickListener {
            findNavController().navigate(R.id.action_prileRaManagementFragment_to_debtsFragment,
                app.prilera.ActionToDebtsFragment(args.org, args.creditAccountId, args.balanceId, count = args.count).arguments)
        }
    }

    private fun observeData() {
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed
        // and never touches binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every state other than Loading hides the overlay, Error and Success alike.
            viewModel.uiState.collect { state ->
                setLoading(state is ResponseState.Loading)
            }
        }
        // The cycle's summary, debts' button and transactions on the screen (app.prilera.LoadStateCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.prilera.LoadStateCollector(this@PrileRaManagementFragment)() }
    }

    private fun observeActions() {
        // actionFlow comes from a MutableSharedFlow with no replay, so a message emitted while no
        // view is collecting is not shown later.
        viewLifecycleOwner.lifecycleScope.launch {
            // The message is shown through the activity's toast as soon as it arrives.
            viewModel.actionFlow.collect { message ->
                (requireActivity() as MainActivity).viewModel.errorMessage.value = message
            }
        }
        // The exit request's states (app.prilera.ActionFlowCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.prilera.ActionFlowCollector(this@PrileRaManagementFragment)() }
    }

    private fun onTransactionClick(transactionId: String) {
        findNavController().navigate(
            R.id.action_prileRaManagementFragment_to_transactionDetailFragment,
            bundleOf("transactionId" to transactionId)
        )
    }

    /**
     * Switches the overlay's root view between visible and gone; the overlay starts out shown
     * because uiState's initial value is Loading.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.makeVisible()
        } else {
            binding.loading.root.makeGone()
        }
    }

}
