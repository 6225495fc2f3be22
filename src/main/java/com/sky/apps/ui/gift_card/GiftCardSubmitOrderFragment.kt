/*
 * Shows a gift card order summary built from navigation arguments and starts payment for it.
 * onViewCreated fills the views from the giftOrder argument, wires the back and confirm buttons,
 * and attaches observers for the view model's purchase state and for payment results written into
 * the back stack entry's saved state. Confirming requires a national code in SharedPref; without
 * one, a bottom sheet collects it and the confirm path runs again from its callback. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.sky.apps.ui.gift_card

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import unnamed.BuyGiftStateObserver
import unnamed.CreditResultObserver
import unnamed.GiftCardSubmitOrderBinding
import unnamed.GiftCardSubmitOrderFragmentArgs
import unnamed.GiftCardSubmitOrderFragmentDirections
import unnamed.PaymentResultObserver
import unnamed.addThousandSeparators

@AndroidEntryPoint
class GiftCardSubmitOrderFragment : Hilt_GiftCardSubmitOrderFragment() {
    private var orderId: String = ""
    private var _binding: GiftCardSubmitOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    val binding get() = _binding!!
    val TAG = GiftCardSubmitOrderFragment::class.java.simpleName

    @Inject
    lateinit var sp: SharedPref
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.i(TAG, "onCreateView: ")
        // The parent is passed only for layout parameters; the fragment manager attaches the
        // returned root itself.
        _binding = GiftCardSubmitOrderBinding.inflate(LayoutInflater.from(inflater.context), container, false)
        return binding.root
    }

    /**
     * Scoped to this fragment, so the same instance and its buyGiftState survive configuration
     * changes while the fragment lives.
     */
    private val viewModel: GiftCardSubmitOrderVM by viewModels()
    private val navArgs: GiftCardSubmitOrderFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(TAG, "onViewCreated: ")
        logFragmentEvent(viewEventPrefix + TAG)
        // Views are filled before the observers attach, so any state delivered at once lands on
        // views that already show the order.
        initView()
        initListener()
        initObserver()
        handleResults()
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun initView() {
        Log.i(TAG, "initView: ")
        orderId = navArgs.orderId
        binding.backView.setTitle(getString(R.string.submitOrder))
        Glide.with(requireContext()).load(navArgs.giftOrder.giftImage.toString())
            .placeholder(R.drawable.rect_fill_grey).into(binding.giftImage)
        Glide.with(requireContext()).load(navArgs.giftOrder.flagImage.toString())
            .placeholder(R.drawable.rect_fill_grey).into(binding.flagImage)
        Log.d(TAG, "initView: image ${navArgs.giftOrder.giftImage}")

        binding.countText.setText(navArgs.giftOrder.count.toString())
        binding.giftTitle.setText(navArgs.giftOrder.giftTitle)
        binding.countryName.setText(navArgs.giftOrder.countryName)
        binding.creditAmount.setText(navArgs.giftOrder.pricingTitle)
        // amount is nullable; when it is null the safe call sets null text, so the view is left
        // empty instead of formatted.
        binding.amountTextGift.text = navArgs.giftOrder.amount?.addThousandSeparators()
        binding.useIn.setText(navArgs.giftOrder.usageIn)
        binding.creditDuration.setText(navArgs.giftOrder.expiryTime)
        binding.dateText.setText(navArgs.giftOrder.date)
    }

    private fun initListener() {
        binding.backView.ivToolbarBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.confirmOrderBtn.setOnClickListener {
            submitOrder()
        }
    }

    private fun initObserver() {
        Log.d(TAG, "initObserver: ")
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // new one attaches with the next view.
        viewModel.buyGiftState.observe(viewLifecycleOwner, BuyGiftStateObserver(this))
    }

    /**
     * Re-entered from the national code callback, so the SharedPref check runs again; if the code
     * is still absent, the bottom sheet is shown again.
     */
    private fun submitOrder() {
        if (sp.userHasNationalCode()) {
            logClick(eventName = clickEventPrefix + "gift_confirm_btn")
            // Carries order type, client id and orderId to the payment screen alongside the
            // display arguments.
            val currentBalanceRequestModel = WalletBalanceRequestModel()
            currentBalanceRequestModel.orderType = "ORDER"
            currentBalanceRequestModel.clientId = "YOUR_CLIENT_ID"
            currentBalanceRequestModel.orderId = navArgs.orderId
            navigateTo(
                direction = GiftCardSubmitOrderFragmentDirections.actionToPayment(
                    fromPage = GiftCardSubmitOrderFragment::class.java.simpleName,
                    KEYTITLE = getString(R.string.buyGiftCard),
                    KEYAMOUNT = navArgs.giftOrder.amount.toString(),
                    orderIcon = R.drawable.ic_gift_card,
                    MOBILENUMBER = "",
                    KEYBILLTYPEPHONEMOBILE = "",
                    KEYPHONEMOBILENUMBER = "",
                    submitType = "gift",
                    orderId = navArgs.orderId,
                    giftOrder = navArgs.giftOrder,
                    extraInfo = getString(R.string.buyGift),
                    callBackUrl = "",
                    giftId = navArgs.orderId,
                    walletBalanceRequestModel = currentBalanceRequestModel,
                )
            )
        } else {
            getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    submitOrder()
                }
            })
        }

    }

    // Payment screens report their outcome through the current back stack entry's saved state.
    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        // Safe calls skip observing when there is no current entry. LiveData replays its latest
        // value to a new observer, so a stored result reaches each recreated view once it becomes
        // active.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
            "KEY_PAYMENT_RESULT"
        )?.observe(viewLifecycleOwner, PaymentResultObserver(this))

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
            "KEY_PAYMENT_FROM_CREDIT_RESULT"
        )?.observe(viewLifecycleOwner, CreditResultObserver(this))
    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view while it sits
        // on the back stack.
        _binding = null
    }

}
