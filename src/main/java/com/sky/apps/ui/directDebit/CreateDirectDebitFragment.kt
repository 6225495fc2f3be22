/*
 * Runs a five-step wizard for creating a direct-debit contract: period (0), monthly amount (1),
 * bank (2), a step whose continue sends the request (3), and a summary with confirm (4). The step
 * index lives in the view model's currentStep. updateCurrentStep writes it, sets isOnConfirmStep
 * and refreshes the buttons, so step changes should go through it. The confirm path is
 * onClickConfirmInfo: it asks for a national code if none is saved, then has the view model
 * request the bank connection. A success result marks the bank confirmed and re-enters
 * onClickConfirmBank with fromStep4 true, which moves to the summary.
 */
package com.sky.apps.ui.directDebit

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentCreateDirectDebitBinding
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BankItemProvider
import unnamed.ButtonBinder
import unnamed.ChargeUtils
import unnamed.FragmentNavigator
import unnamed.ItemsAdapter
import unnamed.NumberSeparatorWatcher
import unnamed.SelectionItem
import unnamed.StringUtils

@AndroidEntryPoint
class CreateDirectDebitFragment :
    Hilt_CreateDirectDebitFragment() {

    val TAG: String = CreateDirectDebitFragment::class.java.simpleName

    @Inject lateinit var sp: SharedPref

    lateinit var binding: FragmentCreateDirectDebitBinding
    val viewModel by viewModels<CreateDirectDebitFragmentVM>()

    /**
     * Guards one-time setup so that a recreated view keeps its step and the reused binding does
     * not get its listeners and default amount set twice.
     */
    var isFirstLoad = true
    /**
     * When true, updateButtonsStatus shows only the confirm button, and back returns to the
     * summary step 4.
     */
    var isOnConfirmStep = false

    companion object {
        /**
         * First wizard step; back or cancel from here leaves the fragment.
         */
        const val INITIAL_STEP = 0
    }


    @SuppressLint("SetTextI18n")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        // Setup runs once per fragment instance. Observers are re-added for every view because
        // they are tied to viewLifecycleOwner, which ends when the view is destroyed.
        if (isFirstLoad) {
            isFirstLoad = false
            viewModel.getContractPeriodList()
            updateCurrentStep(INITIAL_STEP, false)
            initView()
        }
        initObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate:")
        super.onCreate(savedInstanceState)

        // Always enabled and registered with the fragment as owner, so system back goes through
        // navigateBack while the fragment is alive.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        // The binding outlives the view, so entered values and the step layout survive a return to
        // this fragment.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate<FragmentCreateDirectDebitBinding>(
                inflater, R.layout.fragment_create_direct_debit, container, false
            ).apply {
                lifecycleOwner = this@CreateDirectDebitFragment
                viewModel = this@CreateDirectDebitFragment.viewModel
            }
        } else {
            // The reused root may still be attached to its previous parent. A view that has a
            // parent cannot be added again, so it is detached first.
            binding.root.parent?.let { (it as? ViewGroup)?.removeView(binding.root) }
        }
        return binding.root
    }

    private fun initView() {
        Log.d(TAG, "initView: ")

        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackClicked(it) }

        binding.layoutStep4.showAllFAQESection = true

        // Dispatches on the current step. At step 4 this button is hidden, so no branch is needed.
        requireView().findViewById<LoadingButton>(R.id.btnContinue).setClickListener {
            if (viewModel.currentStep.value == INITIAL_STEP) onClickConfirmContractPeriod(false)
            else if (viewModel.currentStep.value == 1) onClickConfirmContractAmount(false)
            else if (viewModel.currentStep.value == 2) onClickConfirmBank(false)
            else if (viewModel.currentStep.value == 3) onClickConfirmInfo()
        }

        requireView().findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
            onCancelClicked(it)
        }

        // The confirm button runs the same national-code check and connect request as continue on
        // step 3.
        ButtonBinder.bindClick(requireView().findViewById<LoadingButton>(R.id.btnConfirm), ::onClickConfirmInfo)

        binding.layoutStep2.textField.addTextChangedListener(NumberSeparatorWatcher())
        // Set after the watcher is attached, so the default value passes through it the way typed
        // input does.
        binding.layoutStep2.textField.setText("1000000")

        // Summary fields jump back to the step that edits them. Continue passes fromStep4 false,
        // so from there the wizard moves forward one step at a time instead of returning straight
        // to 4.
        binding.layoutStep4.EdBankName.setOnClickListener {
            updateCurrentStep(2, false)
        }

        binding.layoutStep4.EdMonthlyDebit.setOnClickListener {
            updateCurrentStep(1, false)
            logEvent("Vellarel_Make_Contract_Step_Amount")
        }

        binding.layoutStep4.EdPeriod.setOnClickListener {
            updateCurrentStep(0, false)
            logEvent("Vellarel_Make_Contract_Step_Period")
        }

        // The period list stays hidden until the field is tapped. onSelectContractPeriod hides it
        // again.
        binding.layoutStep1.EdPeriod.setOnClickListener {
            binding.layoutStep1.rvPeriods.visibility = View.VISIBLE
        }

        binding.layoutStep3.EdDirectDebitProvider.setOnClickListener {
            updateCurrentStep(3, false)
        }

        requireView().findViewById<LinearLayout>(R.id.btnMoreInfo).setOnClickListener {
            viewModel.showWebView.value = true
        }

        requireView().findViewById<LinearLayout>(R.id.btnFaq).setOnClickListener {
            viewModel.showWebView.value = true
        }

        initContractPeriodList()
        initCardsList()
    }

    private fun initObserver() {
        Log.d(TAG, "initObserver: ")
        // Only a success state acts. Passing true sends the bank check straight to the summary
        // step.
        viewModel.connectBankAccountRes.observe(viewLifecycleOwner) {
            it.doIfSuccess { response ->
                viewModel.isBankConfirmed = true
                onClickConfirmBank(true)
            }
        }

        // Fires when the view model rebuilds the period list.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            updateButtonsStatus()
        }
    }

    @SuppressLint("SetTextI18n")
    fun onClickConfirmContractPeriod(fromStep4: Boolean) {
        Log.d(TAG, "onClickConfirmContractPeriod:")
        // period stays empty until onSelectContractPeriod stores a value.
        if (viewModel.period.isEmpty()) {
            showInformationDialog(getString(R.string.plzSelectContractPeriod), cancelable = false)
            return
        }
        // The !! holds because first load sets the step to 0 before any button can be clicked.
        updateCurrentStep(if (fromStep4) 4 else viewModel.currentStep.value!! + 1, false)
    }

    @SuppressLint("SetTextI18n")
    fun onClickConfirmContractAmount(fromStep4: Boolean) {
        Log.d(TAG, "onClickConfirmContractAmount:")
        // Amounts under 50000 are rejected and the step does not change.
        if (StringUtils.parseAmount(binding.layoutStep2.textField.text.toString()) < 50000L) {
            showInformationDialog(getString(R.string.amountMustBeBiggerThan50000Rial), cancelable = false)
            return
        }

        // The summary amount is written only once the amount has passed the check.
        binding.layoutStep4.txtMonthlyDebit.text = StringUtils.formatAmount(binding.layoutStep2.textField.text.toString())
        updateCurrentStep(if (fromStep4) 4 else viewModel.currentStep.value!! + 1, false)

    }

    fun onClickConfirmBank(fromStep4: Boolean) {
        Log.d(TAG, "onClickConfirmBank:")
        if (viewModel.selectedBank == null) {
            showInformationDialog(getString(R.string.plzSelectYourIntentBank), cancelable = false)
            return
        }

        if (ProfileRes.isDirectDebitAddedForThisBank(viewModel.selectedBank?.bankId ?: "")) {
            showInformationDialog(getString(R.string.youHaveActiveContractForThisBank), cancelable = false)
            return
        }

        // A confirmed bank fills the summary and advances. Otherwise the connect request is sent,
        // and its success result calls back here with the flag set.
        if (viewModel.isBankConfirmed) {
            binding.layoutStep4.txtBankName.text = viewModel.selectedBank?.bankTitle
            ChargeUtils.setBankLogo(viewModel.selectedBank?.theBankId ?: "", binding.layoutStep4.imageBankLogo)
            updateCurrentStep(if (fromStep4) 4 else viewModel.currentStep.value!! + 1, false)
        } else {
            isOnConfirmStep = false
            onClickConfirmInfo()
        }
    }

    fun onClickConfirmInfo() {
        Log.d(TAG, "onClickConfirmInfo:")
        logEvent("Vellarel_Contract_Confirm")

        // Without a saved national code, a bottom sheet collects one. Its onConfirm calls this
        // method again, so the request goes out only after the code is stored.
        if (!sp.userHasNationalCode()) {
            showGetNationalCodeDialog(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    Log.d(TAG, "onNationalCodeSavedSuccessfully: ")
                    onClickConfirmInfo()
                }
            })
            return
        }
        // Sends the field text as it is displayed, not the value produced by parseAmount.
        viewModel.requestToConnectBankAccount(binding.layoutStep2.textField.text.toString())
    }

    @Suppress("DEPRECATION")
    override fun navigateBack() {
        Log.d(TAG, "onBackPressed:")

        // Back closes the web view first, blanking its page. Then it leaves confirm mode for the
        // summary, then goes to the previous step, and only at step 0 leaves the fragment.
        if (viewModel.showWebView.value == true) {
            viewModel.showWebView.value = false
            requireView().findViewById<WebView>(R.id.webView).loadUrl("about:blank")
        } else if (isOnConfirmStep) updateCurrentStep(4, false)
        else if (viewModel.currentStep.value!! > INITIAL_STEP) updateCurrentStep(viewModel.currentStep.value!! - 1, false)
        else super.navigateBack()
    }

    fun onBackClicked(it: View) {
        Log.d(TAG, "onClickBack:")
        navigateBack()
        logEvent("Vellarel_Back")

    }

    fun onCancelClicked(it: View) {
        Log.d(TAG, "onClickCancel:")
        // Unlike back, cancel ignores the web view and confirm mode: it leaves at step 0, and
        // otherwise goes one step back.
        if (viewModel.currentStep.value == INITIAL_STEP) super.navigateBack()
        else updateCurrentStep(viewModel.currentStep.value!! - 1, false)
        logEvent("Vellarel_Make_Contract_Deny")
    }

    @SuppressLint("SetTextI18n")
    fun onSelectContractPeriod(selectedItem: SelectionItem) {
        Log.d(TAG, "onSelectContractPeriod: ")
        // the id holds the number of months; it may carry an Arabic comma
        Log.d("StringExtensions", "asInt: ")
        // A failed parse is logged and gives 0 months.
        val months = try {
            selectedItem.id.replace("،", "").toInt()
        } catch (e: Exception) {
            Log.e("StringExtensions", "asInt: $e")
            0
        }
        // period is stored as months × 30, for example id "6" gives "180". The same title is shown
        // on the period step and on the summary.
        viewModel.period = (months * 30).toString()
        binding.layoutStep1.txtPeriod.text = selectedItem.title
        binding.layoutStep4.txtPeriod.text = selectedItem.title
        binding.layoutStep1.rvPeriods.visibility = View.GONE
    }

    private fun initContractPeriodList() {
        Log.d(TAG, "initContractPeriodList:")
        viewModel.contractPeriodList.observe(viewLifecycleOwner) {
        }
    }

    private fun initCardsList() {

        Log.d(TAG, "initCardsList: ")
        val cardsList = arrayListOf<Any>()
        // Only providers that are both active and valid are listed. A missing config or provider
        // list gives an empty list. The same list instance feeds both the provider and the
        // adapter.
        cardsList.addAll(AppConfig.config?.directDebitProviders?.filter {
            it.isActive && it.isValidBank
        } ?: arrayListOf())

        val provider = BankItemProvider(this, cardsList)

        val adapter = ItemsAdapter(cardsList, provider)

        binding.layoutStep3.rvCard.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.layoutStep3.rvCard.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun updateCurrentStep(step: Int, isOnConfirmStep: Boolean) {
        Log.d(TAG, "updateCurrentStep:")
        // The keyboard is hidden on every step change, for example when leaving the amount field.
        FragmentNavigator.hideKeyboard(this)
        this.isOnConfirmStep = isOnConfirmStep
        viewModel.currentStep.value = step
        updateButtonsStatus()
        // The summary title depends on the selected bank's id and is set each time step 4 is
        // entered.
        if (step == 4) {
            Log.d(TAG, "setContractTitleInStep4:")
            binding.layoutStep4.titleText.text =
                if (viewModel.selectedBank?.theBankId == "PARSIAN") getString(R.string.makeContract)
                else getString(R.string.makeContract2)
        }
    }

    //region ____ private funs _________________________________________________________________________________________________________________

    @Suppress("DEPRECATION")
    private fun updateButtonsStatus() {
        Log.d(TAG, "updateButtonsStatus:")
        // In confirm mode only the confirm button is shown, and labels are left untouched.
        if (isOnConfirmStep) {
            binding.btnContinue.visibility = View.GONE
            binding.btnCancel.visibility = View.GONE
            binding.btnConfirm.visibility = View.VISIBLE
            return
        }


        // Step 4 shows only confirm. Cancel is hidden on steps 1 and 4. Step 0 labels the buttons
        // make-contract and cancel, and other steps label them next and previous.
        binding.btnConfirm.visibility = if (viewModel.currentStep.value == 4) View.VISIBLE else View.GONE
        binding.btnContinue.visibility = if (viewModel.currentStep.value == 4) View.GONE else View.VISIBLE
        binding.btnCancel.visibility = if (viewModel.currentStep.value == 1 || viewModel.currentStep.value == 4) View.GONE else View.VISIBLE

        binding.btnContinue.setLbTitle(getString(if (viewModel.currentStep.value == 0) R.string.makeContract else R.string.next))
        binding.btnCancel.text = getString(if (viewModel.currentStep.value == 0) R.string.cancel else R.string.previous)
    }
    //endregion

}
