/*
 * Fills an order-details screen from the order passed in the navigation arguments and reacts to
 * the details view model's live data. Each view creation starts the view model's events and writes
 * the header, image, dates, code, costs, address, phone and item count straight from
 * args.orderItem. It then binds the item adapter. Receiver name and phone come back through two
 * text observers, while the details and receipt states decide whether the receipt layout is shown.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setLoadingClickCallback
import app.image.ImageLoader
import com.telnorio.ewano.databinding.FragmentStoreOrderDetailsBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.formatDate
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.DataState
import com.telnorio.ewano.core.util.getMoneyFormat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import shop.order.details.StoreOrderDetailsFragmentArgs
import shop.order.details.OrderDetailsClickListener
import shop.order.details.OrderDetailsSupplier
import shop.order.details.OrderDetailsTextObserver

@AndroidEntryPoint
class StoreOrderDetailsFragment :
    Hilt_StoreOrderDetailsFragment(R.layout.fragment_store_order_details) {

    val binding by viewBinding(FragmentStoreOrderDetailsBinding::bind)
    val args: StoreOrderDetailsFragmentArgs by navArgs()

    private val viewModel: StoreOrderDetailsVM by viewModels()

    @Inject
    lateinit var imageUtil: ImageLoader
    /**
     * Built on first access through OrderDetailsSupplier and cast to DelegateAdapter; the cast
     * throws if the supplier returns any other type.
     */
    private val adapter = lazy { OrderDetailsSupplier(this, 1)() as DelegateAdapter }

    var initialized = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view posts the loading state again; the view
        // model keeps its profile jobs from starting twice.
        viewModel.onEvents()

        binding.header.apply {
            titleText.text = getString(R.string.shop_order_details_title)
            iconImage.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        imageUtil.loadWithShimmer(binding.ivImage, args.orderItem.clientImageUrl, binding.cvImage, null)
        binding.tvTitle.text = args.orderItem.clientTitle
        // A null creation timestamp reaches formatDate as an empty string, not as null.
        binding.tvCreatedDate.text = formatDate(args.orderItem.createdts ?: "", true)
        binding.tvCode.text =
            if (args.orderItem.code?.isEmpty() == true) getString(R.string.error_order_missing_code) else args.orderItem.code

        // A null or non-positive packing amount, such as 0, shows the error text and hides the
        // currency label. The positive branch formats the amount but does not make the currency
        // label visible itself.
        if ((args.orderItem.shipment?.packingAmount ?: 0L) > 0L) {
            binding.tvPackageCost.text = args.orderItem.shipment?.packingAmount.toString().getMoneyFormat()
        } else {
            binding.tvPackageCost.text = getString(R.string.error_package_cost)
            binding.tvPackageCostCurrency.makeGone()
        }

        binding.tvTotalAmount.text = args.orderItem.totalAmount.toString().getMoneyFormat()
        // With a null shipment or amount, the shipping cost is left empty.
        binding.tvShippingCost.text = args.orderItem.shipment?.amount?.toString()?.getMoneyFormat()
        binding.tvDeliveryDate.text = formatDate(args.orderItem.shipment?.deliveryTime ?: "", true)
        binding.tvAddress.text = args.orderItem.shipment?.address
        binding.tvItemsCount.text =
            getString(R.string.items_bought_count).replace("عدد", args.orderItem.orderItems?.size.toString())
        binding.tvPhone.text = args.orderItem.shipment?.phoneNumber

        args.orderItem.orderItems

        binding.btnDetails.setOnClickListener {
            // Clearing the list before adding the items again means repeated clicks do not stack
            // duplicate rows.
            adapter.value.deleteList()
            adapter.value.addItems(args.orderItem.orderItems)
        }

        binding.rvItems.adapter = adapter.value
        adapter.value.setItems(args.orderItem.orderItems)

        binding.btnShowReceipt.setLoadingClickCallback {
            // The receipt Loading state it posts makes the receipt observer hide the layout; the
            // supplier call's return value is not used.
            viewModel.getReceiptImage()
            OrderDetailsSupplier(this, 0)()
        }
        binding.expandArrow.setOnClickListener(OrderDetailsClickListener(this, 1))

        // ========== Live Data ========== //
        viewModel.receiverNameLiveData.observe(viewLifecycleOwner, OrderDetailsTextObserver(this, 0))
        viewModel.receiverPhoneLiveData.observe(viewLifecycleOwner, OrderDetailsTextObserver(this, 1))
        // Error and Loading both hide the receipt layout; Success leaves it as it is.
        viewModel.detailsLiveData.observe(viewLifecycleOwner) { transactionResult ->
            when (transactionResult) {
                is DataState.Error -> {
                    binding.receiptLayout.makeGone()
                }
                is DataState.Loading -> {
                    binding.receiptLayout.makeGone()
                }
                is DataState.Success -> {
                }
            }
        }

        // Only a successful receipt state shows the receipt layout; a later Loading or Error hides
        // it again.
        viewModel.receiptLiveData.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Error -> {
                    binding.receiptLayout.makeGone()
                }
                is DataState.Loading -> {
                    binding.receiptLayout.makeGone()
                }
                is DataState.Success -> {
                    binding.receiptLayout.makeVisible()
                }
            }
        }
    }
}
