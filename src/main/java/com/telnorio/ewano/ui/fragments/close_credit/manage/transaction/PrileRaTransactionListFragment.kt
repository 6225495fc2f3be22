/*
 * Shows a paged list of credit transactions for the balance ids passed as navigation arguments. A
 * footer sits under the list, and an empty or failed view takes the list's place when needed. The
 * fragment builds the list, starts three observers in the view's lifecycle scope, and then asks
 * the view model for the data. The observers feed page data to the adapter and drive the screen
 * through setScreenState and showLoading, which map onto renderState and setLoading. renderState
 * keeps the list, retry button and message container in step for each screen state.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.transaction

import app.ui.delegates.DelegateListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.data.uiState.TransactionScreenState
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.PrileRaTransactionBinding
import app.ui.dialog.viewBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.launch
import app.sydatec.ErrorStateObserver
import app.sydatec.ListStateObserver
import app.sydatec.PrileRaListLambda
import app.sydatec.TransactionStateObserver
import app.transaction.adapter.LoadStateAdapter
import app.sydatec.PrileRaTransactionListFragmentArgs

@AndroidEntryPoint
class PrileRaTransactionListFragment :
    Hilt_PrileRaTransactionListFragment(R.layout.prile_ra_transaction) {
    /**
     * This is public so code outside the fragment can reach the view model. The private getter
     * below resolves it on first use.
     */
    val viewModelLazy = viewModels<PrileRaTransactionListViewModel>()
    private val viewModel get() = viewModelLazy.value

    private val binding by viewBinding(PrileRaTransactionBinding::bind)

    private val args: PrileRaTransactionListFragmentArgs by navArgs()

    /** The transactions list (PrileRaListLambda mode 5: a PrileRaDelegate list). */
    val adapter by lazy {
        // The result is cast, so if the lambda returns a different type, the first access throws
        // ClassCastException.
        PrileRaListLambda(this, 5)() as DelegateListAdapter
    }

    /** The footer under the list (PrileRaListLambda mode 2), which retries the list. */
    val loadStateAdapterLazy = lazy {
        PrileRaListLambda(this, 2)() as LoadStateAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init UI ---------------------------------------------------------------------------------
        binding.toolbar.tvTitle.text = getString(
            R.string.list_view_page_title
        )
        binding.toolbar.tvTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorOnBackground
            )
        )
        binding.toolbar.backView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorOnBackground
            )
        )
        binding.toolbar.backView.setOnClickListener { findNavController().navigateUp() }
        // The message container starts hidden until a screen state selects the empty or failed
        // view.
        binding.noTransactionContainer.makeGone()
        binding.imgIcon.setAnimation(R.raw.no_transaction)
        // Retry asks the list adapter to try again. renderState shows this button only for Failed.
        binding.retryBtn.setClickListener {
            adapter.retry()
        }

        // Init RV ---------------------------------------------------------------------------------
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // getDrawable can return null, in which case the decoration keeps its default divider.
        requireContext().getDrawable(R.drawable.shape_divider_horizontal)?.let { divider.setDrawable(it) }
        binding.transactionsRv.let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.addItemDecoration(divider)

            // withFooter places the footer adapter below the list items. Reading the lazy footer
            // here means it is created together with the list.
            it.adapter = adapter.withFooter(loadStateAdapterLazy.value)
        }

        // Observers ---------------------------------------------------------------------------------
        viewLifecycleOwner.lifecycleScope.launch { ErrorStateObserver(this@PrileRaTransactionListFragment).observe(this) }
        // The page sets are submitted as they arrive; submitData suspends while that data is
        // active, so it runs in its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch { TransactionStateObserver(this@PrileRaTransactionListFragment).observe(this) }
        // Load states choose between the list, the empty view and the failed view
        // (TransactionStateHandler).
        viewLifecycleOwner.lifecycleScope.launch { ListStateObserver(this@PrileRaTransactionListFragment).observe(this) }
        // Called only after the observers have started. Any of the three ids may be null.
        viewModel.getTransactionsList(
            balanceId = args.entranceBalanceId,
            accountBalanceId = args.accountBalanceId,
            from = args.from
        )
    }

    /**
     * Reached only through setScreenState. Each case sets the loader, list, retry button and
     * message container. For example, Failed hides the list, shows retry, plays the failed
     * animation and shows the no-internet message.
     */
    private fun renderState(state: TransactionScreenState) {
        when (state) {
            TransactionScreenState.Success -> {
                setLoading(false)
                binding.noTransactionContainer.makeGone()
                binding.transactionsRv.makeVisible()
                binding.retryBtn.makeGone()
            }

            is TransactionScreenState.Loading -> {
                setLoading(true)
                binding.transactionsRv.makeGone()
                binding.retryBtn.makeGone()
                binding.noTransactionContainer.makeGone()
            }

            // For an empty result, the no-transaction animation replays and the message reads no
            // result, with no retry offered.
            TransactionScreenState.NoTransaction -> {
                setLoading(false)
                binding.transactionsRv.makeGone()
                binding.retryBtn.makeGone()

                binding.imgIcon.let {
                    it.setAnimation(R.raw.no_transaction)
                    it.playAnimation()
                }
                binding.noTransactionContainer.makeVisible()
                binding.tvMessage.text =
                    getString(R.string.no_result)
            }

            TransactionScreenState.Failed -> {
                setLoading(false)
                binding.transactionsRv.makeGone()
                binding.retryBtn.let {
                    it.makeVisible()
                }

                binding.imgIcon.let {
                    it.setAnimation(R.raw.failed)
                    it.playAnimation()
                }
                binding.tvMessage.text = getString(R.string.item_no_internet_message)
                binding.noTransactionContainer.makeVisible()
            }
        }
    }

    /** The loader under the name app.sydatec.TransactionCollector uses. */
    fun showLoading(b: Boolean) = setLoading(b)

    /**
     * Shared by the observers, through showLoading, and by renderState.
     */
    fun setLoading(b: Boolean) {
        if (b) {
            binding.layoutLoading.root.makeVisible()
        } else {
            binding.layoutLoading.root.makeGone()
        }
    }

    /**
     * Lets outside callers reach renderState, which is private.
     */
    companion object {
        /** The screen state as app.sydatec's handlers set it. */
        fun setScreenState(fragment: PrileRaTransactionListFragment, state: TransactionScreenState) = fragment.renderState(state)
    }
}
