/*
 * Shows a web app in a WebView and connects it to the native payment flow. The binding and the
 * WebView are created once and reused when the view is recreated, so the loaded page survives
 * while this fragment sits on the back stack. The page reaches native code through a JavaScript
 * interface named Android. startPayment runs an inquiry in the view model. Payment results from
 * other screens arrive through the saved state handle and either trigger the view model's pay call
 * or send an empty result back to the page through window.paymentResult. Back presses step through
 * the web history before leaving the screen.
 */
package com.sky.apps.ui.more.pwa

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.jsInterfaces.PawJsInterface
import javax.inject.Inject
import unnamed.FragmentPwaBinding
import unnamed.InquiryResultObserver
import unnamed.LoginResultObserver
import unnamed.NationalCodeCallback
import unnamed.PayResultObserver
import unnamed.PwaFragmentArgs
import unnamed.PwaJsCallback
import unnamed.PwaWebViewClient
import unnamed.TokenResultObserver

class PwaFragment : Hilt_PwaFragment() {

    private lateinit var binding: FragmentPwaBinding
    private val tag = PwaFragment::class.java.simpleName
    /**
     * Cleared after the first onViewCreated so the back listener and WebView setup are not
     * repeated on the reused view.
     */
    private var needsWebViewInit = true
    private val viewModel: PwaFragmentVM by viewModels()
    private val args: PwaFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @Inject lateinit var sp: SharedPref

    /**
     * A national code is required first: without one, it is requested with a callback that carries
     * paymentId. With one, the inquiry starts right away and its outcome arrives through
     * inquiryResult.
     */
    fun startPayment(
        paymentId: String
    ) {
        Log.d(tag, "startPayment:")
        if (!sp.userHasNationalCode()) {
            getNationalCode(NationalCodeCallback(this, paymentId))
        } else {
            viewModel.inquiryPay(paymentId)
        }
    }

    /**
     * Steps back through the page's history while there is any. Only when the history is empty is
     * the WebView destroyed and the screen left.
     */
    override fun navigateBack() {
        Log.d(tag, "onBackPressed:")
        val webView = requireView().findViewById<WebView>(R.id.webView)
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            webView.destroy()
            super.navigateBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        
        if (needsWebViewInit) {
            needsWebViewInit = false
            binding.toolbar.btnBack.setOnClickListener { navigateBack() }
            initWebView()
        }

        Log.d(tag, "handleResults:")
        // Other screens report the payment outcome by setting these keys on this entry's saved
        // state. True leads to viewModel.pay, and false sends an empty result to the page.
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("KEY_PAYMENT_RESULT")?.observe(viewLifecycleOwner) {
                onPaymentDone(it)
            }
        NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("KEY_PAYMENT_FROM_CREDIT_RESULT")?.observe(viewLifecycleOwner) {
                onPaymentDone(it)
            }

        Log.d(tag, "initObservers:")
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so
        // registering them in each onViewCreated does not stack them.
        viewModel.tokenResult.observe(viewLifecycleOwner, TokenResultObserver(this))
        viewModel.loginResult.observe(viewLifecycleOwner, LoginResultObserver(this))
        viewModel.payResult.observe(viewLifecycleOwner, PayResultObserver(this))
        viewModel.inquiryResult.observe(viewLifecycleOwner, InquiryResultObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(tag, "onCreate:")
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so system back reaches navigateBack only while
        // the fragment is at least started, and the callback is removed on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(tag, "handleOnBackPressed: ")
                    navigateBack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView:")
        // On a later call the kept root is first detached from its old parent, since a view can
        // have only one parent. Otherwise the layout is inflated once and bound to the view model
        // with this fragment as lifecycle owner.
        if (::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            val b = DataBindingUtil.inflate<FragmentPwaBinding>(inflater, R.layout.fragment_pwa, container, false)
            binding = b
            b.lifecycleOwner = this
            b.setVm(viewModel)
        }
        return binding.root
    }

    /**
     * Pauses the WebView while the screen is not in front; onResume resumes it.
     */
    override fun onPause() {
        Log.d(tag, "onPause:")
        requireView().findViewById<WebView>(R.id.webView).onPause()
        super.onPause()
    }

    override fun onResume() {
        Log.d(tag, "onResume:")
        super.onResume()
        requireView().findViewById<WebView>(R.id.webView).onResume()
    }

    private fun initWebView() {
        Log.d(tag, "initWebView:")
        requireView().findViewById<ImageView>(R.id.btnBack).setImageResource(R.drawable.ic_close_with_padding)
        // The title is set only when it does not contain pwa in any letter case. For example, "My
        // PWA" leaves the toolbar title unchanged.
        if (!args.title.toLowerCase().contains("pwa"))
            binding.toolbar.setTitle(args.title)

        // Clearing the cache, disabling the app cache and using LOAD_NO_CACHE make each load fetch
        // from the network.
        requireView().findViewById<WebView>(R.id.webView).clearCache(true)
        requireView().findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(false)
        requireView().findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        requireView().findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView).loadUrl(args.url)
        // Exposes the interface to the page's JavaScript under the name Android; PwaJsCallback
        // receives this fragment.
        binding.webView.addJavascriptInterface(PawJsInterface(PwaJsCallback(this)), "Android")
        requireView().findViewById<WebView>(R.id.webView).webViewClient = PwaWebViewClient(this)
        Log.e(tag, "PWA: ${args.title}")
        Log.e(tag, "PWA: ${args.url}")
    }

    private fun sendResultToPwa(
        paymentStatus: String,
        paymentRefID: String
    ) {
        Log.d(tag, "pasPayResultToPwa:")
        // The WebView must be used on the UI thread, hence runOnUiThread, and view? skips the call
        // if the view is gone. With empty values, the page runs window.paymentResult('', '').
        requireActivity().runOnUiThread {
            view?.findViewById<WebView>(R.id.webView)?.loadUrl("javascript:window.paymentResult('$paymentStatus', '$paymentRefID')")
        }
    }

    private fun onPaymentDone(done: Boolean) {
        Log.d(tag, "paymentDone:")
        if (done) {
            viewModel.pay()
        } else {
            sendResultToPwa("", "")
        }
    }

}
