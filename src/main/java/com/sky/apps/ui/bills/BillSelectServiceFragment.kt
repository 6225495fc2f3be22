/*
 * Shows the screen for choosing a bill service and drives bill payment from it. onCreateView
 * inflates the binding and attaches the view model; onViewCreated then requests the last bills,
 * wires each button to a listener and each view-model result to an observer, and watches the back
 * stack entry for payment results returned under two keys. The wallet-recharge callbacks submit
 * the bill through the view model's companion submitBill, but only once the user has a national
 * code; otherwise they show a bottom sheet and re-enter themselves after the code is saved.
 */
package com.sky.apps.ui.bills

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FragmentBillSelectServiceBinding
import unnamed.BillSelectServiceUniqueIdObserver
import unnamed.BillSelectServiceReceiptPageObserver
import unnamed.BillSelectServiceInquiryObserver
import unnamed.BillSelectServiceSubmitObserver
import unnamed.BillSelectServiceConfirmObserver
import unnamed.BillSelectServiceTransactionsObserver
import unnamed.BillSelectServiceBackClickListener
import unnamed.BillSelectServiceMobileClickListener
import unnamed.BillSelectServicePhoneClickListener
import unnamed.BillSelectServiceWaterClickListener
import unnamed.BillSelectServiceElectricityClickListener
import unnamed.BillSelectServiceGasClickListener
import unnamed.BillSelectServiceOtherClickListener
import unnamed.BillSelectServicePaymentResultObserver
import unnamed.BillSelectServiceCreditPaymentResultObserver

@AndroidEntryPoint
class BillSelectServiceFragment : Hilt_BillSelectServiceFragment() {

    /**
     * Filled in by Hilt when the fragment attaches, so it cannot be read before onAttach; both
     * wallet callbacks depend on it.
     */
    @Inject
    lateinit var sp: SharedPref

    private val TAG = this::class.java.simpleName

    /**
     * Scoped to this fragment and created on first access; the same instance survives
     * configuration changes while the view is rebuilt.
     */
    private val viewModel: BillSelectServiceFragmentVM by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * onCreateView having run first.
     */
    private var binding: FragmentBillSelectServiceBinding? = null

    var selectedServiceIndex: Int = -1

    var selectedBillType: BillType = BillType.other
    var selectedBillId = ""
    var selectedPayId = ""



    // Service index for a bill type, keyed on BillType's declaration order; -1 when none matches
    fun getIndexForBillType(type: BillType): Int {
        // For example, ordinal 5 gives index 1, and ordinals 0 through 3 all collapse to 0, so
        // reordering the BillType constants changes the result.
        return when (type.ordinal) {
            0, 1, 2, 3 -> 0
            4 -> 2
            5 -> 1
            6 -> 3
            7 -> 4
            else -> -1
        }
    }
    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    fun onWalletRechargeSuccessfully(orderId: String) {
        Log.d(TAG, "onWalletRechargeSuccessfully:")
        // When the code is missing, the listener calls this method again with the same orderId, so
        // the check repeats and the bill is submitted only once a code is on record.
        if (!sp.userHasNationalCode()) {
            showNationalCodeBottomSheet(object : GetNationalCodeBottomSheet.OnNationalCodeSavedListener {
                override fun onNationalCodeSaved() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    onWalletRechargeSuccessfully(orderId)
                }
            })
        } else {
            // Ids are read from the view model's inquiry result at submit time, after any bottom
            // sheet; with no inquiry result both are sent as empty strings.
            BillSelectServiceFragmentVM.submitBill(
                viewModel,
                viewModel.inquiryBill?.billId ?: "",
                viewModel.inquiryBill?.payId ?: "",
                orderId
            )
        }
    }

    fun onWalletRechargeSuccessfullyFromMPG(orderId: String, billId: String?, payId: String?) {
        Log.d(TAG, "onWalletRechargeSuccessfullyFromMPG:")
        if (!sp.userHasNationalCode()) {
            showNationalCodeBottomSheet(object : GetNationalCodeBottomSheet.OnNationalCodeSavedListener {
                override fun onNationalCodeSaved() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    onWalletRechargeSuccessfullyFromMPG(orderId, billId, payId)
                }
            })
        } else {
            // Here the ids come from the caller instead; a null billId or payId becomes an empty
            // string.
            BillSelectServiceFragmentVM.submitBill(viewModel, billId ?: "", payId ?: "", orderId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        logPageView(logPrefix + TAG)
        // Runs on every view creation, so coming back to this screen from the back stack fetches
        // the last bills again.
        viewModel.getLastBills()

        Log.d(TAG, "initView: ")
        binding!!.toolbar.btnBack.setOnClickListener(BillSelectServiceBackClickListener(this))
        binding!!.btnMobileBill.setOnClickListener(BillSelectServiceMobileClickListener(this))
        binding!!.btnPhoneBill.setOnClickListener(BillSelectServicePhoneClickListener(this))
        binding!!.btnWaterBill.setOnClickListener(BillSelectServiceWaterClickListener(this))
        binding!!.btnElectricityBill.setOnClickListener(BillSelectServiceElectricityClickListener(this))
        binding!!.btnGasBill.setOnClickListener(BillSelectServiceGasClickListener(this))
        binding!!.btnOtherBill.setOnClickListener(BillSelectServiceOtherClickListener(this))
        sendAnalyticsEvent("Bill_Main_Page")

        Log.d(TAG, "initObservers: ")
        // Bound to viewLifecycleOwner, so these observers are dropped in onDestroyView and
        // registered afresh on the next view without piling up.
        viewModel.uniqueIdState.observe(viewLifecycleOwner, BillSelectServiceUniqueIdObserver(this))
        viewModel.receiptPageState.observe(viewLifecycleOwner, BillSelectServiceReceiptPageObserver(this))
        viewModel.inquiryBillResult.observe(viewLifecycleOwner, BillSelectServiceInquiryObserver(this))
        viewModel.submitBillResult.observe(viewLifecycleOwner, BillSelectServiceSubmitObserver(this))
        viewModel.confirmBillResult.observe(viewLifecycleOwner, BillSelectServiceConfirmObserver(this))
        viewModel.transactionsResult.observe(viewLifecycleOwner, BillSelectServiceTransactionsObserver(this))

        Log.d(TAG, "handleResults:")
        // Another destination puts its result on this entry's savedStateHandle before popping
        // back; getLiveData creates the key's LiveData if absent, and the safe calls skip
        // observing when there is no current entry.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("KEY_PAYMENT_RESULT")
            ?.observe(viewLifecycleOwner, BillSelectServicePaymentResultObserver(this))
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("KEY_PAYMENT_FROM_CREDIT_RESULT")
            ?.observe(viewLifecycleOwner, BillSelectServiceCreditPaymentResultObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        binding = FragmentBillSelectServiceBinding.inflate(LayoutInflater.from(fragmentContext), container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        Log.i(TAG, "onDestroyView: ")
        // Cleared before the superclass call so the fragment, which outlives its view, stops
        // holding the view hierarchy.
        binding = null
        super.onDestroyView()
    }



}
