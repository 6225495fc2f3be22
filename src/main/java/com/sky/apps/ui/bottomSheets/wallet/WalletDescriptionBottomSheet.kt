/*
 * Builds a bottom sheet that shows a wallet's cash and credit totals and lists its non-main
 * balance entries, each mapped to a WalletDetailsAdapterModel carrying its action fields.
 * onCreateView inflates the layout, looks up every required view by id and wraps them in a
 * WalletDescriptionBinding. onViewCreated then calls initView, which fills that binding, so the
 * binding must already exist before initView runs. Taps on a list row reach itemClickListener
 * through WalletDetailsAdapter, and the close icon dismisses the sheet.
 */
package com.sky.apps.ui.bottomSheets.wallet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.wallet.WalletCreditRes
import com.sky.apps.data.localDataModel.WalletDetailsAdapterModel
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.DisplayUtils
import unnamed.WalletDescriptionBinding
import unnamed.WalletDetailsAdapter
import unnamed.WalletHeaderBinding
import unnamed.formatAmount

/**
 * Takes the wallet response and the row-click callback as constructor values and reads both only
 * inside initView.
 */
class WalletDescriptionBottomSheet(
    val walletResp: WalletCreditRes,
    var itemClickListener: (item: WalletDetailsAdapterModel) -> Unit
) : BaseBottomSheet() {
    private val tag = this::class.java.simpleName

    /**
     * Assigned in onCreateView and read in initView; the fragment lifecycle runs onCreateView
     * before onViewCreated, so the binding is set by the time initView uses it.
     */
    private lateinit var binding: WalletDescriptionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        Log.i(tag, "initView: ")
        binding.apply {
            headerContainer.titleTv.text = getString(R.string.walletDetails)
            walletCashAmountTv.text = walletResp.walletCashBalance.toString().formatAmount()
            walletCreditAmountTv.text = walletResp.walletCreditBalance.toString().formatAmount()
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val items = arrayListOf<WalletDetailsAdapterModel>()
            // The balances list must be non-null here, because the !! operator throws a
            // NullPointerException when it is null.
            for (balance in walletResp.balances!!) {
                // Only an explicit false passes this check, so a null main is skipped as well as
                // true. For example, entries with main true, false and null produce a one-item
                // list.
                if (balance.main == false) {
                    items.add(
                        WalletDetailsAdapterModel(
                            title = balance.attributes?.action?.title ?: "",
                            value = balance.value,
                            action = balance.attributes?.action?.actionType ?: "",
                            type = balance.attributes?.action?.action ?: "",
                            name = balance.title,
                            id = balance.attributes?.action?.id,
                            scope = balance.attributes?.action?.scope,
                            shippingUrl = balance.attributes?.action?.shippingUrl,
                            pageId = balance.attributes?.pageId

                        )
                    )
                }
            }
            // With no non-main entries, the list, its separator and its header are hidden. The
            // credit row then gets a 24dp bottom margin so the sheet still ends with spacing below
            // it.
            if (items.isEmpty()) {
                recyclerView.visibility = View.GONE
                lineSeparator.visibility = View.GONE
                detailsHeaderTv.visibility = View.GONE
                // The existing layout params are changed in place and assigned back, so that the
                // view picks up the new margin.
                creditLl.layoutParams = (creditLl.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = DisplayUtils.dpToPx(24f, requireContext()).toInt()
                }
            }
            // The adapter is set even when the list is empty. The lambda reads itemClickListener
            // only when a row is tapped, so assigning a new listener to the var later still takes
            // effect.
            recyclerView.adapter =
                WalletDetailsAdapter(items, { item -> itemClickListener(item) })
            headerContainer.closeIv.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.i(tag, "onCreateView: ")

        // Inflates without attaching to the container; the sheet attaches the returned view
        // itself.
        val view = layoutInflater.inflate(R.layout.bottom_sheet_wallet_description, container, false)

        // Each required view is looked up by id. If one is missing, the method throws a
        // NullPointerException that names the resource.
        val creditLl = view.findViewById<LinearLayout>(R.id.creditLl)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.creditLl))
        val detailsHeaderTv = view.findViewById<TextView>(R.id.detailsHeaderTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.detailsHeaderTv))
        val headerContainer = view.findViewById<View>(R.id.headerContainer)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.headerContainer))
        // The close icon and the title are looked up inside headerContainer, not in the whole
        // sheet.
        val closeIv = headerContainer.findViewById<ImageView>(R.id.closeIv)
            ?: throw NullPointerException("Missing required view with ID: " + headerContainer.resources.getResourceName(R.id.closeIv))
        val titleTv = headerContainer.findViewById<TextView>(R.id.titleTv)
            ?: throw NullPointerException("Missing required view with ID: " + headerContainer.resources.getResourceName(R.id.titleTv))
        val lineSeparator = view.findViewById<View>(R.id.lineSeparator)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.lineSeparator))
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val walletCashAmountTv = view.findViewById<TextView>(R.id.walletCashAmountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.walletCashAmountTv))
        val walletCreditAmountTv = view.findViewById<TextView>(R.id.walletCreditAmountTv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.walletCreditAmountTv))

        // The root and headerContainer are cast to LinearLayout. If the layout uses another view
        // type for either one, the cast throws a ClassCastException.
        binding =
            WalletDescriptionBinding(
                root = view as LinearLayout,
                creditLl = creditLl,
                detailsHeaderTv = detailsHeaderTv,
                headerContainer = WalletHeaderBinding(
                    headerContainer = headerContainer as LinearLayout,
                    closeIv = closeIv,
                    titleTv = titleTv
                ),
                lineSeparator = lineSeparator,
                recyclerView = recyclerView,
                walletCashAmountTv = walletCashAmountTv,
                walletCreditAmountTv = walletCreditAmountTv,
            )
        return binding.root
    }
}
