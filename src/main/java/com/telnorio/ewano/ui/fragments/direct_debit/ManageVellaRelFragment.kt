/*
 * Shows one direct-debit contract and lets the user act on it. It fills a card from the navigation
 * arguments, then keeps views in step with the view model's state flows through collectors started
 * in onViewCreated. Button taps, response states and profile loading are passed to separate
 * handler and collector objects that are given the fragment. The screen fills in one of three
 * ways: from a profile the view model already holds, by loading the profile when opened from
 * activation, or from the argument model with its expiry checked against the server time. Only in
 * the payment flow, a back-press handler is created in onStart, registered on resume and removed
 * on pause and destroy.
 */
package com.telnorio.ewano.ui.fragments.direct_debit

import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telnorio.ewano.databinding.FragmentManageDirectDebitBinding
import directdebit.ActiveStatus
import app.directdebit.contract.BackPressedHandler
import app.directdebit.contract.VellaRelProfileLoader
import app.directdebit.contract.CollectResponseStateLambda
import app.directdebit.contract.ContractDeleteCollector
import app.directdebit.contract.ProfileCollector
import app.directdebit.contract.ManageVellaRelClickHandler
import directdebit.ExpiredStatus
import directdebit.InactiveStatus
import app.directdebit.contract.ManageVellaRelFragmentArgs
import app.helpers.formatPersianNumber
import app.helpers.setDebouncedClickListener
import app.helpers.toPersianShortDate
import app.image.ImageLoader
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import utils.formatAsBalance
import app.ui.dialog.viewBinding

/**
 * Binds the fragment_manage_direct_debit layout through FragmentManageDirectDebitBinding and reads
 * the view model and navigation arguments lazily.
 */
class ManageVellaRelFragment :
    Hilt_ManageVellaRelFragment(R.layout.fragment_manage_direct_debit) {
    val binding by viewBinding(FragmentManageDirectDebitBinding::bind)
    val viewModel: ManageVellaRelViewModel by viewModels()

    val navArgs: ManageVellaRelFragmentArgs by navArgs()

    /** The app's image loader (the bank logo). */
    val imageUtil: ImageLoader by lazy {
        // Lazy and built with requireContext, so the first access must come after the fragment is
        // attached or it throws IllegalStateException.
        EntryPointAccessors.fromApplication(requireContext(), AppComponent::class.java).getImageLoader()
    }

    /**
     * Id of the contract the screen acts on. It is empty until it is set from the contractId flow,
     * from the profile's first direct debit or from the argument model.
     */
    var selectedId: String = ""

    /**
     * Only set in onStart for the payment flow, so every use is guarded by isInitialized and other
     * flows never touch it.
     */
    lateinit var onBackHandlerCallback: BackPressedHandler

    @Inject
    lateinit var helper: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isFromActivation = navArgs.isFromActivation
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also removed here because it exists only when the screen was opened from payment.
        if (::onBackHandlerCallback.isInitialized) {
            onBackHandlerCallback.remove()
        }
    }

    override fun onPause() {
        super.onPause()
        // The callback is removed on pause and registered again in onResume.
        if (::onBackHandlerCallback.isInitialized) {
            onBackHandlerCallback.remove()
        }
    }

    override fun onResume() {
        super.onResume()
        // onStart runs before onResume, so in the payment flow the callback already exists here.
        // Binding it to viewLifecycleOwner makes the dispatcher drop it when the view is
        // destroyed.
        if (::onBackHandlerCallback.isInitialized) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackHandlerCallback)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.titleTv.text = getString(R.string.manage_vellarel)
        // show card
        binding.maxDailyAmountTv.text = navArgs.directDebitModel?.maxDailyAmount.toString().formatPersianNumber()
        binding.balanceTv.text = (requireContext()).formatAsBalance(
            (navArgs.directDebitModel?.maxDailyAmount ?: 0L)
        )

        binding.transactionsReportLl.setDebouncedClickListener {
            findNavController().navigate(R.id.action_manageVellaRelFragment_to_transactionsReportFragment)
        }
        binding.toolbar.backView.setDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Each action button goes to ManageVellaRelClickHandler with the fragment and a fixed
        // code, through a debounced listener.
        binding.deleteContractBtn.setDebouncedClickListener {
            ManageVellaRelClickHandler(this, 2)()
        }
        binding.renewBtn.setDebouncedClickListener {
            ManageVellaRelClickHandler(this, 3)()
        }
        binding.editIcon.setDebouncedClickListener {
            ManageVellaRelClickHandler(this, 4)()
        }

        // The activation switch is looked up in the activity's views, not in this binding, and the
        // !! throws if the activity layout has no such view.
        requireActivity().findViewById<SwitchMaterial>(R.id.switchActivation)!!
            .setOnCheckedChangeListener { _, newState ->

            }
        // Taps go through the debounced handler. The checked position is set from
        // _switchCheckState by a collector further down.
        val switchActivation = requireActivity().findViewById<View>(R.id.switchActivation)!!
        switchActivation.setDebouncedClickListener {
            ManageVellaRelClickHandler(this, 7)()
        }
        val directDebit = navArgs.directDebitModel
        // Seeds the view model's flows before any collector starts. Each StateFlow then hands its
        // current value to its collector at once, so the first values shown come from the
        // arguments.
        directDebit?.let {
            viewModel.expiryDuration.value = it.expiryDuration
            viewModel.maxDailyAmount.value = it.maxDailyAmount
            viewModel.bankCode.value = it.bankCode
            viewModel.contractId.value = it.id
        }

        // Every collector runs in the view's lifecycle scope, so it stops when the view is
        // destroyed and starts again with a new view. ExpiredStatus shows renew and hides delete,
        // and any other status does the reverse. The initial ActiveStatus shows delete.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statusFlow.collect { status ->
                binding.renewBtn.visibility =
                    if (status == ExpiredStatus) View.VISIBLE else View.GONE
                binding.deleteContractBtn.visibility =
                    if (status == ExpiredStatus) View.GONE else View.VISIBLE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The loading layout shows only while no profile is held and the screen came from
            // activation. A later profile hides it.
            viewModel._profileState.collect { profile ->
                setViewVisibility(profile == null && navArgs.isFromActivation)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.expiryText.collect { expiry ->
                binding.expiryDateTv.text = expiry
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.maxDailyAmount.collect { amount ->
                binding.maxDailyAmountTv.text = amount.toString().formatPersianNumber()
                binding.balanceTv.text = requireContext().formatAsBalance(amount)
            }
        }
        // Empty ids are skipped, so selectedId keeps its earlier value when the flow is empty.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.contractId.collect { id ->
                if (id.isNotEmpty()) selectedId = id
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isActive.collect { active ->
                binding.editIcon.visibility = if (active) View.VISIBLE else View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Mirrors the view model state onto the activity's switch. Setting isChecked reaches
            // only the empty checked-change listener.
            viewModel._switchCheckState.collect { checked ->
                requireActivity().findViewById<SwitchMaterial>(R.id.switchActivation)!!.isChecked = checked
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Shows a toast for any non-empty message. A StateFlow does not re-emit a value equal
            // to its current one, so the same message set twice in a row shows once.
            viewModel.errorMessageFlow.collect { error ->
                if (!error.isNullOrEmpty()) {
                    Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Any non-null bank detail hides the loading layout.
            viewModel.bankDetailFlow.collect { bankDetail ->
                if (bankDetail != null) setViewVisibility(false)
            }
        }

        // Response-state, contract-delete and profile collection are run by objects given the
        // fragment, in the same view scope as the collectors above.
        viewLifecycleOwner.lifecycleScope.launch { CollectResponseStateLambda(this@ManageVellaRelFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.pendingState.collect(ContractDeleteCollector(this@ManageVellaRelFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { ProfileCollector(this@ManageVellaRelFragment).collect() }

        // In the payment flow, an empty result is posted under the key "vellarel_activation" each
        // time the view is created.
        if (navArgs.isFromPayment)
            setFragmentResult("vellarel_activation", bundleOf())

        viewModel._profileState.value.toString()

        // First path: the view model already holds a profile. The screen is filled from it, and
        // the method returns before the argument-based path.
        if (viewModel._profileState.value != null) {

            viewModel._profileState.value?.let { profile ->

                with(binding) {

                    contentLayout.visibility = View.VISIBLE
                    placeholderLayout.visibility = View.GONE
                    toolbar.endIcon.visibility = View.VISIBLE

                    profile.attributes?.directDebits.toString()

                    // Whether there is a first direct debit or not, the content is shown, the
                    // placeholder is hidden and the toolbar end icon is shown.
                    profile.attributes.directDebits?.let { directDebits ->

                        directDebits.toString()

                        // Only the first direct debit is used. It overwrites the seeded flows and
                        // the texts, and its id becomes selectedId.
                        directDebits.firstOrNull()?.let {
                            viewModel.expiryDuration.value = it.expiryDuration
                            viewModel.maxDailyAmount.value = it.maxDailyAmount
                            viewModel.bankCode.value = it.bankCode
                            viewModel.contractId.value = it.id
                            it.toString()
                            selectedId = it.id
                            maxDailyAmountTv.text = it.maxDailyAmount.toString().formatPersianNumber()
                            val context = requireContext()
                            balanceTv.text = context.formatAsBalance(it.maxDailyAmount)
                            // Written to the view directly, and the expiryText flow is left as it
                            // is in this path.
                            expiryDateTv.text = it.expiry.toPersianShortDate()
                        } ?: run {
                            contentLayout.visibility = View.VISIBLE
                            placeholderLayout.visibility = View.GONE
                            toolbar.endIcon.visibility = View.VISIBLE
                        }
                    } ?: run {
                        contentLayout.visibility = View.VISIBLE
                        placeholderLayout.visibility = View.GONE
                        toolbar.endIcon.visibility = View.VISIBLE
                    }
                }
            } ?: run {
                with(binding) {
                    contentLayout.visibility = View.VISIBLE
                    placeholderLayout.visibility = View.GONE
                    toolbar.endIcon.visibility = View.VISIBLE
                }
            }
            return
        }

        // اگر flow  null بود fallback
        if (navArgs.isFromActivation) {
            // Second path: opened from activation with no profile yet. The content stays hidden
            // and the profile loads in viewModelScope on the IO dispatcher, so the load outlives
            // this view.
            binding.contentLayout.visibility = View.GONE
            val model = viewModel
            model.viewModelScope.launch(model.coroutineDispatchers.ioDispatchers()) {
                VellaRelProfileLoader(model)()
            }
            return
        }

        // Third path: no profile and not from activation. The status is derived from the argument
        // model.
        binding.contentLayout.visibility = View.VISIBLE
        selectedId = navArgs.directDebitModel?.id ?: ""
        val model = viewModel
        val statusState = model._statusState
        // The let returns Unit when a model exists, so handled is null only when there is no
        // argument model, and the status then falls to InactiveStatus.
        val handled = navArgs.directDebitModel?.let { debit ->
            val expiry = debit.expiry
            val lastSTime = model.timeUseCase.getLastSTime()
            // compares the contract expiry with the server time
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val expiryDate = try { format.parse(expiry) } catch (e: ParseException) { null }
            // Starts at -1, so an expiry or server time that fails to parse counts as expired. An
            // expiry earlier than the server time gives a negative result and ExpiredStatus, while
            // an equal one gives 0 and the contract status decides.
            var comparison = -1
            if (expiryDate != null) {
                val serverDate = try { format.parse(lastSTime) } catch (e: ParseException) { null }
                if (serverDate != null) {
                    comparison = expiryDate.compareTo(serverDate)
                }
            }
            // Expiry is checked first, so an expired contract shows ExpiredStatus even when its
            // status is ACTIVE. A status other than ACTIVE or INACTIVE leaves _statusState
            // unchanged.
            if (comparison < 0) {
                statusState.value = ExpiredStatus
            } else if (debit.status == VellaRelStatus.ACTIVE) {
                statusState.value = ActiveStatus
            } else if (debit.status == VellaRelStatus.INACTIVE) {
                statusState.value = InactiveStatus
            }
            // Sets the bank title and icon from the code. isActive drives the edit icon's
            // visibility through its collector.
            model.expiryText.value = debit.expiry.toPersianShortDate()
            model.updateBankDetails(debit.bankCode)
            model.isActive.value = debit.status == VellaRelStatus.ACTIVE
        }
        if (handled == null) {
            statusState.value = InactiveStatus
        }
        // The switch is checked only when the argument status is ACTIVE, and a null model gives
        // false.
        viewModel._switchCheckState.value = navArgs.directDebitModel?.status == VellaRelStatus.ACTIVE
    }

    companion object {
        /**
         * Shows the loading layout for true and hides it for false. No other view is touched.
         */
        fun ManageVellaRelFragment.setViewVisibility(isVisible: Boolean) {
            with(binding) {
                loadingLayout.root.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }

        /** The same, in the static form the split-out collectors call. */
        @JvmName("setViewVisibilityOf")
        fun setViewVisibility(fragment: ManageVellaRelFragment, isVisible: Boolean) = fragment.setViewVisibility(isVisible)
    }


    override fun onStart() {
        super.onStart()
        // The back handler is created once, only for the payment flow, and is registered in
        // onResume, tied to the view lifecycle.
        if (navArgs.isFromPayment && !::onBackHandlerCallback.isInitialized) {
            onBackHandlerCallback = BackPressedHandler(this, 1)
        }
    }

}
