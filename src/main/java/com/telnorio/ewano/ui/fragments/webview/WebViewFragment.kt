/*
 * Shows a service or third-party payment page in a WebView and connects the page to the app. The
 * root view is kept across view recreation, so the page is configured and loaded only in the first
 * onViewCreated. That setup installs the JavaScript bridges, a web view client, a download
 * listener and a chrome client for camera permission and file choosing. File choices come back
 * through fileChooserLauncher into filePathCallback, and camera requests wait in
 * pendingPermissionRequest until onRequestPermissionsResult answers them. Payment outcomes arrive
 * through notifyPaymentResult or the PAYMENT_CONFIRMED fragment result and are pushed into the
 * page by PaymentResultRunnable, which sets balanceChanged so that onDestroy broadcasts a balance
 * update.
 */
package com.telnorio.ewano.ui.fragments.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import webview.bridge.WebAppBridge
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.ThirdPartyPaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebContentBinding
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.dialog.BackPressHandler
import app.ui.dialog.RecyclerViewUtils.locationListener
import app.ui.dialog.RecyclerViewUtils.locationManager
import util.requestLocationPermission
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(R.layout.web_content) {

    val binding by viewBinding(WebviewBinder::bind)
    val viewModel: WebViewFragmentViewModel by viewModels()
    /**
     * Registered in onViewCreated so that a back press runs handleBack instead of leaving the
     * screen directly.
     */
    private val backPressedHandler: BackPressHandler = BackPressHandler()

    val navArgs: WebViewFragmentArgs by navArgs()
    /**
     * Set by onShowFileChooser, answered once in fileChooserLauncher's result and then cleared;
     * null means no page request is waiting.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var captureUri: Uri? = null // Uri for the temporary image file
    /**
     * True until the first onViewCreated has configured the web view. After that it stays false,
     * so a view reused through webContent is not set up or loaded again.
     */
    private var isWebViewInitialized = true
    /** The screen's view whose web view is set up once (isWebViewInitialized); the view made again on return to the screen is this one. */
    private var webContent: View? = null
    var isLoadingEnabled = true
    /** Whether a page is loading (set from the view model's loading flow). */
    var isLoading = false
    /**
     * In-memory log entries, appended in call order by the payment, location and chrome client
     * code.
     */
    val logs = arrayListOf<LogsModel>()
    /**
     * When set, onStop copies it into the main activity's view model as the current service.
     */
    var currentUrl: String? = null
    /**
     * Written only on the UI thread, by updateLocation; null when the last update carried no
     * location.
     */
    var lastLocation: Location? = null
    var isLoggingEnabled = true
    /**
     * Request code for the location settings screen; onActivityResult retries the location request
     * when that screen returns.
     */
    val locationRequestCode = 10005
    private val filePermissionRequestCode = 111
    /**
     * Set true when the timeout starts and false once the timer has closed the screen; the timer
     * closes the page only while this is still true.
     */
    var isRetained = true
    /**
     * onDestroy sets it false; the timeout in onViewCreated navigates back only while it is true.
     */
    var isViewActive = false
    /**
     * Set by PaymentResultRunnable when a successful result reaches the page; onDestroy then sends
     * the update_balance_from_fruit local broadcast.
     */
    var balanceChanged = false

    /**
     * Answers the page's pending file request from the picker or camera result. With RESULT_OK the
     * choices are checked in order: a single data Uri gives a one-element array; otherwise
     * clipData with three items gives those three Uris; otherwise captureUri gives a one-element
     * array. Any other result code, or none of these, answers null, which tells the web view that
     * nothing was chosen.
     */
    val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        filePathCallback?.onReceiveValue(
            if (result.resultCode == Activity.RESULT_OK) {
                val originalUri = result.data?.data
                var final: Array<Uri>? = null
                if (originalUri != null) {
                    final = arrayOf(originalUri)
                } else if (result.data?.clipData != null) {
                    // Copies each clip item's Uri in index order, so the page gets the files in
                    // the order the picker returned them.
                    val size = result.data!!.clipData!!.itemCount
                    val finalList: ArrayList<Uri> = arrayListOf()
                    var i = 0
                    while (i < size) {
                        val item =
                            result.data!!.clipData!!.getItemAt(i).uri
                        finalList.add(item)
                        i++
                    }
                    final = finalList.toTypedArray()
                } else if (captureUri != null) {
                    // If it's a camera capture, use the provided Uri
                    final = arrayOf(captureUri!!)
                }

                final // Can be null if no result
            } else {
                null
            }
        )

        // Cleared after answering, so the same page request cannot be answered a second time.
        filePathCallback = null
    }

    /** The companion's notifyPaymentResult for this screen (the web app's ready callback calls it so). */
    fun notifyPaymentResult(isSuccess: Boolean) = Companion.notifyPaymentResult(this, isSuccess)

    companion object {
        // On success it first starts a wallet balance refresh. It then logs two entries and posts
        // PaymentResultRunnable to the UI thread, which calls the page's JavaScript result
        // function with the outcome and, on success, sets balanceChanged. requireActivity throws
        // if the fragment is no longer attached.
        @JvmStatic
        fun notifyPaymentResult(
            walletFragment: WebViewFragment,
            isSuccess: Boolean
        ) {
            if (isSuccess) {
                walletFragment.viewModel.refreshWalletBalance()
            }
            walletFragment.logs.add(
                LogsModel(walletFragment.getString(2132017923), "sendPayBillResult: $isSuccess")
            )
            walletFragment.logs.add(
                LogsModel(walletFragment.getString(2132017923), "payment result : $isSuccess")
            )
            walletFragment.requireActivity().runOnUiThread(
                PaymentResultRunnable(
                    fragment = walletFragment,
                    result = isSuccess
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Retry once the user comes back from the location settings
        if (requestCode == locationRequestCode) {
            requestDeviceLocation()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Destroys the web view of the kept root view before webContent is dropped. The balance
     * broadcast goes out only when balanceChanged is set, and the PAYMENT_CONFIRMED listener is
     * removed before super.onDestroy runs.
     */
    override fun onDestroy() {
        isViewActive = false
        // The binding lives with the view, which is gone by onDestroy once the screen is popped.
        webContent?.let { WebviewBinder.bind(it).webView.destroy() }
        webContent = null
        if (balanceChanged)
            LocalBroadcastManager.getInstance(this.requireContext())
                .sendBroadcast(Intent("update_balance_from_fruit"))
        clearFragmentResultListener("PAYMENT_CONFIRMED")
        super.onDestroy()
    }

    /**
     * Saves the page URL, when one is known, to the hosting activity's view model before stopping;
     * the cast throws if the host is not MainActivity.
     */
    override fun onStop() {
        currentUrl?.let {
            (requireActivity() as MainActivity)
                .viewModel
                .currentService.value = it
        }
        super.onStop()
    }

    /**
     * Pauses the web view with the fragment, and onResume resumes it, so page processing is held
     * while the screen is not in front.
     */
    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    /**
     * Stops location updates first. It then either steps back in the page history or, when there
     * is no history left, destroys the web view and leaves the screen. If locationListener is
     * null, the !! throws inside the inner try, the error is printed and locationManager stays
     * set. Any other exception falls through to navigateBack, so a back press ends either in the
     * page or out of the screen.
     */
    fun handleBack() {
        try {
            locationManager?.let {
                try {
                    it.removeUpdates(locationListener!!)
                    locationManager = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (binding.webView.canGoBack().not()) {
                binding.webView.destroy().also {
                    navigateBack()
                }
                return
            }
            binding.webView.goBack()
        } catch (e: Exception) {
            navigateBack()
        }
    }

    /**
     * Camera request from the page, kept until the system permission dialog returns;
     * onRequestPermissionsResult then grants or denies it.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    private val galleryPermissionRequestCode = 101

    private val cameraPermissionRequestCode = 202
    val logTag = "WebViewFragment"
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == galleryPermissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
        } else if (requestCode == filePermissionRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"
        } else if (requestCode == cameraPermissionRequestCode) {
            // Grants every resource the page asked for when the first result is granted;
            // otherwise, including when the results are empty, it denies the request.
            pendingPermissionRequest?.let {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) it.grant(
                    it.resources
                ) else it.deny()
            } // Continue with the pending request.
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Logs an entry and calls requestLocationPermission with a LocationPermissionListener for this
     * fragment; onActivityResult calls it again after the location settings screen returns.
     */
    fun requestDeviceLocation() {
        logs.add(LogsModel(getString(2132017923), "getDeviceLocation:"))
        requestLocationPermission(
            activity = requireActivity(),
            listener = LocationPermissionListener(this)
        )
    }

    /**
     * The assignment is posted to the UI thread, so lastLocation is only written there.
     * requireActivity throws once the fragment is detached; that error is printed and the update
     * is dropped.
     */
    fun updateLocation(location: Location?) {
        try {
            requireActivity().runOnUiThread {
                lastLocation = location
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reuses the first view across view recreation. The first call finds webContent null, inflates
     * through super and stores the result. After a return from the back stack, the stored view is
     * detached and returned again, so the loaded page and its history stay.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The kept view leaves its old container before it goes into the new one.
        webContent?.let { (it.parent as? ViewGroup)?.removeView(it) }
        return (webContent ?: super.onCreateView(inflater, container, savedInstanceState)).also { webContent = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isWebViewInitialized) {
            isWebViewInitialized = false
            // The nav-arg title goes to urlLiveData and to the header, and navArgs.code goes to
            // setActivityTitle.
            viewModel.urlLiveData.value = navArgs.title
            binding.headerBinding.titleText.text = navArgs.title
            setActivityTitle(navArgs.code)
            binding.headerBinding.iconImage.setOnClickListener {
                handleBack()
            }
            binding.headerBinding.iconImage.setImageResource(R.drawable.ic_back_arrow)

            binding.webView.run {
                // The cache is cleared and no-cache mode is set, so each load of the page is
                // fetched again rather than served from the cache.
                clearCache(true)
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                settings.allowFileAccess = true
                settings.domStorageEnabled = true
                // Page scripts reach CameraCaptureBridge under the name FileChooserInterface.
                addJavascriptInterface(CameraCaptureBridge(this@WebViewFragment), "FileChooserInterface")
                settings.javaScriptEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setGeolocationEnabled(true)
                // A payment model opens its third-party page: Gson reads the objectModel JSON into
                // a ThirdPartyPaymentModelEntity, and its shippingUrl is loaded. Without a payment
                // model, the plain navArgs.url is loaded.
                if (navArgs.paymentModel != null) {
                    val model =
                        Gson().fromJson(
                            navArgs.paymentModel?.objectModel,
                            ThirdPartyPaymentModelEntity::class.java
                        )
                    loadUrl(model.shippingUrl)
                } else
                    loadUrl(navArgs.url)
                // Page scripts reach WebAppBridge under the name Android; it gets a
                // LocationPermissionListener for this fragment.
                addJavascriptInterface(WebAppBridge(LocationPermissionListener(this@WebViewFragment)), "Android")
                // Shared flags for FragmentWebViewClient; Ref lets the client change them in
                // place. canOverrideUrlOnceForHold starts true, and isBackEnabled starts false,
                // the BooleanRef default.
                val canOverrideUrlOnceForHold = Ref.BooleanRef()
                canOverrideUrlOnceForHold.element = true
                val isBackEnabled = Ref.BooleanRef()
                webViewClient =
                    FragmentWebViewClient(
                        this@WebViewFragment,
                        canOverrideUrlOnceForHold,
                        isBackEnabled
                    )
                setDownloadListener(WebViewDownloadListener(this@WebViewFragment))
                webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        logs.add(LogsModel(getString(2132018726), "onConsoleMessage: ${consoleMessage.message()}"))
                        return super.onConsoleMessage(consoleMessage)
                    }

                    override fun onJsTimeout(): Boolean {
                        logs.add(LogsModel(getString(2132018726), "onJsTimeout: "))
                        return super.onJsTimeout()
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                        logs.add(LogsModel(getString(2132018726), "onProgressChanged: ${newProgress}"))
                    }
                }
                settings.mediaPlaybackRequiresUserGesture = false
                webChromeClient = object : WebChromeClient() {


                    // Stores the request before anything else, so onRequestPermissionsResult can
                    // answer it later. Requests that are null, or that ask for neither CAMERA nor
                    // video capture, go to the default handling, which denies them. Without the
                    // app's CAMERA permission the system is asked and the request waits; with that
                    // permission, every requested resource is granted at once.
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        request?.origin?.path
                        this@WebViewFragment.pendingPermissionRequest = request
                        val resources = request?.resources
                        if (request == null || resources == null ||
                            !(resources.contains(Manifest.permission.CAMERA) ||
                                resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
                        ) {
                            super.onPermissionRequest(request)
                            return
                        }

                        // Check and request CAMERA permission
                        if (ContextCompat.checkSelfPermission(
                                this@WebViewFragment.requireContext(),
                                Manifest.permission.CAMERA
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            this@WebViewFragment.requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                cameraPermissionRequestCode
                            )
                            return
                        }
                        request.grant(request.resources)
                    }

                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams,
                    ): Boolean {
                        this@WebViewFragment.filePathCallback = filePathCallback

                        val acceptedKeys = fileChooserParams.acceptTypes
                        // Create the intent to open the OS file of the device
                        val contentSelectionIntent = fileChooserParams.createIntent()


                        // Only offer content that can be opened as a stream
                        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)

                        // Without accepted types, allow any file but prefer images and PDFs
                        if (acceptedKeys.isNullOrEmpty() || acceptedKeys.size == 0) {
                            contentSelectionIntent.type = "*/*"

                            val mimeTypes = arrayOf("image/*", "application/pdf")
                            contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                        }

                        val chooserIntent: Intent
                        if (fileChooserParams.isCaptureEnabled) {
                            val photoFile =
                                File(
                                    this@WebViewFragment.requireContext().cacheDir,
                                    "capture_${System.currentTimeMillis()}.jpg"
                                )
                            captureUri = FileProvider.getUriForFile(
                                this@WebViewFragment.requireContext(),
                                this@WebViewFragment.requireContext().packageName + ".file-provider",
                                photoFile
                            )

                            // Set up the camera intent
                            val captureIntent =
                                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                                    // The camera app writes the photo to captureUri, and
                                    // fileChooserLauncher returns that Uri when no picker data
                                    // comes back; the flag lets the camera app write to the
                                    // content Uri.
                                    putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                                    addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                }

                            // Chooser that also offers the camera
                            chooserIntent = Intent.createChooser(contentSelectionIntent, "Ewano")
                            chooserIntent.putExtra(
                                Intent.EXTRA_INITIAL_INTENTS,
                                arrayOf<Parcelable>(captureIntent)
                            )

                        } else {
                            chooserIntent = Intent.createChooser(
                                contentSelectionIntent,
                                "Select a file"
                            ) // Set the chooser title
                        }

                        // Start the activity to get the selected file
                        fileChooserLauncher.launch(chooserIntent)

                        return true
                    }
                }

            }
        }
        // Registered on each onViewCreated with the fragment's lifecycle, so a back press runs
        // handleBack.
        backPressedHandler.register(
            requireActivity(),
            lifecycle,
            onBackPressed = { handleBack() }
        )

        // Collected only while the view exists. Of the view model's events, only Navigation acts
        // here, passing its destination to navigateTo; the others do nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is WalletFragmentEvent.BackNavigation -> {

                    }

                    is WalletFragmentEvent.Navigation -> {
                        navigateTo(event.destination)

                    }

                    is WalletFragmentEvent.SessionExpired -> {

                    }

                    is WalletFragmentEvent.ShowDialog -> {

                    }
                }
            }
        }

        viewLifecycleOwnerLiveData.observe(viewLifecycleOwner, app.creditTransfer.ObserverFunctionAdapter(WebViewFragmentCallback(this, 1)))
        viewLifecycleOwner.lifecycleScope.launch { WebViewFragmentStateCollector(this@WebViewFragment).collectEvents() }
        // A missing parcel counts as failure. The result is pushed to the page on the UI thread as
        // in notifyPaymentResult, but without a balance refresh or log entries.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, bundle ->
            // The payment screen's result: a PaymentNavigationResul under the request key.
            val isSuccess = bundle.getParcelable<com.telnorio.ewano.core.data.source.entity.payments.PaymentNavigationResul>(
                "PAYMENT_CONFIRMED"
            )?.status ?: false
            requireActivity().runOnUiThread(
                PaymentResultRunnable(
                    fragment = this,
                    result = isSuccess
                )
            )
        }
        // A timerValue of 0 turns the timeout off. Otherwise, with 30000 for example, the screen
        // closes after 30000 ms if it is still retained and active. The coroutine runs in the
        // view's scope, so a destroyed view cancels the wait, and the catch swallows the
        // cancellation.
        if (navArgs.timerValue.toInt() != 0) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    isRetained = true
                    delay(navArgs.timerValue.toLong())
                    // Close the page if it is still shown once the timeout has passed
                    if (isRetained && isViewActive) {
                        isRetained = false
                        navigateBack()
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /** A service the page asks to open (the bridge's openNewWebview), from the stored configuration. */
    fun openBannerService(code: String, useShortcutTitle: Boolean) = openService(
        "webview", code, configSharedUseCase.getConfigFromMemoryOrLocal().configuration, useShortcutTitle = useShortcutTitle
    )
}
