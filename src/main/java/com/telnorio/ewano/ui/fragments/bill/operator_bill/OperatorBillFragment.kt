package com.telnorio.ewano.ui.fragments.bill.operator_bill

import app.bill.OperatorBillFragmentCallback
import app.bill.startedLaunchObserver
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill.OperatorBillFragmentLambda
import app.transaction.adapter.LoadStateAdapter
import app.bill.OperatorBillArgs
import app.callbacks.ContentState
import androidx.paging.LoadState.Error as LoadStateError
import app.helpers.ViewUtils
import app.text.spans.AppBarTouchHandler
import com.telnorio.ewano.databinding.FragmentOperatorBillBinding
import app.ui.delegates.DelegateListAdapter
import app.ui.dialog.BindingDelegateAction as FragmentActionHandler
import app.utils.currentDate
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OperatorBillFragment : Hilt_OperatorBillFragment(R.layout.fragment_operator_bill) {
    var loadStateError: LoadStateError? = null
    var bottomSheetVisible = false
    val fragmentTag = "OperatorBillFragment"
    val logTag get() = fragmentTag
    /** The view model, as the split-out collectors name it. */
    val viewModel3: OperatorBillFragmentVM get() = viewModel
    /** The bills list adapter, as the split-out retry action names it. */
    val events: DelegateListAdapter get() = billsAdapter
    val binding by viewBinding(FragmentOperatorBillBinding::bind)

    val viewModel by viewModels<OperatorBillFragmentVM>()
    var currentFilter = ""
    val args by navArgs<OperatorBillArgs>()

    private val billsAdapter by lazy { OperatorBillFragmentLambda(this, 0)() as DelegateListAdapter }

    private val footerAdapter by lazy { OperatorBillFragmentLambda(this, 4)() as LoadStateAdapter }

    /** Whether a view of this fragment has been created before (the view was then recreated). */
    private var viewCreatedBefore = false

    /** Whether the bill looked up came from the history (the pre-payment then keeps its alias); a typed number is not. */
    var isSelectionPending = false

    /** The alias of the bill looked up (a history bill's; none for a typed number). */
    var billNumber = ""

    /** The toolbar's description image shows the screen's information dialog too. */
    fun showDescription() = showDialogInfo(viewModel.informationDialogState.value)

    /** Shows the screen's information dialog (the toolbar info icon). */
    fun showDialogInfo(dialogEvent: InformationDialogEntity) = showInformationDialog(dialogEvent)

    /** Logs the screen view under [name] (BaseFragment.setScreenName). */
    private fun logScreenName(name: String) = setScreenName(name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate for the first view; a recreated view loads again in
        // onViewCreated so its loading state is resolved.
        billsAdapter.clear()
        billsAdapter.setState(lifecycle, ContentState.LOADING)
        viewModel.loadBills(currentDate())
        logScreenName(javaClass.simpleName)
    }

    fun updateLoadingState(isLoading: Boolean) {
        // The status text is reset on every call, whether loading is shown or hidden.
        binding.statusMessage.text = getString(2132018710)
        if (isLoading) {
            ViewUtils.makeVisible(binding.loadingAnimation)
            ViewUtils.makeVisible(binding.statusMessage)
            return
        }
        // The animation is made invisible, keeping its space, while the message is made gone.
        ViewUtils.makeInvisible(binding.loadingAnimation)
        ViewUtils.makeGone(binding.statusMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkNationalCode()
        updateLoadingState(true)
        if (viewCreatedBefore) {
            if (viewModel.createFrom.isEmpty())
                viewModel.loadBills(currentDate())
            else
                viewModel.loadBills(viewModel.createFrom)
        }
        viewCreatedBefore = true

        ViewUtils.makeGone(binding.phoneInput.errorText)

        binding.retryButton.setOnClickListener {
            // An empty createFrom means no earlier load has finished setting it, so the retry
            // falls back to the current date.
            if (viewModel.createFrom.isEmpty())
                viewModel.loadBills(currentDate())
            else
                viewModel.loadBills(viewModel.createFrom)
        }

        AppBarTouchHandler(
            binding.appBarLayout,
            listOf<ViewGroup>(binding.scrollView, binding.appBarLayout, binding.rvBills)
        ) { visible -> setViewVisible(visible) }

        FragmentActionHandler(this) { }

        var scrollRange = -1
        var isShow = false
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                // True only when the app bar is fully collapsed, since the offset runs from 0 down
                // to minus the total scroll range.
                isShow = scrollRange + verticalOffset == 0
            }
        )
        binding.nextButton.setClickListener {
            updateLoadingState(true)
            // The bills are loaded from the current date.
            viewModel.loadBills(currentDate())
        }

        // The divider is built but not attached to the list
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(
            requireContext().getDrawable(R.drawable.background_drawable_default)!!
        )

        binding.rvBills.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = billsAdapter.createAdapter(footerAdapter)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.operatorTypes.collect { }
        }
        // A typed number turns the inquiry on (OperatorBillFragmentCallback 0); the inquiry (OperatorBillFragmentLambda 2)
        // answers through the view model's inquiry state, which the split-out collector shows or takes to the pre-payment.
        binding.phoneInput.phoneNumberLiveData.observe(viewLifecycleOwner) { OperatorBillFragmentCallback(this, 0)(it) }
        binding.btnInquiry.setClickListener(OperatorBillFragmentLambda(this, 2))
        viewLifecycleOwner.lifecycleScope.launch { startedLaunchObserver(this@OperatorBillFragment) }
        // A null phone number is stored as an empty string so currentFilter is never null.
        binding.phoneInput.phoneNumberLiveData.observe(viewLifecycleOwner) { phoneNumber ->
            currentFilter = phoneNumber ?: ""
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingState.collect {
                billsAdapter.setState(viewLifecycleOwner.lifecycle, it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both this collector and the later one on billEventFlow receive every event, so each
            // bill result hides loading and clears bottomSheetVisible.
            viewModel.billEventFlow.collect {
                updateLoadingState(false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.informationDialogState.collect { }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultEvent.collect {
                updateLoadingState(false)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.billEventFlow.collect {
                bottomSheetVisible = false
            }
        }
    }

    /**
     * Sets the visibility of the frame layout based on the provided boolean value.
     *
     * @param visible true to make the frame layout visible, false to make it gone.
     */
    private fun setViewVisible(visible: Boolean) {
        binding.container.frame.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The launcher is registered as a property initializer because result registration must happen
     * before the fragment is created.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult? ->
        if (activityResult == null) {
            return@registerForActivityResult
        }

        if (activityResult.data != null) {
            // The backHome extra takes precedence; updateBillList is checked only when it is
            // absent.
            if (activityResult.data!!.hasExtra("backHome")) {
                requireActivity().finish()
            } else if (activityResult.data!!.hasExtra("updateBillList")) {
                // createFrom is set here too so a later retry reloads from this same date.
                viewModel.createFrom = currentDate()
                viewModel.loadBills(currentDate())
            }
        }
    }
}
