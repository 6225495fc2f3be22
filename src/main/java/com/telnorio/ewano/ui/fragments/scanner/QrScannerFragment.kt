/*
 * Runs a camera code scanner and sends each decoded text to a bill handler when opened from a
 * utility bill, or to a general router otherwise. The scanner is built on the first onResume,
 * released in onPause, and restarted by the result-sheet and POS-sheet callbacks. An amount from
 * the POS sheet becomes a PaymentModelEntity handed to the payment preparation screen. When the
 * fragment opens with a paymentModel argument, a successful status submits the QR through the view
 * model and a failed one opens its invoice. Loading flags, barcode lookup and payment states come
 * from the view model's shared flows, collected by jobs started in onViewCreated.
 */
package com.telnorio.ewano.ui.fragments.scanner

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.removeGroupSeparators
import app.qrscanner.BackFromPaymentResultListener
import app.qrscanner.BalanceCollectJob
import app.qrscanner.barcodeResultHandler
import app.qrscanner.barcodeRouter
import app.qrscanner.PaymentConfirmedResultListener
import app.qrscanner.QrScannerFragmentArgs
import app.qrscanner.StartedConfirmLauncher
import app.qrscanner.StartedResultLauncher
import com.telnorio.ewano.databinding.FragmentQrScannerBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrObjectModel
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.google.gson.Gson
import app.ui.dialog.viewBinding
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.InvoiceNavigation

class QrScannerFragment : Hilt_QrScannerFragment(R.layout.fragment_qr_scanner) {
    val binding by viewBinding(FragmentQrScannerBinding::bind)
    val sharedViewModel: QrScannerFragmentArgs by navArgs()
    val viewModel: QrScannerFragmentVM by viewModels()
    val logTag = "QrScannerFragment"
    /**
     * Null until the first initScanner call. Every use goes through ?., so calls made before the
     * scanner exists do nothing.
     */
    var scanner: CodeScanner? = null
    /**
     * The fragment instance outlives its view on the back stack, so onViewCreated can run again
     * with a null savedInstanceState. This flag keeps the paymentModel argument from being
     * submitted or shown twice.
     */
    private var paymentModelHandled = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(javaClass.simpleName)
    }

    override fun onPause() {
        // Stops the scanner before the fragment pauses; onResume sets it up again on return.
        scanner?.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        // lifecycleScope.launch with no dispatcher runs on the main thread, so the camera setup
        // happens there and is tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            initScanner()
        }
        super.onResume()
    }

    fun initScanner() {
        try {
            // onResume runs on every return to the screen, so the scanner is built only once and
            // reused afterwards.
            if (scanner == null) {
                // The scanner is bound to the binding's scannerView. It keeps that view, so later
                // runs only reconfigure it and start the preview.
                scanner = CodeScanner(requireActivity(), binding.scannerView)
            }
            // switch to the back camera, re-initializing the preview if it was running
            scanner?.camera = CodeScanner.CAMERA_BACK
            scanner?.formats = CodeScanner.ALL_FORMATS
            scanner?.autoFocusMode = AutoFocusMode.SAFE
            // SINGLE mode stops decoding after the first code. startScanner has to start the
            // preview again before another code can be read.
            scanner?.scanMode = ScanMode.SINGLE
            scanner?.isAutoFocusEnabled = true
            scanner?.isFlashEnabled = false
            scanner?.decodeCallback = DecodeCallback {
                // Keeps the result's string form as merchantCode. submitQrPayment later sends it
                // as the qr field of SubmitQrRequest.
                viewModel.merchantCode = it.toString()
                // The scanned text goes to its target by its type (from a utility bill only a bill is taken).
                viewModel.qrCode = it.text
                // The routing is moved to the main thread explicitly, because the handlers take
                // this fragment and act on its UI.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    if (sharedViewModel.isFromUtilityBill) barcodeResultHandler(this@QrScannerFragment, it.text)
                    else barcodeRouter(this@QrScannerFragment, it.text)
                }
            }
            scanner?.errorCallback = ErrorCallback { }
            scanner?.startPreview()
        } catch (ex: Exception) {
            ex.toString()
            ex.printStackTrace()
        }
    }

    /**
     * Stops the preview, releases the camera, then starts the preview again, so a camera left
     * stopped by SINGLE mode or by submitQrPayment reopens. Autofocus is then set again. With
     * false the call does nothing.
     */
    private fun startScanner(allowToStartScanner: Boolean) {
        if (allowToStartScanner) {
            scanner?.stopPreview()
            scanner?.releaseResources()
            scanner?.startPreview()
            scanner?.isAutoFocusEnabled = true
        }
    }

    /** The result sheet's "scan again". */
    fun restartScanning() = startScanner(true)

    /** The result sheet's "close": the scanner is released and the screen left. */
    fun closeScanner() {
        scanner?.releaseResources()
        navigateBack()
    }

    /** The POS sheet's close: scanning starts again unless the sheet went on to a charge. */
    fun dismissCallback(isChargeOption: Boolean) = startScanner(!isChargeOption)

    /** The POS sheet's result (amount, closed without paying): a sheet closed without paying restarts the scanner. */
    fun posBottomSheetCallback(amount: String, closedWithoutPaying: Boolean) = submitQrPayment(amount, closedWithoutPaying)

    /**
     * restartScanner true means the POS sheet closed without paying, so only scanning restarts.
     * Otherwise the camera is released and a payment is prepared.
     */
    private fun submitQrPayment(passedAmount: String, restartScanner: Boolean) {
        if (restartScanner) {
            startScanner(true)
            return
        }
        scanner?.stopPreview()
        // kept for the submission after a successful payment
        viewModel.amount = passedAmount
        scanner?.stopPreview()
        scanner?.releaseResources()
        val data = SubmitQrRequest(
            qr = viewModel.merchantCode,
        )
        // The amount must still parse with toLong after removeGroupSeparators. Otherwise toLong
        // throws a NumberFormatException, and the navigation below is not reached.
        val paymentModel = PaymentModelEntity(
            paymentType = PaymentType.qrScanner,
            amount = viewModel.amount.removeGroupSeparators().toLong(),
            objectModel = SubmitQrObjectModel(
                type = viewModel.sourceNumber,
                submitQrRequest = data,
                clientId = viewModel.destinationNumber
            ),
            title = getString(R.string.ipg_history_title_qr_scanner)
        )
        // Passes the built model to the preparation screen. viewModel.amount stays in the view
        // model for the submission made when this fragment handles the returned paymentModel.
        navigateTo(
            QrScannerFragmentDirections.actionQrScannerFragmentToPrepareOwnFragment(
                paymentModel
            )
        )
    }

    /**
     * showProgress and toggleProgress are two entry points to the same loading toggle.
     */
    fun showProgress(show: Boolean) = showLoading(show)

    fun toggleProgress(show: Boolean) = showLoading(show)

    /**
     * Shows or hides the loading overlay with the makeVisible and makeGone helpers.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            binding.loadingLayout.root.makeVisible()
        } else {
            binding.loadingLayout.root.makeGone()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNationalCode()
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the loading flags drive the loading view; balance states pass by.
            viewModel.balanceState.collect { (it as? Boolean)?.let(::showLoading) }
        }
        // The barcode lookup and the payment states, collected while the view is started, and
        // the wallet balance.
        viewLifecycleOwner.lifecycleScope.launch { StartedResultLauncher(this@QrScannerFragment).launch() }
        viewLifecycleOwner.lifecycleScope.launch { StartedConfirmLauncher(this@QrScannerFragment).launch() }
        // The three jobs run in the view's lifecycle scope, so they end when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { BalanceCollectJob(this@QrScannerFragment).collect() }
        // The payment screen's result: a confirmed payment submits the code with the balances used;
        // a back from it restarts scanning.
        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentConfirmedResultListener(this))
        setFragmentResultListener("BACK_FROM_PAYMENT", BackFromPaymentResultListener(this))
        // Runs after the balanceState collector above has been launched, so a subscriber exists.
        // The false value reaches showLoading and hides the overlay. Without a subscriber the
        // value would be dropped.
        viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            viewModel.mutableBalanceState.emit(false)
        }
        binding.toolbar.container.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.instanceCardBackground)
        )
        // The toolbar title comes from the navigation arguments.
        binding.toolbar.title.text = sharedViewModel.title
        binding.toolbar.title.setTextColor(ContextCompat.getColor(requireContext(), R.color.textOnPrimaryColor))
        binding.toolbar.infoIcon.visibility = View.GONE
        // The back icon only navigates up and does not release the scanner. onPause does that.
        binding.toolbar.backIcon.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.toolbar.backIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textOnPrimaryColor))
        binding.btnPayByCode.setClickListener {
            navigateTo(QrScannerFragmentDirections.actionQrScannerFragmentToPayByStoreCodeFragment())
        }
        // In utility-bill mode only bills are accepted, so the pay-by-store-code entry is hidden.
        if (sharedViewModel.isFromUtilityBill) {
            binding.btnPayByCode.makeGone()
        }
        // Handles the paymentModel argument once: only on a fresh creation and only if the flag
        // above is still unset.
        if (sharedViewModel.paymentModel != null && savedInstanceState == null && !paymentModelHandled) {
            paymentModelHandled = true
            Objects.toString(sharedViewModel.paymentModel)
            // The !! throws if paymentStatus is null. A true status means the payment went
            // through.
            if (sharedViewModel.paymentModel?.paymentStatus!!) {
                // objectModel is parsed from JSON into a SubmitQrRequest. It is sent with the
                // amount kept in the view model and the used balances, or an empty list when there
                // are none. Results come back on paymentState.
                viewModel.submitPayment(
                    Gson().fromJson(
                        sharedViewModel.paymentModel?.objectModel, SubmitQrRequest::class.java
                    ), viewModel.amount, sharedViewModel.paymentModel?.usedBalances ?: ArrayList()
                )
            } else {
                // A failed status opens the invoice display for this payment id as a PAYMENT
                // transaction under the QR_SCANNER name type.
                navigateTo(
                    InvoiceNavigation.displayService(
                        arrayOf(sharedViewModel.paymentModel?.paymentId ?: ""),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.QR_SCANNER.toString()
                    )
                )
            }

        }
    }
}
