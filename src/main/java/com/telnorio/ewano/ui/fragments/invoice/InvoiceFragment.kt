/*
 * Shows the invoice for a wallet transaction: a status header, a list of invoice lines, a
 * horizontal banner carousel and action buttons. Navigation arguments pick the path. CREDIT
 * invoices are drawn straight from the passed transaction entity. Other types ask the view model
 * to process the transaction and are drawn from its items flow. That flow either fills the details
 * list, from the first transaction entity it holds, or fills the banner carousel, whose scrolling
 * rebinds the header from the banner in view. Two more flows switch the loading view on and off
 * and choose between the banner area and its empty placeholder.
 */
package com.telnorio.ewano.ui.fragments.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import banner.BalanceBannerAdapter
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import app.helpers.makeVisible
import app.invoice.InvoiceFragmentArgs
import app.invoice.InvoiceLazyLambda
import com.telnorio.ewano.databinding.FragmentInvoiceBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.BackPressHandler
import app.ui.dialog.DateUtils
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.account.WalletTransactionDetailsEntity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InvoiceFragment : Hilt_InvoiceFragment(R.layout.fragment_invoice) {

    private val backPressHandler = BackPressHandler()
    /**
     * Read by the banner scroll listener. onViewCreated replaces it with the manager actually
     * attached to rvBanners, so the listener queries the live list rather than the one made in
     * onCreate.
     */
    private lateinit var layoutManager: LinearLayoutManager
    private val TAG: String = "InvoiceFragment"
    val viewModel by viewModels<InvoiceViewModel>()
    val binding by viewBinding { FragmentInvoiceBinding.bind(it) }
    val args by navArgs<InvoiceFragmentArgs>()
    /**
     * The latest non-empty list from viewModel.items; the scroll listener indexes it by banner
     * position.
     */
    var items: List<Any> = emptyList()
    /**
     * Both adapters come from InvoiceLazyLambda and are cast; if it returned another type, the
     * first access would throw ClassCastException.
     */
    val adapter: BalanceBannerAdapter by lazy {
        InvoiceLazyLambda(this, 0)() as BalanceBannerAdapter
    }
    val detailsAdapter: DelegateAdapter by lazy {
        InvoiceLazyLambda(this, 4)() as DelegateAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Horizontal and reversed, so position 0 sits at the far end; this instance is discarded
        // once the view is created.
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)

        // The wallet is refreshed only when the invoice was not opened from the transaction list.
        if (!args.isFromTransactionList) {
            viewModel.updateWallet()
        }

        if (args.isNeedUpdateProfile) {
            viewModel.updateProfile()
        }

        // Every type except CREDIT is processed by id; a null id array yields an empty id string.
        if (args.invoiceType != InvoiceTransactionType.CREDIT.toString()) {
            viewModel.processTransaction(args.transActionId?.get(0).orEmpty(), args.invoiceType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backPressHandler.register(activity,
            lifecycle,
            onBackPressed = {
                findNavController().navigateUp()
            }
        )

        binding.rvBanners.apply {
            // Inside apply a bare layoutManager means the RecyclerView property, so the fragment
            // field is qualified explicitly to keep the listener and the list on the same manager.
            this@InvoiceFragment.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)
            layoutManager = this@InvoiceFragment.layoutManager
            adapter = this@InvoiceFragment.adapter
            // Snaps the carousel so one banner settles at a time.
            PagerSnapHelper().attachToRecyclerView(this)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Empty emissions are skipped, so items keeps the previous data. If the list holds a
            // WalletTransactionDetailsEntity, the first one drives the header and details list;
            // otherwise the whole list becomes banners. Either branch shows the non-credit button
            // layout.
            viewModel.items.collect { data ->
                if (data.isNotEmpty()) {
                    items = data

                    val transactionEntity =
                        data.firstOrNull { it is WalletTransactionDetailsEntity } as? WalletTransactionDetailsEntity

                    if (transactionEntity != null) {
                        bindTransactionDetails(transactionEntity)
                        detailsAdapter.submitList(transactionEntity.invoiceDataEntity as List<Any>?)
                        updateButtons(false)
                    } else {
                        adapter.submitList(items)
                        updateButtons(false)
                    }
                }
            }
        }

        binding.toolbar.apply {
            titleText.text = getString(R.string.page_invoice_title)
            titleText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            val color = ContextCompat.getColor(requireContext(), R.color.black)
            backView.setColorFilter(color)
            // Only invoices opened from the transaction list get a working toolbar back arrow;
            // others hide it, leaving system back and the buttons.
            if (args.isFromTransactionList) {
                // The back arrow returns to the previous screen.
                backView.setDebouncedClickListener {
                    findNavController().navigateUp()
                }
            } else {
                backView.makeGone()
            }

        }
        binding.rvDetails.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = detailsAdapter
        }

        // Every action button, including the action view, simply goes up one step.
        binding.btnPrimary.setOnClickListener { findNavController().navigateUp() }
        binding.btnSecondary.setOnClickListener { findNavController().navigateUp() }
        binding.btnTertiary.setOnClickListener { findNavController().navigateUp() }
        binding.actionView.setClickListener { findNavController().navigateUp() }
        binding.btnShare.setDebouncedClickListener {
            // The shared text is three lines (title, status, date) taken from the views as
            // currently bound, so it reflects whichever banner last updated the header.
            val text = "${binding.titleText.text}\n${binding.statusText.text}\n${binding.dateText.text}"
            startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, text),
                    null
                )
            )
        }

        if (args.invoiceType == InvoiceTransactionType.CREDIT.toString()) {
            // CREDIT invoices relabel the primary button with the top-up title.
            binding.btnPrimary.text = getString(R.string.TopUp_transaction_list_bar_title)
        }

        binding.rvBanners.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // findFirstCompletelyVisibleItemPosition returns -1 when no banner is fully
                // visible; getOrNull then gives null and the header stays as it was.
                val centerViewPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                val item = items.getOrNull(centerViewPosition)
                if (item is WalletTransactionDetailsEntity) {
                    bindTransactionDetails(item)
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Only ShowLoading and Initial change the screen; every other state is ignored.
            viewModel.state.collect { state ->
                when (state) {
                    is InvoiceState.ShowLoading -> updateLoadingState(true)
                    is InvoiceState.Initial -> updateLoadingState(false)
                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Success shows the banner area; failure swaps in the empty placeholder and hides the
            // credit caption.
            viewModel.paymentBanners.collectLatest { result ->
                result.onSuccess { data -> updateCreditViews(false) }
                if (result.isFailure) updateCreditViews(true)
            }
        }

        if (args.invoiceType == InvoiceTransactionType.CREDIT.toString()) {
            // CREDIT invoices require transactionEntity; a null argument throws here.
            val trans = args.transactionEntity!!
            bindTransactionDetails(trans)
            detailsAdapter.submitList(args.transactionEntity?.invoiceDataEntity as List<Any>?)
            updateButtons(false)
        }
    }
    /**
     * From the transaction list: credit shows the credit actions and hides the secondary button
     * and the normal actions, while non-credit shows the actions without the primary button.
     * Otherwise the matching layout is just made visible. Every call in this class passes false.
     */
    fun updateButtons(creditViews: Boolean) {
        if (args.isFromTransactionList) {
            if (creditViews) {
                binding.creditActionsLayout.makeVisible()
                binding.btnSecondary.makeGone()
                binding.actionsLayout.makeGone()
            } else {
                binding.actionsLayout.makeVisible()
                binding.btnPrimary.makeGone()
            }
        } else {
            if (creditViews) {
                binding.creditActionsLayout.makeVisible()
            } else {
                binding.actionsLayout.makeVisible()
            }
        }
    }


    /**
     * While loading, the content and the status header are hidden behind the loading view; turning
     * it off restores both.
     */
    fun updateLoadingState(loading: Boolean) = with(binding) {

        if (loading) {
            binding.loading.root.makeVisible()
            contentLayout.makeGone()
            statusLayout.makeGone()
        } else {
            binding.loading.root.makeGone()
            contentLayout.makeVisible()
            statusLayout.makeVisible()
        }
    }

    fun bindTransactionDetails(trans: WalletTransactionDetailsEntity) = with(binding) {
        // An unrecognised status maps to an empty label, which leaves the text blank and matches
        // no branch below, so the previous colours and icon stay.
        val statusLabel = mapStatusLabel(trans.status)

        statusText.text = statusLabel

        titleText.text = trans.title
        // A null creation time is passed on as an empty string.
        dateText.text = DateUtils.formatDate(trans.createdts ?: "", true)
        clientTitleText.apply {
            // The client title row is hidden when the title is empty.
            isVisible = trans.clientTitle.isNotEmpty()
            text = trans.clientTitle
        }
        trans.clientTitle

        when (statusLabel) {
            "موفق" -> {
                statusLayout.setBackgroundResource(R.drawable.order_confirm_background_color)
                statusText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                statusIcon.setImageResource(R.drawable.check_circle_24px)
            }

            "ناموفق" -> {
                statusLayout.setBackgroundResource(R.drawable.order_failed_background_color)
                statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.emporio_error_500)
                )
                statusIcon.setImageResource(R.drawable.emporio_cancel_ic)
            }

            "نامشخص" -> {
                statusLayout.setBackgroundResource(R.drawable.order_unknown_background_color)
                statusText.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.emporio_grey_500)
                )
                statusIcon.setImageResource(R.drawable.send)
            }
        }
    }

    /**
     * Only COMPLETED, FAILED and UNKNOWN are recognised; anything else, null included, gives an
     * empty label.
     */
    fun mapStatusLabel(status: String?): String {
        return when (status) {
            "COMPLETED" -> "موفق"
            "FAILED" -> "ناموفق"
            "UNKNOWN" -> "نامشخص"
            else -> ""
        }
    }

    /**
     * The success and failure labels resolve to strings by fixed resource ids; any other label,
     * null included, returns the unknown label text itself.
     */
    fun statusTitle(label: String?): String {
        if (label == "موفق") {
            return getString(2132018565)
        }
        if (label == "ناموفق") {
            return getString(2132017740)
        }
        return "نامشخص"
    }

    /** The status title of [label] (statusTitle, under the name the details collector reads it by). */
    fun resolveStatusText(label: String?): String = statusTitle(label)

    fun updateCreditViews(isLastScreen: Boolean) = with(binding) {
        // The credit caption shows only for the two HAMPA credit types, compared by enum name.
        val isCredit = args.invoiceType == InvoiceTransactionType.HAMPA_CREDIT_BILL.name ||
                args.invoiceType == InvoiceTransactionType.HAMPA_CREDIT_INSTALLMENT.name

        if (isLastScreen) {
            bannerLayout.makeGone()
            emptyBannerLayout.makeVisible()
            emptyBannerSpace.makeVisible()
            creditCaptionTv.makeGone()
        } else {
            bannerLayout.makeVisible()
            emptyBannerLayout.makeGone()
            emptyBannerSpace.makeGone()

            if (isCredit)
                creditCaptionTv.makeVisible()
            else
                creditCaptionTv.makeGone()
        }
    }

    fun trackEvent(event: String) {
        // The screen name joins tag, type name and event, e.g. invoiceTypeName "BILL" and event
        // "share" give "InvoiceFragment_BILL_share".
        setCurrentScreen("${TAG}_${args.invoiceTypeName}_$event", false)
    }

    private fun String.buildTagKey(): String {
        // The receiver is ignored; the key comes only from TAG: "InvoiceFragment" lowercased is
        // "invoicefragment", and replacing "fragment" gives "invoice_".
        return TAG.lowercase().replace("fragment", "_")
    }

    /**
     * Because the key depends only on TAG, every instance yields "invoice_".
     */
    companion object {
        /** The screen key prefix of [fragment], as its own tracking builds it (the collector's static form). */
        fun buildTagKey(fragment: InvoiceFragment): String = with(fragment) { "".buildTagKey() }
    }
}
