/*
 * Shows the plates that have freeway tolls, lets the user check rows, and passes the checked items
 * to the toll payment screen (EvriNexPLPFragment). On view creation it starts the plate load and
 * collects the view model's flows: the list state fills the adapter and drives the loading
 * overlay, the summary fills the amount view, and payment codes 1 and 2 toggle the action button
 * and navigate. The action button calls requestPayment, and the codes arrive on the payment flow.
 * When the screen is reached with a payment model from the gateway, it forwards that result once
 * to the payment screen and records in its arguments that it has done so.
 */
package com.telnorio.ewano.ui.fragments.car.tolls

import ui.platesign.PlateListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.evrinex.EvriNexFragmentCollector
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.spans.AppBarTouchHandler
import app.dravirex.lambdas.DraviRexFragmentArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.CarServiceVM
import app.ui.dialog.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCarService2Binding
import app.helpers.formatWithThousandsSeparators
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import helpers.setupStatusBar
import app.evrinex.EvriNexLazyProvider
import app.evrinex.EvriNexPLPFragmentArgs
import kotlinx.coroutines.launch
import app.evrinex.CollectTollListJob

@AndroidEntryPoint
class EvriNexFragment : Hilt_EvriNexFragment(R.layout.fragment_car_service2) {
    private val tag = EvriNexFragment::class.java.simpleName
    /** The tag the split-out callbacks (CarPlateCallbackLambda) log under. */
    val logTag get() = tag
    val binding by viewBinding(FragmentCarService2Binding::bind)

    val viewModel by viewModels<CarServiceVM>()
    /**
     * Kept as a public Lazy so that this Lazy instance can be shared; navArgs below delegates to
     * it, so both read the same arguments object.
     */
    val argsLazy: Lazy<DraviRexFragmentArgs> = navArgs<DraviRexFragmentArgs>()
    private val navArgs: DraviRexFragmentArgs by argsLazy

    /**
     * The adapter is built on first access, through EvriNexLazyProvider with this fragment and 2,
     * and cast to PlateListAdapter. As a fragment property it outlives the view, so its checked
     * rows remain when the view is recreated.
     */
    val adapterLazy: Lazy<PlateListAdapter> = lazy { EvriNexLazyProvider(this, 2).invoke() as PlateListAdapter }
    private val tollsAdapter by adapterLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName(EvriNexFragment::class.java.simpleName)
        // Requests the service info under the key "evriNex" once per fragment creation, before any
        // view exists, so the header job started in onViewCreated can show it.
        viewModel.getDetailsServiceDialogInfo("evriNex")
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.root.makeVisible()
            return
        }
        binding.loading.root.makeGone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        setupStatusBar()
        binding.footerContainer.makeGone()
        binding.toolbar.backView.setDebouncedClickListener { findNavController().navigateUp() }
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.apply {
            layoutManager = linearLayoutManager
            adapter = tollsAdapter
        }
        binding.actionButton.setClickListener { viewModel.requestPayment() }

        // Hands the app bar, the scroll view and the list to AppBarTouchHandler, with navigating
        // up as its action.
        AppBarTouchHandler(binding.appBarLayout, listOf(binding.scrollView, binding.appBarLayout, binding.list)) {
            findNavController().navigateUp()
        }

        // The overlay is shown before the load starts. It is hidden on success, or when the
        // loading state reports false.
        setLoading(true)
        viewModel.loadCarsHaveFreeway()

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // A success replaces the whole list with the result and hides the overlay. A failure
            // is passed on with its time and message.
            viewModel.getCarsHaveFreewayList.collect {
                handleStateResult(it, onFailure = { time, message -> onFailure(time, message) }, onLoading = {
                    setLoading(it)
                }, onSuccess = { result, _ ->
                    tollsAdapter.submitList(result)
                    setLoading(false)
                })
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.summary.collect { amount ->
                binding.amountView.setAmount(amount.toString().formatWithThousandsSeparators())
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.payment.collect {
                // Code 1 enables the action button only when the adapter has checked items; a null
                // or empty result disables it.
                if (it == 1) {
                    tollsAdapter.getCheckedItems().let { checkedItems ->
                        binding.actionButton.setLbIsEnable(!checkedItems.isNullOrEmpty())
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.payment.collect {
                if (it == 2) {
                    // Code 2 sends the checked items under "PAYMENT_DATA" to the payment screen.
                    val bundle = bundleOf("PAYMENT_DATA" to tollsAdapter.getCheckedItems())
                    findNavController().navigate(R.id.action_evriNexFragment_to_evriNexPLPFragment, bundle)
                }
            }
        }

        // A plate's toll inquiry (its row click) opens the tolls to pay (EvriNexFragmentCollector).
        viewLifecycleOwner.lifecycleScope.launch { EvriNexFragmentCollector(this@EvriNexFragment) }
        // The service's information (asked in onCreate) in the header: its title and the badge that opens it.
        viewLifecycleOwner.lifecycleScope.launch { CollectTollListJob(this@EvriNexFragment).invoke() }

        // returning from the payment gateway
        navArgs.paymentModel?.takeIf { arguments?.getBoolean("paymentResultHandled") != true }?.let {
            // The flag lives in the fragment's arguments, which are kept with its saved state.
            // Coming back to this screen, or recreating it, therefore does not open the payment
            // screen a second time for the same payment model.
            arguments?.putBoolean("paymentResultHandled", true)
            // The payment model is turned into the payment screen's arguments before navigating.
            showPaymentResult(com.bumptech.glide.f.z(it, null, null, 14))
        }
    }

    /** Opens the toll payment screen with the payment gateway's result (its arguments as [args]). */
    fun showPaymentResult(args: EvriNexPLPFragmentArgs) {
        // The keys must match the argument names the payment screen reads. Its return path runs
        // only when paymentModel is not null.
        findNavController().navigate(R.id.action_evriNexFragment_to_evriNexPLPFragment, bundleOf(
            "paymentModel" to args.paymentModel, "freewayEntity" to args.freewayEntity,
            "plateItem" to args.plateItem, "usedBalances" to args.usedBalances))
    }
}
