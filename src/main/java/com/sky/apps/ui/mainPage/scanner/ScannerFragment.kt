/*
 * Runs the QR scan-and-pay screen. The camera scanner or a typed serial yields a code, the view
 * model submits it, and the submit result either opens a details sheet for the user to confirm or
 * confirms by itself; the confirm result then shows a success or failure sheet. The binding and
 * the scanner outlive a single view, so onCreateView detaches and reuses the old root and initView
 * runs only once. Camera use follows the lifecycle: onResume checks permission and starts the
 * preview after a short delay, and onPause releases the scanner. Login and national code are
 * checked before submitting, results from payment sheets come back through the back stack entry's
 * saved state, and buynow states arrive from the view model's shared flow.
 */
package com.sky.apps.ui.mainPage.scanner

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.data.apiDataModel.DataState
import com.sky.apps.data.apiDataModel.base.ApiResponse
import com.sky.apps.data.apiDataModel.qr.ConfirmQrRes
import com.sky.apps.data.apiDataModel.qr.InquiryQrRes
import com.sky.apps.data.apiDataModel.qr.SubmitQrRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.ui.LoginRegisterActivity
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import com.sky.apps.ui.bottomSheets.qr.QrPaymentDetailsBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.delay
import unnamed.PermissionHelper
import unnamed.ScannerFragmentArgs
import unnamed.ScannerFragmentBinding
import unnamed.ViewUtils

@AndroidEntryPoint
class ScannerFragment : BaseFragment() {

    private val TAG = ScannerFragment::class.java.simpleName

    /**
     * Kept across view recreation once set, so the listeners and layout changes made in initView
     * stay on these views.
     */
    private lateinit var binding: ScannerFragmentBinding

    private val args: ScannerFragmentArgs by navArgs()

    @Inject
    lateinit var sp: SharedPref

    private val viewModel: ScannerFragmentVM by viewModels()

    /**
     * Guards initView so that listeners, layout changes and the screen visit event are applied
     * only on the first view creation, which matches the reused binding.
     */
    private var firstRun = true

    //barcode stuff
    private var codeScanner: CodeScanner? = null

    private var qrBottomSheet: QrPaymentDetailsBottomSheet? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView:")
        // A View may have only one parent, so the kept root is removed from its old container
        // before it is returned again; adding a view that still has a parent throws
        // IllegalStateException.
        if (::binding.isInitialized) {
            val parent: ViewParent? = binding.root.parent
            if (parent is ViewGroup) {
                parent.removeView(binding.root)
            }
        } else {
            binding = DataBindingUtil.inflate<ScannerFragmentBinding>(inflater, R.layout.fragment_scanner, container, false).also {
                // With a lifecycle owner and vm set, LiveData used by the layout, such as loading,
                // updates the views.
                it.lifecycleOwner = this
                it.vm = viewModel
            }
        }
        return binding.root
    }

    /**
     * true when the text is exactly four characters long
     */
    fun isFourDigitCode(text: String): Boolean {
        // The result depends on length alone: parsing the text with every U+060C character removed
        // only logs when it fails. So "12ab" gives true and "12345" gives false.
        return try {
            Log.d("StringExtensions", "asInt: ")
            try {
                Integer.parseInt(text.replace("\u060c", ""))
            } catch (e: Exception) {
                Log.e("StringExtensions", "asInt: $e")
            }
            text.length == 4
        } catch (e: Exception) {
            false
        }
    }

    private fun initView() {
        Log.d(TAG, "initView:")
        binding.toolbarBackAction.setOnClickListener { onBackPressed() }
        viewModel.loading.value = args.hasFine.not()
        // Both lines write the same LiveData, so the value that stays is the one from hasFine2.
        viewModel.loading.value = args.hasFine2.not()

        if (args.hasFine) {
            // The logo container gets full-size params with a 31 pixel top margin (setMargins
            // takes pixels), replacing the params it had. If both flags are set, the hasFine2
            // block below runs last, so its gift text is the one shown.
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(0, 31, 0, 0)
            binding.logoContainer.layoutParams = layoutParams
            binding.tvLogo.text = getString(R.string.scanBillBarcode)
        }


        if (args.hasFine2) {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.setMargins(0, 31, 0, 0)
            binding.logoContainer.layoutParams = layoutParams
            binding.tvLogo.text = getString(R.string.scanGiftBarcode)
        }

        // Manual entry path: the serial typed in EnterSerialDialog goes through getBarcodeDetails,
        // so it passes the same login and national code checks as a scanned code.
        ViewUtils.setSafeClickListener(binding.layoutEnterBarcode) {
            Log.d(TAG, "initBarcodeDetailsBottomSheet: ")
            val dialog = EnterSerialDialog(showAllBodySerial = false) { serial ->
                getBarcodeDetails(serial)
            }
            dialog.show(childFragmentManager, "EnterSerialDialog")
        }

        sendScreenVisitEvent("QR_Page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        // initView is skipped on later view creations because the kept binding already carries its
        // setup. Observers are registered on every call because they are tied to the new
        // viewLifecycleOwner.
        if (firstRun) {
            firstRun = false
            initView()
        }
        initObservers()
        handleResults()
    }

    override fun onResume() {
        Log.d(TAG, "onResume:")
        super.onResume()
        // Every resume launches a new permission check, which ends by starting the preview again.
        dispatchCheckCameraPermission()
    }

    override fun onPause() {
        Log.d(TAG, "onPause:")
        // The camera is released on every pause. The next onResume restarts it through
        // initBarcodeScanner, which reuses the same CodeScanner object.
        codeScanner?.releaseResources()
        super.onPause()
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers:")
        // All three handlers run on the main thread, where they switch loading or busy and open
        // bottom sheets.
        viewModel.submitStateLive.observe(viewLifecycleOwner) { handleSubmitResult(it) }
        viewModel.confirmStateLive.observe(viewLifecycleOwner) { handleConfirmResult(it) }
        viewModel.inquiryStateLive.observe(viewLifecycleOwner) { handleInquiryResult(it) }
        // Collection is launched on the view's lifecycleScope, so each view creation starts a
        // collector that ends with that view.
        dispatchCheckBuynowFlow()
    }

    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        //when bottom sheet finished used its result from nav controller
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PaymentResultState>("KEY_PAYMENT_RESULT")
            ?.observe(viewLifecycleOwner) {
                // The result is removed as soon as it is read, so a later observer on the same
                // entry, such as one added after the view is recreated, does not get it again and
                // show the sheet twice.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<PaymentResultState>("KEY_PAYMENT_RESULT")
                when (it) {
                    PaymentResultState.SUCCESS -> {
                        BillPaymentSuccessBottomSheet.Builder().withText("پرداخت با موفقیت انجام شد")
                                .show(childFragmentManager, BillPaymentSuccessBottomSheet::class.java.name)
                    }
                    PaymentResultState.FAILED -> {
                        val text = getString(R.string.paymentFailure)
                        PaymentFailureBottomSheet.Builder().withText(text)
                                .show(binding.root, findNavController(), viewLifecycleOwner)
                    }
                    else -> {
                        Log.e(TAG, "handleResults: ${PaymentResultState::class.java.name} value is not valid: $it")
                    }
                }
            }
        //Installment payment result
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<PaymentResultState>("KEY_PAYMENT_FROM_CREDIT_RESULT")
            ?.observe(viewLifecycleOwner) {
                when (it) {
                    PaymentResultState.SUCCESS -> {
                        // An installment success leaves this screen for the payment success
                        // destination with a fixed message. Any other value is only logged.
                        findNavController().navigate(
                            ScannerFragmentDirections.actionScannerFragmentToPaymentSuccess(
                                "پرداخت با موفقیت انجام شد"
                            )
                        )
                    }
                    else -> {
                        Log.e(TAG, "handleResults: ${PaymentResultState::class.java.name} For Installment value is not valid: $it")
                    }
                }
            }
    }


    private fun initBarcodeScanner() {
        Log.d(TAG, "initBarcodeScanner:")
        try {
            // The scanner is built only once, with the application context and the kept scanner
            // view. Its settings are applied again on every call.
            codeScanner = codeScanner ?: CodeScanner(App.instance(), binding.detailsScannerView)
            codeScanner?.camera = CodeScanner.CAMERA_BACK
            codeScanner?.formats = CodeScanner.ALL_FORMATS
            codeScanner?.autoFocusMode = AutoFocusMode.SAFE
            codeScanner?.scanMode = ScanMode.SINGLE
            codeScanner?.isAutoFocusEnabled = true
            codeScanner?.isFlashEnabled = false
            // Decoded text is handled on the UI thread because getBarcodeDetails starts activities
            // and calls LiveData setValue, which must run there.
            codeScanner?.decodeCallback = DecodeCallback { result ->
                requireActivity().runOnUiThread {
                    getBarcodeDetails("${result.text}")
                }
            }
            // Scanner errors are shown to the user with the error's message placed into the string
            // resource.
            codeScanner?.errorCallback = ErrorCallback {
                requireActivity().runOnUiThread {
                    showMessage(getString(R.string.scannerFailed, it.message), isSuccess = false)
                }
            }
            codeScanner?.startPreview()
        } catch (e: Exception) {
            Log.e(TAG, "initBarcodeScanner: error happened: $e")
            e.printStackTrace()
            showMessage(getString(R.string.failedToStartCamera), isSuccess = false)
        }
    }

    private fun getBarcodeDetails(code: String) {
        Log.d(TAG, "getBarcodeDetails:")
        // A user who is not logged in is sent to the login screen and the code is dropped, so it
        // must be scanned or typed again afterwards.
        if (sp.userIsLogin().not()) {
            startActivity(Intent(requireActivity(), LoginRegisterActivity::class.java))
            requireActivity().overridePendingTransition(R.anim.zoom_in,R.anim.nav_default_exit_anim)
        } else if (sp.userHasNationalCode().not()) {
            // The callback calls this method again with the same code, so the login and national
            // code checks run once more before the submit.
            navigateToNationalCodeBottomSheet(object : GetNationalCodeBottomSheet.Callback {
                override fun onNationalCodeSubmitted() {
                    getBarcodeDetails(code)
                }
            })
        } else {
            viewModel.submitQrCode(code)
        }
    }

    fun confirmQrCode(orderId: String) {
        Log.d(TAG, "confirmQrCode:")
        // Like getBarcodeDetails, it calls itself again with the same orderId once a national code
        // is submitted, but it does not check login.
        if (sp.userHasNationalCode().not()) {
            navigateToNationalCodeBottomSheet(object : GetNationalCodeBottomSheet.Callback {
                override fun onNationalCodeSubmitted() {
                    confirmQrCode(orderId)
                }
            })
        } else {
            viewModel.confirmQrCode(orderId)
        }
    }

    private fun handleSubmitResult(state: DataState<ApiResponse<SubmitQrRes>>?) {
        Log.d(TAG, "handleSubmitResult:")
        val baseView = binding.root
        // Loading switches on the loading flag. The other branches switch it off, except a
        // successful submit, which moves on to confirm.
        when (state) {
            is DataState.Loading -> viewModel.loading.value = true
            is DataState.Success -> state.data.let { response ->
                when {
                    //exception when user input serial instead of barcode
                    response?.reason?.contains("Serial is not valid", ignoreCase = true) == true -> {
                        val text = "شناسه ی اشتباه"
                        PaymentFailureBottomSheet.Builder()
                                .withText(text)
                                .show(baseView, findNavController(), viewLifecycleOwner)
                    }
                    response?.isOkay == true && response.data != null -> {
                        val details = response.data!!
                        // When vwrVin and vwrToken differ, the details sheet asks for
                        // confirmation. The confirm callback reads details.vwrToken only when
                        // tapped, which is after the apply below has replaced it with lastQrCode.
                        // Example: vin "A", token "B" and scanned code "Q" lead to
                        // confirmQrCode("Q").
                        if (details.vwrVin != details.vwrToken) {
                            //need user confirmation
                            QrPaymentDetailsBottomSheet()
                                .withData(details)
                                .withCallbackConfirm {
                                    confirmQrCode(details.vwrToken ?: "")
                                }
                                .withCallbackCancel {
                                    showMessage(getString(R.string.paymentCanceled), isSuccess = false)
                                }
                                .show(childFragmentManager, QrPaymentDetailsBottomSheet::class.java.name)
                            viewModel.lastSubmit = details.apply { this.vwrToken = viewModel.lastQrCode }
                        } else {
                            //auto confirm if vin === token
                            viewModel.lastSubmit = details.apply { this.vwrToken = viewModel.lastQrCode }
                            // Equal values, including both null, skip the sheet. The token has
                            // just been set to lastQrCode, so the orderId sent is the scanned
                            // code.
                            confirmQrCode(viewModel.lastSubmit!!.vwrToken ?: "")
                        }
                    }
                    else -> { viewModel.loading.postValue(false) }
                }
            }
            is DataState.GeneralError -> {
                // A null msg is shown as empty text.
                showMessage(state.msg ?: "", isSuccess = false)
                viewModel.loading.value = false
            }
            is DataState.NoNetwork -> {
                showMessage(state.msg ?: "", isSuccess = false)
                viewModel.loading.value = false
            }
            else -> {
                Log.e(TAG, "unknown state$state")
                viewModel.loading.value = false //since we are unknown we should disable reqs
            }
        }
    }

    private fun handleConfirmResult(state: DataState<ApiResponse<ConfirmQrRes>>?) {
        Log.d(TAG, "handleConfirmResult:")
        val baseView = binding.root
        when (state) {
            is DataState.Loading -> viewModel.busy.value = true
            is DataState.Success -> state.data.let { response ->
                viewModel.busy.value = false
                when {
                    response?.isOkay == true && response.data != null -> {
                        // Success depends on an exact match of the message "purchase
                        // successfully". Any other message, including null, shows the failure
                        // sheet.
                        when (response.data?.message) {
                            "purchase successfully" -> {
                                val text = getString(R.string.paidSuccessfully)
                                // The amount from the last submit has its commas removed and is
                                // then parsed. "12,500" becomes 12500; a missing amount or text
                                // that is not a whole number gives null.
                                PaymentSuccessfulBottomSheet.Builder()
                                    .withText(text)
                                    .withAmount(viewModel.lastSubmit?.amount?.replace(",", "")?.toIntOrNull())
                                    .show(baseView, findNavController(), viewLifecycleOwner)
                                // Cleared only after success, so after a failure lastSubmit still
                                // holds the submit details.
                                viewModel.lastSubmit = null
                            }
                            else -> {
                                val text = "پرداخت انجام نشد"
                                PaymentFailureBottomSheet.Builder()
                                    .withText(text)
                                    .show(baseView, findNavController(), viewLifecycleOwner)
                            }
                        }
                    }
                    else -> { viewModel.busy.value = false }
                }
            }
            is DataState.GeneralError -> {
                showMessage(state.msg ?: "", isSuccess = false)
                // postValue applies the change on a later main-thread pass, unlike the setValue
                // used in the other branches.
                viewModel.busy.postValue(false)
            }
            is DataState.NoNetwork -> {
                showMessage(state.msg ?: "", isSuccess = false)
                viewModel.busy.postValue(false)
            }
            else -> {
                Log.e(TAG, "unknown state$state")
                viewModel.busy.value = false //since we are unknown we should disable reqs
            }
        }
    }

    private fun handleInquiryResult(state: DataState<ApiResponse<InquiryQrRes>>?) {
        Log.d(TAG, "handleInquiryResult:")
        // Inquiry results only switch busy and show errors. The success data is not read.
        when (state) {
            is DataState.Loading -> viewModel.busy.value = true
            is DataState.Success -> viewModel.busy.value = false
            is DataState.GeneralError -> {
                showMessage(state.msg ?: "", isSuccess = false)
                viewModel.busy.postValue(false)
            }
            is DataState.NoNetwork -> {
                showMessage(state.msg ?: "", isSuccess = false)
                viewModel.busy.postValue(false)
            }
            else -> {
                Log.e(TAG, "unknown state$state")
                viewModel.busy.value = false //since we are unknown we should disable reqs
            }
        }
    }

    /**
     * Launched on the fragment's lifecycleScope, so the block runs only while the fragment is
     * resumed. The 400 ms delay runs inside it, and every onResume adds another launch.
     */
    private fun dispatchCheckCameraPermission() = lifecycleScope.launchWhenResumed {
        delay(400)
        Log.d(TAG, "checkCameraPermission:")
        val act = requireActivity()
        // Below API 23, camera permission is granted at install, so the scanner starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(act, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
            initBarcodeScanner()
        else {
            Log.d(TAG, "requestForCameraPermission:")
            // The dialog cannot be cancelled, and only onUserGrantedPermission starts the scanner.
            PermissionHelper.checkWithCustomDialog(
                WeakReference(requireActivity()), getString(R.string.cameraPermission),
                getString(R.string.weNeedCameraPermissionToScanBarcode),
                positiveText = requireContext().getString(R.string.confirm),
                negativeText = requireContext().getString(R.string.cancel),
                cancelable = false,
                onUserGrantedPermission = {
                    initBarcodeScanner()
                })
        }
    }

    /**
     * Collects for as long as the view exists. Each ResponseState.Success with hasBuynow navigates
     * to the buynow sheet with a fixed greeting, and all other states are ignored.
     */
    private fun dispatchCheckBuynowFlow() = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        Log.d(TAG, "dispatchCheckBuynowFlow:")
        viewModel.buynowState.collect { dataState ->
            when (dataState) {
                is ResponseState.Success -> {
                    if (dataState.data.hasBuynow) {
                        findNavController().navigate(
                            ScannerFragmentDirections.actionShowBuynowBottomSheet(
                                "کاربر گرامی"
                            )
                        )
                    }
                }
                else -> Unit
            }
        }
    }

}
