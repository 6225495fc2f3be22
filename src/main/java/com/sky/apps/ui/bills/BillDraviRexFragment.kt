/*
 * Shows a car violation inquiry handed in through navigation arguments, lists its violations and,
 * on confirm, builds a submit request and opens the payment flow with it. onCreateView inflates
 * the data binding once and hands back the same root each time the view is recreated. needsInit
 * therefore lets initView run only once per fragment instance, while the observers and back-stack
 * result listeners are attached again on every onViewCreated. Observers are attached again because
 * they are tied to viewLifecycleOwner, which is new for each view. Payment results come back
 * through this fragment's back-stack entry under two savedStateHandle keys.
 */
package com.sky.apps.ui.bills

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.bills.DraviRex
import com.sky.apps.data.apiDataModel.bills.SubmitBillReq
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import unnamed.BillCarViolationFragmentArgs
import unnamed.ButtonBinder
import unnamed.CarViolationAdapter
import unnamed.CarViolationItemListener
import unnamed.ConfirmResultObserver
import unnamed.CreditResultObserver
import unnamed.FragmentBillCarViolationBinding
import unnamed.MessageObserver
import unnamed.NationalCodeCallback
import unnamed.PaymentNavDirections
import unnamed.PaymentResultObserver
import unnamed.ReceiptObserver
import unnamed.SubmitResultObserver

@AndroidEntryPoint
class BillDraviRexFragment : BaseFragment() {
    private val tag2 = BillDraviRexFragment::class.java.simpleName
    private lateinit var binding: FragmentBillCarViolationBinding
    val viewModel: BillDraviRexFragmentVM by viewModels()
    lateinit var draviRexAdapter: CarViolationAdapter
    /**
     * Stays false after the first initView; the reused binding keeps the listeners and adapter set
     * on its views, so later view recreations skip setup.
     */
    var needsInit = true
    private val args: BillCarViolationFragmentArgs by navArgs()

    @Inject
    lateinit var sp: SharedPref

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag2, "onViewCreated:")
        if (needsInit) {
            needsInit = false
            initView()
        }
        // Runs on every view creation. LiveData drops observers whose viewLifecycleOwner has been
        // destroyed, so each view ends up with one set of observers.
        initObservers()
        handleResults()
    }

    private fun initView() {
        Log.d(tag2, "initView:")
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            findNavController().popBackStack()
        }
        // The inquiry passed in as an argument seeds the view model so the bound layout can show
        // it and confirm can pay it.
        viewModel.billLiveData.value = args.carInfo
        viewModel.inquiryBill = args.carInfo
        setBillList(args.carInfo.carViolations)
        ButtonBinder.setClickListener(requireView().findViewById(R.id.btnConfirm)) {
            Log.d(tag2, "onClickConfirm:")
            // Without a stored national code, the tap only asks for it; the callback is empty, so
            // payment starts on a later tap once the code exists.
            if (!sp.userHasNationalCode()) {
                getNationalCode(object : NationalCodeCallback {
                    override fun callBack() {
                    }
                })
            } else {
                // Pays the inquiry seeded in initView, or a later finalInquiryBill result; with
                // none, taps are ignored with no message.
                if (viewModel.inquiryBill != null) {
                    Log.d(tag2, "showPayBillBottomSheet:")
                    // transactionId is left empty here. The plaque and barcode come from the
                    // navigation arguments, not from inquiryBill, so they stay those of the
                    // original inquiry even if finalInquiryBill has replaced the bill.
                    val submitReq = SubmitBillReq(
                        billId = viewModel.inquiryBill!!.billId,
                        transactionId = "",
                        transactionInfo = TransactionInfo(
                            barcode = args.carCardBarcode,
                            carPlaque = args.carInfo.carPlaque
                        ),
                        payId = viewModel.inquiryBill!!.payId
                    )
                    // The arguments are positional and must follow the PaymentNavDirections
                    // constructor order; this fragment's class name is passed first, and both the
                    // inquiry and the submit request go along with it.
                    val bundle: PaymentNavDirections =
                        PaymentNavDirections(
                            BillDraviRexFragment::class.java.simpleName,
                            requireContext().getString(R.string.rahvarBill),
                            "-1",
                            R.drawable.ic_rahvar_logo,
                            "",
                            null,
                            viewModel.inquiryBill,
                            "",
                            "",
                            null,
                            submitReq,
                            "car_bill",
                            "",
                            null,
                            null,
                            "",
                            "",
                            null,
                            "",
                            WalletBalanceRequestModel()
                        )
                    navigateTo(bundle)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.imgCloseConfirmBottom)
            .setOnClickListener { findNavController().popBackStack() }
        // Because initView runs once per fragment instance, this page view is tracked once, not on
        // every view recreation.
        trackPage("Bill_Rahvar_Inquiry_Inquiry_Detail_Page")
    }

    /**
     * Builds a new adapter over the given list and a vertical, non-reversed layout. It is called
     * only from initView, so the list shown is the one from the navigation argument.
     */
    private fun setBillList(carViolations: ArrayList<DraviRex>) {
        Log.d(tag2, "setBillList:")
        draviRexAdapter = CarViolationAdapter(carViolations)
        draviRexAdapter.onItemClickListener = object : CarViolationItemListener {
            override fun onItemClick(draviRex: DraviRex, position: Int) {
            }
        }
        requireView().findViewById<RecyclerView>(R.id.draviRexList).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.draviRexList).adapter =
            draviRexAdapter
    }

    private fun initObservers() {
        Log.d(tag2, "initObservers:")

        viewModel.messageLiveData.observe(viewLifecycleOwner, MessageObserver(this))

        viewModel.receiptLiveData.observe(viewLifecycleOwner, ReceiptObserver(this))

        viewModel.submitResult.observe(viewLifecycleOwner, SubmitResultObserver(this))

        viewModel.confirmResult.observe(viewLifecycleOwner, ConfirmResultObserver(this))
    }

    /**
     * currentBackStackEntry is this fragment's entry while it is on screen. Values stored in its
     * savedStateHandle under these keys reach the observers, and with no entry the ?. chain
     * attaches nothing.
     */
    private fun handleResults() {
        Log.d(tag2, "handleResults:")
        val resultLiveData = findNavController()
            .currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<PaymentUiState>("KEY_PAYMENT_RESULT")
        resultLiveData?.observe(viewLifecycleOwner, PaymentResultObserver(this))

        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PaymentUiState?>(
            "KEY_PAYMENT_FROM_CREDIT_RESULT"
        )?.observe(viewLifecycleOwner, CreditResultObserver(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag2, "onCreateView:")
        // A View can have only one parent, and adding one that still has a parent throws
        // IllegalStateException. The reused root is therefore detached from the previous container
        // before it is returned.
        if (this::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = DataBindingUtil.inflate<FragmentBillCarViolationBinding>(
                inflater, R.layout.fragment_bill_car_violation, container, false
            ).also {
                // The fragment itself, not viewLifecycleOwner, owns the binding's lifecycle. This
                // matches the binding living as long as the fragment.
                it.lifecycleOwner = this
                it.setViewModel(viewModel)
            }
        }
        return binding.root
    }


    companion object {
        const val ZERO_VALUE = 0
    }
}
