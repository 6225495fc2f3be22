/*
 * Shows a web page from the url navigation argument in a WebView and links it to native payment
 * and device-location features. The page calls into the fragment through a JavaScript object
 * registered as "Android". payTheBill either asks for a national code first or navigates to a
 * payment screen. Payment outcomes come back as saved-state LiveData observed in handleResults.
 * getDeviceLocation checks permission, then GPS, may prompt for location settings, then fetches a
 * location, and each branch ends by passing a location or null to setDeviceLocation. The binding
 * outlives view destruction, so the page is set up once per fragment instance.
 */
package com.sky.apps.ui.more.fruitMarket

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.jsInterfaces.FruitMarketJsInterface
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.ui.payment.PaymentFragment
import com.sky.apps.ui.payment.credit.PaymentPayFromCreditFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_fruit_market.*

import unnamed.BackButtonClickListener
import unnamed.FragmentFruitMarketBinding
import unnamed.FruitMarketFragmentArgs
import unnamed.GpsFallbackListener
import unnamed.GpsSettingsResultListener
import unnamed.InitTimerBlock
import unnamed.JsBridgeCallback
import unnamed.LocationUtils
import unnamed.NationalCodeCallback
import unnamed.PaymentBillRequest
import unnamed.PaymentFromCreditResultObserver
import unnamed.PaymentResultObserver
import unnamed.PermissionCallback
import unnamed.PermissionCallbackAdapter
import unnamed.PermissionHelper
import unnamed.SendPayBillResultRunnable
import unnamed.SetDeviceLocationRunnable
import unnamed.WebViewClientImpl

/**
 * Hilt injects sp before onCreate, so the methods below can read SharedPref without null checks.
 */
@AndroidEntryPoint
class FruitMarketFragment : BaseFragment() {

    val logTag = FruitMarketFragment::class.java.simpleName
    private val viewModel: FruitMarketFragmentVM by viewModels()
    private val navArgs: FruitMarketFragmentArgs by navArgs()
    /**
     * Kept after onDestroyView so onCreateView can hand back the same view tree, with the already
     * loaded page, instead of inflating a new one.
     */
    private var binding: FragmentFruitMarketBinding? = null

    @Inject
    lateinit var sp: SharedPref

    /**
     * Cleared on the first onViewCreated, so web view setup and the back-button listener run once
     * even when the view is recreated from the kept binding.
     */
    private var needsWebViewInit = true
    /**
     * Read only in onDestroyView, where true triggers the local "update_balance_from_fruit"
     * broadcast.
     */
    var balanceUpdated = false
    var canNavigate = true
    var deviceLocation: Location? = null

    /**
     * When no national code is stored, payment is deferred: the amount and order id travel inside
     * the NationalCodeCallback handed to checkNationalCode. Otherwise an ORDER request model is
     * built and sent, together with the title, amount, market icon and callBackUrl, as a
     * PaymentBillRequest.
     */
    fun payTheBill(amount: String, orderId: String) {
        Log.d(logTag, "payTheBill:")
        if (!sp.userHasNationalCode()) {
            checkNationalCode(NationalCodeCallback(this, amount, orderId))
        } else {
            Log.d(logTag, "showWalletBalanceStatus: shipping url : ${navArgs.callBackUrl}")
            val fromPage = FruitMarketFragment::class.java.simpleName
            val model = WalletBalanceRequestModel()
            model.orderType = "ORDER"
            model.orderId = orderId
            // A null clientId argument becomes an empty string, so the model never holds null
            // here.
            model.clientId = navArgs.clientId ?: ""
            navigateTo(
                PaymentBillRequest(
                    fromPage, navArgs.title, amount, R.drawable.ic_supermarket, "", null, null, "", "",
                    null, null, "market", "", null, null, "", navArgs.callBackUrl, null, "", model
                )
            )
        }
    }

    /**
     * Records one of two token events depending on the outcome, then passes the result to a
     * runnable on the UI thread. runOnUiThread runs it at once on the main thread and posts it
     * from any other thread.
     */
    fun sendPayBillResult(result: Boolean) {
        Log.d(logTag, "sendPayBillResult: $result")
        if (result)
            trackEvent("6oocup", isTokenEvent = true)
        else
            trackEvent("df4fpa", isTokenEvent = true)


        Log.e(logTag, "payment result : $result")
        requireActivity().runOnUiThread(SendPayBillResultRunnable(this, result))
    }

    /**
     * Clears the existing cache, disables the app cache and sets LOAD_NO_CACHE, so each setup
     * fetches the page again. It also enables JavaScript, DOM storage, wide viewport and
     * geolocation before loading.
     */
    private fun initWebView() {
        Log.d(logTag, "initWebView:")
        btnBack.setImageResource(R.drawable.ic_close_with_padding)
        webView!!.clearCache(true)
        webView!!.settings.setAppCacheEnabled(false)
        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.useWideViewPort = true
        webView!!.settings.loadWithOverviewMode = true
        webView!!.settings.setGeolocationEnabled(true)
        Log.i(logTag, "initWebView: url = ${navArgs.url}")
        webView!!.loadUrl(navArgs.url)
        webView!!.addJavascriptInterface(
            FruitMarketJsInterface(sp, JsBridgeCallback(this@FruitMarketFragment)),
            "Android"
        )

        // page load state flags shared with the web view client
        val isFirstLoad = Ref.BooleanRef()
        isFirstLoad.element = true
        val hasLoaded = Ref.BooleanRef()
        // Ref boxes let WebViewClientImpl and this method share mutable flags. isFirstLoad starts
        // true and hasLoaded starts at the BooleanRef default of false.
        webView!!.webViewClient = WebViewClientImpl(this, isFirstLoad, hasLoaded)

        // Only logs console messages and load progress; each override returns or calls super, so
        // default handling is unchanged.
        webView!!.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // The !! throws if the WebView passes a null message.
                Log.d(logTag, "onConsoleMessage: ${consoleMessage!!.message()}")
                Log.d(logTag, "onConsoleMessage: $consoleMessage")
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onJsTimeout(): Boolean {
                return super.onJsTimeout()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.d(logTag, "onProgressChanged: $newProgress")
            }


        }
    }


    /**
     * Values written under these two keys on this back-stack entry reach the observers. Tying them
     * to viewLifecycleOwner drops them when the view is destroyed, and the next onViewCreated
     * registers them again.
     */
    private fun handleResults() {
        Log.d(logTag, "handleResults:")

        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("KEY_PAYMENT_RESULT")
            ?.observe(viewLifecycleOwner, PaymentResultObserver(this))


        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("KEY_PAYMENT_FROM_CREDIT_RESULT")
            ?.observe(viewLifecycleOwner, PaymentFromCreditResultObserver(this))




        // toInt throws on a non-numeric amount. For example, "0" skips the timer and "5000" starts
        // it once the lifecycle reaches CREATED.
        if (navArgs.amount.toInt() != 0) {
            Log.i(logTag, "initTimer: ")
            lifecycleScope.launchWhenCreated(InitTimerBlock(this@FruitMarketFragment, null))
        }
    }


    /**
     * Disconnects and drops the GoogleApiClient, so a later settings request builds a fresh one.
     */
    override fun onDestroyView() {
        Log.i(logTag, "onDestroyView: ")
        if (balanceUpdated)
            LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(Intent("update_balance_from_fruit"))
        gpsApiClient?.disconnect()
        gpsApiClient = null
        super.onDestroyView()
    }

    override fun onPause() {
        Log.d(logTag, "onPause:")
        // The web view pauses before the fragment does and resumes after it, in mirror order. The
        // !! throws if the synthetic view lookup finds no webView.
        webView!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        Log.d(logTag, "onResume:")
        super.onResume()
        webView!!.onResume()

    }

    /**
     * Reached both from the dispatcher callback registered in onCreate and through the base class.
     */
    override fun onBackPressed() {
        Log.d(logTag, "onBackPressed:")
        handleBack()

    }


    /**
     * Back first defers to the base class when the top child of the R.id.fragment host is a
     * payment screen. Otherwise it sets the game flags if needed, then steps back in web history
     * or leaves. Any exception falls back to base handling.
     */
    private fun handleBack() {
        Log.d(logTag, "back: ")

        try {
            val currentFragment =
                requireActivity().supportFragmentManager.findFragmentById(R.id.fragment)
            // The safe-call chain ends in !!, so a missing host fragment throws
            // NullPointerException, which the catch below turns into a plain base back press.
            if (!currentFragment?.childFragmentManager?.fragments?.isEmpty()!!) {
                Log.i(logTag, "onBackPressed: ${currentFragment.childFragmentManager.fragments.last()}")
                if (currentFragment.childFragmentManager.fragments.last()
                    is PaymentPayFromCreditFragment
                ) {
                    super.onBackPressed()
                    return
                }

                if (currentFragment.childFragmentManager.fragments.last()
                    is PaymentFragment
                ) {
                    super.onBackPressed()
                    return
                }
            }

            // These flags are set on every back press in game mode, even when the press only steps
            // back through web history.
            if (navArgs.isGame) {
                Log.i(logTag, "onBackPressed: is game")
                Log.d("Extensions", "setNavigationResult: ")
                findNavController().previousBackStackEntry?.savedStateHandle?.set("GET_TOTAL_XXX_GAME", true)
                Log.d("Extensions", "setNavigationResult: ")
                findNavController().previousBackStackEntry?.savedStateHandle?.set("get_top_ten_scores", true)
            }

            if (webView!!.canGoBack()) {
                webView!!.goBack();
                // After stepping back in history, any pending LocationUtils callback is removed
                // when a location manager exists.
                val locationManager = LocationUtils.locationManager
                if (locationManager != null) {
                    Log.i(logTag, "onBackPressed: location manager state ${locationManager != null}")
                    LocationUtils.removeCallBack()
                }
            } else {
                // The web view is destroyed only once its history is used up, just before handing
                // back to the base class.
                webView!!.destroy()
                super.onBackPressed()
            }

        } catch (e: Exception) {
            super.onBackPressed()
        }
    }

    /**
     * null means no valid location. requireActivity throws when the fragment is detached; that
     * exception is printed and the location is dropped.
     */
    fun setDeviceLocation(location: Location?) {
        Log.d(logTag, "setDeviceLocation:")
        try {
            requireActivity().runOnUiThread(SetDeviceLocationRunnable(location, this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Set false after the first settings prompt, so getLocation asks at most once per instance and
     * later reports null while GPS stays off.
     */
    private var shouldRequestGps = true
    private var gpsApiClient: GoogleApiClient? = null

    /**
     * connect is asynchronous. The settings check is queued on the client and shown with
     * setAlwaysShow(true). The listener gets locationRequestCode, the same code onActivityResult
     * matches.
     */
    private fun requestToTurnOnGps(act: FragmentActivity) {
        Log.d("LocationUtils", "requestToTurnOnGps: ")

        val googleApiClient = GoogleApiClient.Builder(act)
            .addApi(LocationServices.API).build()
        gpsApiClient = googleApiClient
        googleApiClient.connect()

        val mLocationRequest: LocationRequest = LocationRequest.create()
        mLocationRequest.isWaitForAccurateLocation = true
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Intervals are in milliseconds: 30 * 1000L = 30000 (30 s) normally, and 5000 (5 s) at
        // fastest.
        mLocationRequest.interval = 30 * 1000L
        mLocationRequest.fastestInterval = 5 * 1000L

        val settingsBuilder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest)

        settingsBuilder.setAlwaysShow(true)


        val result = LocationServices.SettingsApi.checkLocationSettings(
            googleApiClient,
            settingsBuilder.build()
        )
        result.setResultCallback(GpsSettingsResultListener(act, locationRequestCode))
        shouldRequestGps = false
    }

    fun getDeviceLocation() {
        Log.d(
            logTag,
            "getDeviceLocation:"
        )
        // Asks for both fine and coarse location. A grant continues to getLocation, and a denial
        // reports null right away.
        PermissionHelper.check(
            requireActivity(),
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            null,
            null,
            PermissionCallbackAdapter(object : PermissionCallback {
                override fun onGranted() {
                    Log.d(logTag, "onGranted: ")

                    getLocation()

                }

                override fun onDenied() {
                    Log.d(logTag, "onDenied: ")
                    setDeviceLocation(null) // null for no valid location
                }
            })
        )
    }

    /**
     * onActivityResult uses this code to recognise the reply to the GPS settings prompt.
     */
    private val locationRequestCode = 10005

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(logTag, "onViewCreated:")




        // handleResults stays outside this guard because its observers are bound to the view
        // lifecycle and must be added for each new view.
        if (needsWebViewInit) {
            needsWebViewInit = false

            viewModel.onSearchTextChanged(navArgs.title)
            btnBack.setOnClickListener(BackButtonClickListener(this))
            initWebView()
        }
        handleResults()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(logTag, "onActivityResult:")
        super.onActivityResult(requestCode, resultCode, data)
        // The lookup runs again whatever the result. Because shouldRequestGps is now false, GPS
        // that is still off leads to setDeviceLocation(null) instead of a second prompt.
        if (requestCode == locationRequestCode) {
            Log.d(logTag, "onActivityResult: turn on location result : ${resultCode == Activity.RESULT_OK}")
            getDeviceLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(logTag, "onCreate:")

        super.onCreate(savedInstanceState)


        // Registered with the fragment as lifecycle owner, so it intercepts activity back presses
        // only while the fragment is at least started. It is removed when the fragment is
        // destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(logTag, "handleOnBackPressed: ")
                onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)


        trackEvent("Ecommerce_Freshproduce_Page")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Log.d(logTag, "onCreateView:")

        // A kept root still attached to its old container is removed from it first, because adding
        // a view that already has a parent throws IllegalStateException.
        if (binding != null) {
            (binding!!.root.parent as? ViewGroup)?.removeView(binding!!.root)

        } else {


            binding = DataBindingUtil.inflate<FragmentFruitMarketBinding>(
                inflater,
                R.layout.fragment_fruit_market, container, false
            ).apply {
                // The layout gets both the fragment and its view model, so binding expressions can
                // call into either.
                this.fragment = this@FruitMarketFragment
                this.viewModel = this@FruitMarketFragment.viewModel
            }
        }

        return binding!!.root
    }


    /**
     * Three outcomes: GPS on fetches a location with GpsFallbackListener; GPS off on the first try
     * opens the settings prompt; GPS off afterwards reports null.
     */
    private fun getLocation() {
        Log.d(logTag, "getLocation:")
        if (LocationUtils.isGpsEnables(requireActivity())) {
            LocationUtils.getCurrentLocation(requireActivity(), GpsFallbackListener(this))
        } else {
            if (shouldRequestGps) {
                requestToTurnOnGps(requireActivity())
            } else {
                setDeviceLocation(null)
            }
        }
    }

}
