/*
 * Shows one gift card passed in through the navigation arguments, lets the user choose how many to
 * buy, and starts or finishes its payment. When the view is created, it first handles any payment
 * outcome carried back in the arguments. It then registers the payment result listeners and state
 * collectors, fills the details from the card, and ties the quantity counter to the view model's
 * quantity and the shown total. The pay button hands over to the view model, and the loading view
 * shows only while a successful payment is processed, until the view model's flows emit again.
 */
package com.telnorio.ewano.ui.fragments.privoTo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.formatPersianNumber
import app.image.ImageLoader
import com.telnorio.ewano.databinding.FragmentPrivoToPrePaymentBinding
import app.ui.dialog.viewBinding
import app.mpg.ActionToInvoiceFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.gift.GiftSubmitOrder
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import privoto.PrivoToPrePaymentFragmentArgs

@AndroidEntryPoint
class PrivoToPDPPrePaymentFragment :
    Hilt_PrivoToPDPPrePaymentFragment(R.layout.fragment_privo_to_pre_payment) {

    // View Binding
    val binding by viewBinding(FragmentPrivoToPrePaymentBinding::bind)
    @Inject
    lateinit var imageUtil: ImageLoader
    private val screenTag = this::class.java.simpleName

    private val sharedViewModel by navArgs<PrivoToPrePaymentFragmentArgs>()
    /**
     * Set the first time the payment model is handled. The fragment instance keeps it when only
     * its view is recreated, such as on return from the back stack, so the same outcome is not
     * processed twice.
     */
    private var paymentHandled = false

    // ViewModel
    val viewModel: PrivoToPDPPrePaymentFragmentVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(screenTag)
    }

    /**
     * Multiplies the card's unit price by the view model's quantity and formats the digits. For
     * example, a price of 50000 with a quantity of 3 gives 150000 before formatting.
     */
    fun getTotalPrice(): String {
        var amount: Int? = null
        sharedViewModel.giftCardItem.price?.amount?.toInt()?.let {
            amount = it * viewModel.quantity
        }
        return amount.toString().formatPersianNumber()
    }

    /** Sets the screen's route name on the activity (the payment result listener resets it on return). */
    fun handleScreenResult(route: String) = setActivityTitle(route)

    /** Navigates to the destination [destinationId] of the nav graph. */
    private fun navigateTo(destinationId: Int) = findNavController().navigate(destinationId)

    fun showLoading(shouldShow: Boolean) {
        if (shouldShow) binding.ewlvLoading.root.makeVisible() else binding.ewlvLoading.root.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle Payment Model

        sharedViewModel.paymentModel?.takeIf { !paymentHandled && savedInstanceState == null }?.let { paymentModel ->
            paymentHandled = true
            paymentModel.toString()
            paymentModel.paymentStatus!!.let {
                if (it) {

                    // For a paid order, the loading view stays up and the counter is disabled, so
                    // the quantity cannot change while the view model completes the order.
                    showLoading(true)
                    binding.lgnsvPrePayment.isEnabled = false

                    // The order id is read from the payment model's objectModel JSON, parsed as a
                    // GiftSubmitOrder.
                    val orderId = Gson().fromJson(paymentModel.objectModel, GiftSubmitOrder::class.java).orderId
                    viewModel.processPaymentSuccess(orderId)
                } else {
                    // A failed payment opens its invoice. A missing payment id becomes an empty
                    // string and is still passed as the single id.
                    val paymentId = paymentModel.paymentId ?: ""
                    navigateTo(
                        ActionToInvoiceFragment(
                            arrayOf(paymentId),
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.REDEEM_CARD.toString()
                        )
                    )
                }
            }

        }

        // Fragment Result Listener

        setFragmentResultListener("PAYMENT_CONFIRMED") { _, bundle ->
            if (bundle.getBoolean("PAYMENT_CONFIRMED")) {
                // A confirmed payment redeems the gift card. Any other result goes back, including
                // a bundle without the key, which reads as false.
                viewModel.redeemGiftCard()
            } else {
                navigateBack()
            }
        }
        setFragmentResultListener(
            "BACK_FROM_PAYMENT_TO_CONFIG_UI"
        ) { _, _ ->
            navigateTo(R.id.privoToFragment)
        }
        // The payment's results as the split-out listener takes them (the pair the bill and package screens register):
        // a paid order buys its gift card (kind 0); coming back from the payment keeps this screen (kind 1). The
        // split-out collectors: the created order goes to the payment, the bought gift card to its invoice.
        setFragmentResultListener("PAYMENT_CONFIRMED", privoto.PaymentResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", privoto.PaymentResultListener(this, 1))
        viewLifecycleOwner.lifecycleScope.launch { privoto.LifecycleStateCollector(this@PrivoToPDPPrePaymentFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { privoto.VoucherStateCollector(this@PrivoToPDPPrePaymentFragment).collect() }

        // Observed with the view's lifecycle owner. Each count is stored on the view model, which
        // outlives the view, and the total is recomputed from it.
        binding.lgnsvPrePayment.itemCountLiveData.observe(viewLifecycleOwner) { quantity ->
            viewModel.quantity = quantity
            binding.lwppuPrice.text = getTotalPrice()
        }
        // Both flows only hide the loading view, whatever state they carry.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlow.collect { showLoading(false) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { showLoading(false) }
        }

        // Hands the card from the arguments to the view model each time the view is created.
        viewModel.setGiftItem(sharedViewModel.giftCardItem)

        binding.layoutToolBar.apply {
            titleText.text = "گیفت کارت ${sharedViewModel.giftCardItem.title}"
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.system_text_default))
            iconImage.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.system_text_default)
            )
        }

        binding.lwppuTitleAndDescription.text = sharedViewModel.giftCardItem.title
        binding.csipvExpiryDateValue.text =
            sharedViewModel.giftCardItem.attributes?.expiryTitle
        binding.csipvPricingValue.text = sharedViewModel.giftCardItem.attributes?.pricingTitle
        binding.csipvCountryValue.text = sharedViewModel.giftCardItem.attributes?.countryTitle
        binding.tvPricingTitle.text = sharedViewModel.giftCardItem.attributes?.pricingTitle
        binding.tvExpiryTitle.text = sharedViewModel.giftCardItem.attributes?.expiryTitle

        // Caps the counter at the card's maxCount attribute.
        binding.lgnsvPrePayment.setMaxCount(sharedViewModel.giftCardItem.attributes?.maxCount!!)

        binding.lwppuPrice.text = getTotalPrice()

        // Loads the card's first image into the preview, with a shimmer while it loads.
        imageUtil.loadWithShimmer(
            binding.ivProductDetailImagePreview,
            sharedViewModel.giftCardItem.images?.get(0)!!,
            binding.clImage,
            null
        )

        binding.layoutToolBar.iconImage.setOnClickListener {
            navigateBack()
        }

        // A click only asks the view model to prepare the request; the screen does nothing else
        // here.
        binding.btnPay.setClickListener {
            viewModel.prepareRequestAfterLoginOrSignUp()
        }
    }
}
