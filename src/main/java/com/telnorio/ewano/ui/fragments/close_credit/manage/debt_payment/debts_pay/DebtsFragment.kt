/*
 * Hosts the debt payment screen: tabs and a view pager of debt lists, a header that counts the
 * selected debts, and a confirm button that asks the view model to pay. When the view is created
 * it either handles, once, a payment result carried in the navigation arguments, or fetches the
 * debts. It then starts collectors on the view model's flows for load state, tab counts, selected
 * debts and the payment request. The "paymentResultHandled" flag written into the fragment's own
 * arguments stops a recreated view from handling the same result twice. Child pages and split-out
 * collectors call back through small public helpers that wrap the private fetch and error methods.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.data.source.entity.payments.PrileRaNativePaymentEntity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.DebtsBinding
import app.debtpayment.async.NoOpTabSelectedListener as DebtsNoOpTabSelectedListener
import ui.fragments.transactions.ActionToInvoiceFragment
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import kotlinx.coroutines.launch
import app.ui.adapters2.DebtsViewPagerAdapter

@AndroidEntryPoint
class DebtsFragment : Hilt_DebtsFragment(R.layout.debts) {

    val viewModel: DebtsVM by viewModels()
    private val tag = DebtsFragment::class.java.simpleName
    val binding by viewBinding(DebtsBinding::bind)
    val args by navArgs<DebtsFragmentArgs>()
    val navArgs: DebtsFragmentArgs get() = args
    lateinit var viewPagerAdapter: DebtsViewPagerAdapter

    /**
     * true hides both the content and the error container. false only hides the overlay and leaves
     * the containers to showErrorState.
     */
    fun showLoading(visible: Boolean) {
        if (visible) {
            binding.contentContainer.visibility = View.GONE
            binding.errorContainer.visibility = View.GONE
        }
        binding.loading.root.isVisible = visible
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is up before either branch runs, so the screen shows loading until a state
        // arrives.
        showLoading(true)
        // When a payment model is present and not yet handled, no fetch is made here. A true status
        // parses objectModel into the payment entity and submits it through payCredit.
        if (args.paymentModel != null && arguments?.getBoolean("paymentResultHandled") != true) {
            // The flag is written before the result is acted on. A later view creation, for
            // example on returning to this screen, therefore takes the fetchDebts branch.
            arguments?.putBoolean("paymentResultHandled", true)
            when (args.paymentModel!!.paymentStatus) {
                true -> {
                    val payEntity = Gson().fromJson(
                        args.paymentModel?.objectModel,
                        PrileRaNativePaymentEntity::class.java
                    )
                    // This request's states are collected from paymentCredit further down, and its
                    // Success pops this screen.
                    viewModel.payCredit(
                        creditAccountId = payEntity.creditAccountId,
                        requestBody = payEntity.requestBody
                    )
                    showLoading(true)
                }

                else -> {
                    showLoading(false)
                    // The invoice screen always gets a one-element array. A null or empty
                    // paymentId gives [""], and "P1" gives ["P1"].
                    val parameter = when (args.paymentModel?.paymentId.isNullOrEmpty()) {
                        true -> arrayOf<String>("")
                        else -> arrayOf<String>(args.paymentModel?.paymentId.orEmpty())
                    }
                    findNavController().navigate(
                        ActionToInvoiceFragment(
                            parameter,
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.CREDIT_BILL.toString()
                        )
                    )
                }
            }
        } else {
            fetchDebts()
        }

        // With a limit of 2, ViewPager2 keeps two pages on each side of the current one, so all
        // three tabs stay created while the user swipes.
        binding.viewPager.offscreenPageLimit = 2
        binding.header.apply {
            backView.setDebouncedClickListener {
                findNavController().navigateUp()
            }
            // This title lasts only until selectedDebts first emits, because that collector
            // replaces it with the selection summary.
            val startText = getString(R.string.pay_amount)
            tvTitle.text = startText
        }

        binding.tabLayout.addOnTabSelectedListener(DebtsNoOpTabSelectedListener())

        // Pays for the credit account from the navigation arguments.
        binding.confirmBtn.setLoadingClickCallback {
            viewModel.payDebts(args.creditAccountId)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each Success builds a new DebtsViewPagerAdapter and sets it on the pager, so every
            // refetch recreates the tab pages.
            viewModel.uiState.collect { state ->
                showLoading(state is ResponseState.Loading)
                showErrorState(state is ResponseState.Error<*>)
                if (state is ResponseState.Success<*>) {
                    viewPagerAdapter = DebtsViewPagerAdapter(this@DebtsFragment)
                    binding.viewPager.adapter = viewPagerAdapter
                }
            }
        }

        // The debts' tabs, pending and paid, filled from each loaded list (app.debtpayment.async.DebtsStateCollector).
        viewLifecycleOwner.lifecycleScope.launch { app.debtpayment.async.debtsStateFlowJob(this@DebtsFragment) }

        viewLifecycleOwner.lifecycleScope.launch {
            // The triple's first, second and third values title tabs 0, 1 and 2. For example, (3,
            // 1, 0) gives titles ending in (3), (1) and (0).
            viewModel.countFlow.collect { count ->
                setTabTitle(0, "${getString(R.string.payable_debts)} (${count.first})")
                setTabTitle(1, "${getString(R.string.current_debt)} (${count.second})")
                setTabTitle(2, "${getString(R.string.subscription_debt)} (${count.third})")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedDebts.collect { debts ->
                binding.header.tvTitle.text = buildSelectedSummary(debts)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the payment request's Success leaves the screen. Its Loading shares the overlay
            // with the debts load.
            viewModel.paymentCredit.collect { state ->
                showLoading(state is ResponseState.Loading)
                if (state is ResponseState.Success<*>) {
                    findNavController().navigateUp()
                }
            }
        }

        // A result under "PAYMENT_CONFIRMED" reloads the debts.
        android.support.v4.media.session.FragmentResults.setResultListener(this, "PAYMENT_CONFIRMED") { _, _ ->
            fetchDebts()
        }

        // With a count of 0 the tabs are hidden and swiping is disabled, which keeps the pager on
        // its first page; a count above 0 shows both.
        viewModel.debtCount = args.count
        if (viewModel.debtCount > 0) {
            binding.tabLayout.makeVisible()
            binding.viewPager.isUserInputEnabled = true
        } else {
            binding.tabLayout.makeGone()
            binding.viewPager.isUserInputEnabled = false
        }
    }

    /**
     * Every reload goes through here with the credit account id from the arguments: on first
     * creation, from the retry button, from a confirmed payment and from refresh.
     */
    private fun fetchDebts() {
        viewModel.fetchDebts(creditAccountId = args.creditAccountId)
    }

    /** fetchDebts under the name the split-out actions (DebtsFragmentLambda 0) call. */
    fun refresh() = fetchDebts()

    /** A debts tab's caption (DebtsStateCollector): how many debts it lists. */
    fun tabBadge(items: List<DebtEntity>) = items.size.toString()

    /** A snapshot of a tab's debts after a selection change (FragmentCallbackAdapter 6). */
    fun buildDebtList(debts: List<DebtEntity>): List<DebtEntity> = ArrayList(debts)

    /** A tab's debts after a selection change: the header counts them while that tab is shown. */
    fun showDebts(index: Int, debts: List<DebtEntity>) {
        // Only the tab currently shown updates the header, so a selection change on an off-screen
        // page cannot overwrite it.
        if (binding.viewPager.currentItem == index) viewModel.selectedDebts.value = debts
    }

    /**
     * The content and payment containers hide together on error. The retry callback is set only
     * when isError is true, and each call replaces the previous one.
     */
    private fun showErrorState(isError: Boolean) {
        binding.contentContainer.visibility = if (isError) View.GONE else View.VISIBLE
        binding.errorContainer.visibility = if (isError) View.VISIBLE else View.GONE
        binding.paymentContainer.visibility = if (!isError) View.VISIBLE else View.GONE
        if (isError) {
            binding.tryAgainBtn.setLoadingClickCallback {
                fetchDebts()
            }
        }
    }

    /** showErrorState under the name the split-out debts collector (app.debtpayment.async) calls. */
    fun showErrorView(isError: Boolean) = showErrorState(isError)

    private fun setTabTitle(index: Int, title: String) {
        // An index with no tab, such as 3 on a three-tab layout, does nothing.
        val tab = binding.tabLayout.getTabAt(index) ?: return
        // Use the tab's custom view if it is already set
        val titleView = tab.customView?.findViewById<TextView>(R.id.tabTitle)
        if (titleView != null) {
            titleView.text = title
            return
        }
        // Otherwise retry once the tab layout has been laid out
        binding.tabLayout.post {
            binding.tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tabTitle)?.text = title
        }
    }

    private fun buildSelectedSummary(debts: List<DebtEntity>): String {
        // Counts the debts whose paymentStatus is active against the list size. For example, 2
        // active out of 5 puts 2 and 5 into the summary text.
        val selectedCount = debts.count { it.paymentStatus.active }
        return "$selectedCount از ${debts.size} مورد انتخاب شده"
    }
}
