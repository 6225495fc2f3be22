/*
 * Hosts the screen where a bill number is typed or scanned and past bills appear in a paged list
 * with a load-state footer. onCreate primes the list adapter with empty paging data. onViewCreated
 * wires the bill-number input, the buttons, app-bar scrolling and several collectors, each
 * launched in the view lifecycle scope so it stops when the view is destroyed. Collectors and
 * handlers are handed the fragment itself, so its public fields, such as loadStateError, are open
 * to them. QR results can arrive as a navigation result or as a fragment result, both under the
 * key BILL_QR.
 */
package com.telnorio.ewano.ui.fragments.bill.service_bill

import app.ui.delegates.DelegateListAdapter
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentServiceBillBinding
import extensions.getNavigationResult
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.paging.LoadState.Error as LoadStateError
import androidx.paging.PagingData
import app.transaction.adapter.LoadStateAdapter
import app.callbacks.ResultListenerLambda
import observers.ObserverAdapter
import app.balance.ScrollOffsetListener
import app.bill2.FragmentServiceBillBinder
import app.bill2.ServiceBillClickListener
import app.bill2.ServiceBillEventCollector
import servicebill.ServiceBillFragmentArgs
import app.bill2.ServiceBillInputHandler
import app.bill2.ServiceBillInquiryCollector
import app.bill2.ServiceBillLoadStateObserver
import app.bill2.ServiceBillLoadStateStarter
import app.bill2.ServiceBillProvider
import app.bill2.ServiceBillSearchLambda
import app.bill2.ServiceBillStartedCollector
import app.bill2.ServiceBillListCollector
import app.text.spans.AppBarTouchHandler
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.RecyclerViewUtils

@AndroidEntryPoint
class ServiceBillFragment : Hilt_ServiceBillFragment(R.layout.fragment_service_bill) {

    /**
     * Built on first access and kept for the fragment's lifetime. The provider is invoked with
     * case 0 and its result is cast, so any other returned type fails here with a
     * ClassCastException.
     */
    val billAdapter: DelegateListAdapter by lazy {
        ServiceBillProvider(this, 0)() as DelegateListAdapter
    }

    /**
     * Built by the same provider with case 4; this adapter becomes the list's footer in
     * onViewCreated.
     */
    val billItemListener: LoadStateAdapter by lazy {
        ServiceBillProvider(this, 4)() as LoadStateAdapter
    }

    val viewModel: ServiceBillFragmentVM by viewModels()

    val args: ServiceBillFragmentArgs by navArgs()

    /**
     * Null while no load error is held.
     */
    var loadStateError: LoadStateError? = null
    var isRefreshing: Boolean = false
    var currentBillNumber: String = ""
    val TAG: String = "ServiceBillFragment"
    val binding: FragmentServiceBillBinding by RecyclerViewUtils.viewBinding(this, FragmentServiceBillBinder.INSTANCE)

    /** The view model, as the split-out collectors name it. */
    val viewModel5: ServiceBillFragmentVM get() = viewModel

    /** The last load error of the bill list, as the load-state collectors name it. */
    var sharedPrefs: LoadStateError?
        get() = loadStateError
        set(value) {
            loadStateError = value
        }

    /**
     * Runs once per fragment instance, before any view exists, so the adapter starts from empty
     * paging data rather than from an earlier list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billAdapter.clear()
        billAdapter.attach(
            lifecycle,
            PagingData.empty()
        )
        setActivityTitle(TAG)
    }

    /**
     * The field shows only the first 13 characters, while the search gets the full string. For
     * example, a 20-character scan shows characters 0 to 12. billNumber must be at least 13
     * characters long, or substring throws StringIndexOutOfBoundsException. The search runs on the
     * main dispatcher in the view lifecycle scope, so it is cancelled with the view.
     */
    fun searchBill(billNumber: String) {
        binding.etBillNumber.setText(billNumber.substring(0, 13))
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            ServiceBillSearchLambda(this@ServiceBillFragment, billNumber).invoke(this)
        }
    }

    /** A bill number read from a QR code: searched like a typed one. */
    fun applyBillNumber(billNumber: String) = searchBill(billNumber)

    fun setEmptyStateVisible(isVisible: Boolean) {
        binding.nfDefault.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The status text is set to the loading string on every call, whether it is shown or not.
     * Hiding uses makeInvisible for the animation but makeGone for the message, so the two are
     * hidden differently.
     */
    fun setLoading(isLoading: Boolean) {
        binding.statusMessage.text = getString(R.string.loading_inquire_data_error)
        if (isLoading) {
            binding.loadingAnimation.makeVisible()
            binding.statusMessage.makeVisible()
        } else {
            binding.loadingAnimation.makeInvisible()
            binding.statusMessage.makeGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNationalCode()

        // Hidden on every view creation, so a re-created view does not start with an error
        // showing.
        binding.etBillNumber.errorText.makeGone()

        // Each bill-number value goes to input handler case 2. A second observer on the same
        // LiveData is added further down.
        binding.etBillNumber.billNumberLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(17, ServiceBillInputHandler(this, 2))
        )

        binding.headerLayout.ivBack.setOnClickListener(ServiceBillClickListener(this, 0))

        binding.btnInquiry.setClickListener { ServiceBillProvider(this, 2).invoke() }

        binding.scanButton.setOnClickListener(ServiceBillClickListener(this, 1))

        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(requireContext().getDrawable(R.drawable.ic_spacer)!!)
            }
        binding.rvBills.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                )
            // Bill rows come first, then the load-state adapter as a footer.
            adapter = billAdapter.withFooter(billItemListener)
        }

        viewLifecycleOwner.lifecycleScope.launch { ServiceBillLoadStateObserver(this@ServiceBillFragment).invoke(this) }

        AppBarTouchHandler(
            binding.appBarLayout,
            listOf<ViewGroup>(binding.scrollView, binding.appBarLayout, binding.rvBills),
            { ServiceBillInputHandler(this, 3).invoke(it) }
        )
        BindingDelegateAction(this) { ServiceBillInputHandler(this, 4).invoke(it) }

        // Mutable boxes handed to the offset listener, so values it changes persist across offset
        // callbacks. The int starts at -1 and the flag at false.
        val refCurrent = Ref.IntRef().apply {
            element = -1
        }
        val shouldAnim = Ref.BooleanRef()

        binding.appBarLayout.addOnOffsetChangedListener(
            ScrollOffsetListener(this, refCurrent, shouldAnim, 2)
        )

        // Second observer of the bill-number LiveData, with handler case 1; every value reaches
        // both observers.
        binding.etBillNumber.billNumberLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(17, ServiceBillInputHandler(this, 1))
        )

        // Each collector runs in its own coroutine of the view lifecycle scope. It is cancelled
        // when the view is destroyed and launched again when the view is re-created.
        viewLifecycleOwner.lifecycleScope.launch { ServiceBillInquiryCollector(this@ServiceBillFragment).collect() }

        viewLifecycleOwner.lifecycleScope.launch { ServiceBillStartedCollector(this@ServiceBillFragment).invoke(this) }

        viewLifecycleOwner.lifecycleScope.launch { ServiceBillListCollector(this@ServiceBillFragment).invoke(this) }

        viewLifecycleOwner.lifecycleScope.launch { ServiceBillLoadStateStarter(this@ServiceBillFragment).invoke(this) }

        viewLifecycleOwner.lifecycleScope.launch { ServiceBillEventCollector(this@ServiceBillFragment).invoke(this) }

        // Null when no navigation result holder exists. In that case only the fragment-result
        // listener below receives QR data.
        val savedData = getNavigationResult("BILL_QR")
        if (savedData != null) {
            savedData.observe(viewLifecycleOwner, ObserverAdapter(17, ServiceBillInputHandler(this, 0)))
        }

        setFragmentResultListener("BILL_QR") { key, bundle -> ResultListenerLambda(this, 8).invoke(key, bundle) }
    }

}
