/*
 * Hosts a credit service's web page with JavaScript, DOM storage and geolocation turned on. It
 * exposes itself to the page's script as "Android". The page's location and payment requests
 * arrive on a WebView thread and are posted to the UI thread as runnables. A location goes from
 * requestLocation, through the permission listener, to sendLocation. A payment outcome goes to
 * onPaymentResult, which runs the result coroutine on the view's lifecycle scope.
 */
package com.telnorio.ewano.ui.fragments.credit.webview

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.concurrent.TaskRunnable
import app.ui.dialog.viewBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivityViewModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import util.requestLocationPermission

/**
 * A credit service's page in a web view. The page asks for the location and for a payment through
 * the "Android" interface; the payment's result comes back in the arguments.
 */
@AndroidEntryPoint
class CreditWebViewFragment : BaseFragment(R.layout.fragment_credit_webview) {

    val binding by viewBinding(CreditWebViewBinder.BINDER)
    /**
     * Scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    val viewModel: CreditWebViewVM by viewModels()
    /**
     * Scoped to the activity, so it is shared with the activity and its other fragments.
     */
    val mainViewModel: MainActivityViewModel by activityViewModels()
    val args: CreditWebViewFragmentArgs by navArgs()
    val logTag = "CreditWebViewFragment"
    var isLoading = false
    var lastLocation: Location? = null
    var shouldOpenLocationSettings = true
    var hasPendingPaymentResult = false
    var watchDogEnabled = true

    /**
     * Registered as a field so it exists before the fragment is created, which
     * registerForActivityResult requires. On return from the settings screen, requestLocation runs
     * again whatever the result code.
     */
    val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { requestLocation() }

    /**
     * The lint warning is silenced because the page's script needs JavaScript turned on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payment callback from the arguments is stored in the view model before the
        // collectors and the page start.
        viewModel.ipgCallBack = args.paymentModel
        hasPendingPaymentResult = args.hasPayment
        // Bound to the view's lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { CreditWebViewFlowCollector(this@CreditWebViewFragment) }
        binding.webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            // Each view creation gives the client a new pair of flags.
            webViewClient = CreditWebViewClient(this@CreditWebViewFragment, Ref.BooleanRef(), Ref.BooleanRef())
            // This must come before loadUrl, because an added interface only reaches the page on
            // its next load.
            addJavascriptInterface(this@CreditWebViewFragment, "Android")
            loadUrl(args.url)
        }
        // The retry loop starts only for a positive timer. With zero or less, timeoutSeconds stays
        // 0 and no loop runs.
        if (args.timerValue > 0) {
            viewModel.timeoutSeconds = args.timerValue
            viewLifecycleOwner.lifecycleScope.launch { CreditWebViewRetryLoop(this@CreditWebViewFragment).run() }
        }
        requireActivity().runOnUiThread(CreditWebViewRunnable(this, 2))
    }

    /** The page asks for the device's location; the answer goes to sendLocation. */
    @JavascriptInterface
    fun requestForLocationPermission() {
        // JavascriptInterface methods are called on a WebView background thread, so the work is
        // posted to the UI thread.
        requireActivity().runOnUiThread(CreditWebViewRunnable(this, 0))
    }

    /** The page asks to pay [amount] rials, [usedAmount] of them from the credit. */
    @JavascriptInterface
    fun payment(amount: Int, usedAmount: Int, callbackUrl: String, title: String, orderType: String) {
        // All five values from the page are handed on unchanged to the runnable on the UI thread.
        requireActivity().runOnUiThread(CreditWebViewPaymentRunnable(this, amount, usedAmount, callbackUrl, title, orderType))
    }

    fun requestLocation() {
        requestLocationPermission(activity = requireActivity(), listener = CreditWebViewLocationListener(this))
    }

    fun sendLocation(location: Location?) {
        // The location may be null and is passed on as it is.
        requireActivity().runOnUiThread(TaskRunnable(12, location, this))
    }

    /** A paid order returns to the page before it; a failed one goes home. */
    fun notifyPaymentResult(usedBalances: ArrayList<String>?, paymentStatus: Boolean) = onPaymentResult(usedBalances, paymentStatus)

    /**
     * Must be called while the view exists, because viewLifecycleOwner throws otherwise.
     */
    fun onPaymentResult(usedBalances: ArrayList<String>?, paymentStatus: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector is only built for a successful payment.
            if (paymentStatus) WalletBalanceRefreshCollector(viewModel)
            // Runs for both outcomes, with the status deciding the result.
            CreditWebViewResultCoroutine(paymentStatus, this@CreditWebViewFragment).run()
        }
    }
}
