/*
 * Runs the direct-debit contract configuration screen. It reads its navigation arguments and, for
 * activation callbacks, forwards them to another destination. It starts one coroutine per
 * view-model flow and picks new-contract or edit/renew setup from both the arguments and the
 * Gson-parsed callback model. Mutable state on the fragment (back-press handler, price items,
 * saved bank code) is shared with the collector and side-effect classes, which receive the
 * fragment itself. The observers are launched before the view model is seeded with amount, days
 * and bank code, so they are already collecting when those values change.
 */
package com.telnorio.ewano.ui.fragments.direct_debit

import app.image.ImageLoader
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.dialog.viewBinding
import app.directdebit.contract.BackPressedHandler
import app.directdebit.contract.ContractConfigSideEffectLambda
import app.directdebit.contract.BankListCollector
import app.directdebit.contract.ContractConfigurationFragmentArgs
import app.directdebit.contract.ContractDurationCollector
import app.directdebit.contract.ContractErrorCollector
import app.directdebit.contract.ContractFlowCollector
import app.directdebit.contract.ContractNotifyCollector
import app.directdebit.contract.ContractRetryCollector
import app.directdebit.contract.ContractSelectionCallback
import app.directdebit.contract.ContractStateCollector
import app.directdebit.contract.ExpiryListFlowCollector
import app.directdebit.contract.PriceListCollector
import app.directdebit.contract.RedirectUrlCollector
import app.directdebit.contract.ContractRequestCollector
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLoadingClickCallback
import com.telnorio.ewano.databinding.ContractConfigurationBinding
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.PriceItemEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.charity.CharityListAdapter

@AndroidEntryPoint
class ContractConfigurationFragment : Hilt_ContractConfigurationFragment(
    2131558597
) {

    /**
     * Set in onStart and cleared in both onDestroyView and onDetach, so the next onStart registers
     * a fresh handler against the new view lifecycle.
     */
    var backPressedCallback: BackPressedHandler? = null

    /**
     * Assigned only in setupPriceList; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var priceAdapter: CharityListAdapter

    /**
     * Filled by Hilt when the fragment attaches, so it is not usable before onAttach.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * setupPriceList builds the adapter from whatever this list holds at the moment it runs.
     */
    var priceItems: List<PriceItemEntity> = emptyList()

    val logTag = ContractConfigurationFragment::class.simpleName

    val binding by viewBinding(ContractConfigurationBinding::bind)

    /**
     * navArgs parses the fragment's arguments bundle on first access and throws if the fragment
     * has no arguments.
     */
    val args: ContractConfigurationFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so the same view model is kept across configuration changes until
     * the fragment is finally removed.
     */
    val viewModel: ContractConfigurationViewModel by viewModels()

    /** The app's image loader (the bank logo). */
    val imageUtil: ImageLoader by lazy {
        // Lazy, and it calls requireContext, so the first access must happen while the fragment is
        // attached.
        EntryPointAccessors.fromApplication(requireContext(), AppComponent::class.java).getImageLoader()
    }

    /**
     * Stays empty unless onViewCreated receives a non-empty args.id.
     */
    var savedBankCode: String = ""

    // ═════════════════════════════════════════════
    // LIFECYCLE
    // ═════════════════════════════════════════════

    override fun onDetach() {
        super.onDetach()
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the handler here stops it from reacting to back presses once the view is gone;
        // nulling it lets onStart register again.
        backPressedCallback?.remove()
        backPressedCallback = null
    }

    override fun onStart() {
        super.onStart()
        setActivityTitle(ContractConfigurationFragment::class.java.simpleName)

        // Back button
        if (backPressedCallback == null) {
            // The null check matters because onStart runs every time the fragment becomes visible.
            // If the activity is not a MainActivity, the handler is stored but never added, and
            // later onStart calls do not retry.
            val backHandler = BackPressedHandler(this, 0)
            backPressedCallback = backHandler
            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, backHandler
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From activation, the loading overlay is shown and the fragment navigates on at once,
        // forwarding the callback model. The rest of onViewCreated still runs, and any exception
        // from navigate is swallowed.
        if (args.isFromActivation) {
            setLoadingVisible(true)
            try {
                // Inclusive popUpTo removes the back stack up to and including that destination
                // before the new one is pushed.
                val navOptions = NavOptions.Builder().setPopUpTo(2131363294, true).build()
                findNavController().navigate(
                    2131361962,
                    bundleOf(
                        "isFromActivation" to true,
                        "vellarelCallbackModel" to args.vellarelCallbackModel
                    ),
                    navOptions
                )
            } catch (e: Exception) {
                // navigation failures are ignored
            }
        }
        // Keep the contract id passed in the arguments
        if (args.id.isNotEmpty()) {
            savedBankCode = args.id
        }
        // ── Observers ──
        viewLifecycleOwner.lifecycleScope.launch { ContractStateCollector(this@ContractConfigurationFragment)() }
        // Each collector gets its own coroutine because collecting suspends until the flow ends;
        // viewLifecycleOwner's scope cancels all of them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ContractFlowCollector(this@ContractConfigurationFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { ContractNotifyCollector(this@ContractConfigurationFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { ContractErrorCollector(this@ContractConfigurationFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { ContractRetryCollector(this@ContractConfigurationFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.priceList.collect(PriceListCollector(this@ContractConfigurationFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.bankList.collect(BankListCollector(this@ContractConfigurationFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.durationList.collect(ContractDurationCollector(this@ContractConfigurationFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { ExpiryListFlowCollector(this@ContractConfigurationFragment)() }

        // ── State initialization ──
        viewModel.setAmount(args.maxAmount.toString())
        // Only a positive duration replaces the view model's days here; 0 or a negative value
        // leaves its current selection.
        if (args.maxExpDuration > 0) {
            viewModel.setSelectedDays(args.maxExpDuration)
        }

        // ── Branch: new / edit / renew ──
        if (!args.isEdit && !isEditOrRenew() && !args.isRenew) {
            // New-contract setup runs only when args.isEdit, args.isRenew and the parsed model's
            // isEdit/isRenew are all false.
            binding.toolbarLayout.toolbarTitle.text = getString(2132017197)
            binding.submitBtn.setLbTitle(getString(2132017485))
            if (args.vellarelCallbackModel != null) {
                // Any errorCode other than the string "0" is reported. A null errorCode also
                // differs from "0", so it is reported using the fallback string.
                if (args.vellarelCallbackModel?.errorCode != "0") {
                    showMessage(viewModel.verificationErrorUseCase(args.vellarelCallbackModel?.errorCode
                        ?: getString(2132017499)))
                }
                // Gson returns null for a null or empty JSON string, which sends control to the
                // no-argument handleBankCode below.
                val detail = Gson().fromJson(args.vellarelCallbackModel?.model,
                    ContractDetailEntity::class.java)
                val localDetail = detail?.also {
                    viewModel.setSelectedDays(it.expiry)
                    viewModel.handleBankCode(it.bankCode)
                }
                if (localDetail == null) viewModel.handleBankCode()
            } else viewModel.handleBankCode()

            // ── Listeners ──
            binding.bankInputView.setDebouncedClickListener {
                // The integer picks which side effect the shared lambda class runs; the
                // new-contract branch uses 0, 1 and 2.
                ContractConfigSideEffectLambda(0, this)()
            }
            binding.contractDurationLl.setDebouncedClickListener {
                ContractConfigSideEffectLambda(1, this)()
            }
            binding.submitBtn.setLoadingClickCallback {
                ContractConfigSideEffectLambda(2, this)()
            }

        } else {
            // ── Edit / Renew mode ──
            binding.toolbarLayout.toolbarTitle.text = getString(2132017660)
            binding.submitBtn.setLbTitle(getString(2132017505))
            binding.bankInputView.applyState(false, true)
            binding.durationInputView.applyState(true, true)
            viewModel.setAmount(args.maxAmount.toString())
            // Unlike the new-contract branch, days are set here even when maxExpDuration is 0 or
            // negative.
            viewModel.setSelectedDays(args.maxExpDuration)

            // Bank code + exp date resolution
            if (args.bankCode != null) {
                viewModel.loadContract(args.maxExpDuration,
                    args.bankCode.orEmpty(), args.maxAmount)
                // Read right after loadContract, so only the value held at this moment is marked.
                // For example, with maxExpDuration 30, only entries whose days equal 30 end up
                // selected. A null list marks nothing.
                val expDates = viewModel.expiryDates.value
                expDates?.forEach { entity: ExpiryDateEntity ->
                    entity.isSelected = entity.days == args.maxExpDuration
                }
            } else {
                // With neither args.bankCode nor a callback model, handleBankCode is not called in
                // this block.
                if (args.vellarelCallbackModel != null) {
                    args.vellarelCallbackModel?.errorCode
                    if (args.vellarelCallbackModel?.errorCode != "0") {
                        showMessage(viewModel.verificationErrorUseCase(args.vellarelCallbackModel?.errorCode
                            ?: getString(2132017499)))
                    }
                    val detail = Gson().fromJson(args.vellarelCallbackModel?.model,
                        ContractDetailEntity::class.java)
                    if (detail != null) viewModel.handleBankCode(detail.bankCode)
                    else viewModel.handleBankCode()
                }
            }
            // Runs after the block above, so handleBankCode can be called twice and this call
            // comes last. For example, if args.bankCode is "X" and the model fails to parse,
            // loadContract runs and then handleBankCode("X") follows.
            if (isRenewFlow(args.vellarelCallbackModel)) {
                val detail = Gson().fromJson(args.vellarelCallbackModel?.model,
                    ContractDetailEntity::class.java)
                val local = detail?.also {
                    viewModel.handleBankCode(it.bankCode)
                }
                if (local == null) viewModel.handleBankCode(args.bankCode.orEmpty())
            }

            // ── Listeners ──
            binding.contractDurationLl.setDebouncedClickListener {
                // Edit/renew uses its own side-effect kinds, 4 and 5, and sets no bank click
                // listener.
                ContractConfigSideEffectLambda(4, this)()
            }
            binding.submitBtn.setLoadingClickCallback {
                ContractConfigSideEffectLambda(5, this)()
            }

            isEditMode()
            // Status observation starts only in edit mode, not for a renew-only flow.
            if (isEditMode()) { viewModel.observeStatus() }
        }

        // These collectors run in both branches; the error and confirm flows share the same
        // collector type.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.redirectUrl.collect(RedirectUrlCollector(this@ContractConfigurationFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.error.collect(ContractRequestCollector(this@ContractConfigurationFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.confirm.collect(ContractRequestCollector(this@ContractConfigurationFragment)) }
    }

    // ───────────────────────────────────────────────
    // HELPERS
    // ───────────────────────────────────────────────

    fun isPaymentInBackStack(): Boolean {
        // Returns true if any back-stack entry's destination displayName contains the lowercase
        // substring "payment"; the match is case-sensitive.
        return findNavController().currentBackStack.value.firstOrNull {
            it.destination.displayName.contains("payment")
        } != null
    }

    fun openUrl(url: String) {
        try {
            // redirectUrl is cleared only after startActivity returns. If no app can handle the
            // URI, the exception is caught and the URL stays in the view model.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            viewModel.redirectUrl.value = null
        } catch (e: Exception) {
            e.toString()
            e.printStackTrace()
        }
    }

    fun setupPriceList(prices: List<Long>) {
        binding.priceRecyclerView.visibility
        // The adapter lists the price items, starting on the last one. Tapping a price sends it to
        // the view model as the new amount (ContractSelectionCallback kind 0).
        priceAdapter = CharityListAdapter(priceItems, ContractSelectionCallback(this, 0))
        val recyclerView = binding.priceRecyclerView
        recyclerView.adapter = priceAdapter
        // Right-to-left direction with two grid columns puts the first item in the right-hand
        // column.
        recyclerView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
    }

    fun isEditOrRenew(): Boolean {
        // The model is parsed again on every call; nothing is cached between calls.
        if (args.vellarelCallbackModel != null) {
            val detail = Gson().fromJson(args.vellarelCallbackModel?.model,
                ContractDetailEntity::class.java)
            // A non-null vellarelCallbackModel whose model parses to null counts as neither edit
            // nor renew.
            return detail?.isEdit == true || detail?.isRenew == true
        }
        return false
    }

    fun isRenewFlow(callback: VellaRelCallbackModel?): Boolean {
        val detail = callback?.let {
            Gson().fromJson(it.model, ContractDetailEntity::class.java)
        }
        detail?.toString()
        // args.isRenew takes precedence; otherwise the parsed model's isRenew decides. A null
        // callback or a model that parses to null gives false.
        return args.isRenew || detail?.isRenew ?: false
    }

    fun isEditMode(): Boolean {
        if (args.vellarelCallbackModel != null) {
            // A model that parses to null does not count as edit mode. Edit mode also holds when
            // only args.isEdit is set.
            return Gson().fromJson(args.vellarelCallbackModel?.model,
                ContractDetailEntity::class.java)?.isEdit == true || args.isEdit
        }
        return args.isEdit
    }

    fun setLoadingVisible(visible: Boolean) {
        // Showing returns early; any false value hides the overlay.
        if (visible) {
            binding.loadingLayout.root.makeVisible()
            return
        }
        binding.loadingLayout.root.makeGone()
    }
}
