/*
 * Exposes methods to JavaScript running in a WebView. Each call goes through the listener's
 * fragment, often adds a LogsModel entry to its logs, and hands the real work to a runnable on the
 * activity's UI thread. Interface calls arrive off the UI thread, so the work is posted with
 * runOnUiThread rather than done inline.
 */
package webview.bridge

import android.webkit.JavascriptInterface
import app.ui.dialog.RecyclerViewUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.webview.LogsModel
import com.telnorio.ewano.ui.fragments.webview.ActionRunnable
import com.telnorio.ewano.ui.fragments.webview.LocationPermissionListener
import com.telnorio.ewano.ui.fragments.webview.PayBillRunnable
import com.telnorio.ewano.ui.fragments.webview.WebViewFragmentRunnable
import androidx.core.os.bundleOf

class WebAppBridge(val listener: LocationPermissionListener) {
    @JavascriptInterface
    fun openShop(code: String) {
        listener.fragment.run {
            // currentUrl is set before posting, so the runnable sees this code when it runs.
            currentUrl = code
            requireActivity().runOnUiThread(WebViewFragmentRunnable(this, 0))
        }
    }

    @JavascriptInterface
    fun onWebAppReady() {
        listener.fragment.run {
            logs.add(LogsModel(getString(R.string.event_new), "onWebAppReady: "))
            requireActivity().runOnUiThread(WebViewFragmentRunnable(this, 1))
        }
    }

    @JavascriptInterface
    fun dlink(pageName: String, tag: String, namespace: String) {
        listener.fragment.run {
            // The page name is published as a fragment result under the key web_view_dl before the
            // runnable is posted.
            android.support.v4.media.session.FragmentResults.setResult(
                bundleOf("PageName" to pageName),
                this,
                "web_view_dl"
            )
            requireActivity().runOnUiThread(WebViewFragmentRunnable(this, 2))
        }
    }

    @JavascriptInterface
    fun mapViewState(state: Boolean) {
        listener.fragment.run {
            logs.add(LogsModel(getString(R.string.event_new), "mapViewState: state : $state "))
            // The state argument is only logged. Updates are removed only if a manager is held,
            // and the manager is then cleared so later calls skip this block.
            RecyclerViewUtils.locationManager?.run {
                try {
                    // If no listener is stored, !! throws; the catch prints the stack trace and
                    // leaves the manager set.
                    this.removeUpdates(RecyclerViewUtils.locationListener!!)
                    RecyclerViewUtils.locationManager = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JavascriptInterface
    fun openNewWebview(code: String) {
        listener.fragment.requireActivity().run {
            // Inside run, this is the activity, so the fragment is reached through
            // this@WebAppBridge.
            this.runOnUiThread(ActionRunnable(this@WebAppBridge.listener.fragment, code))
        }
    }

    @JavascriptInterface
    fun requestForLocationPermission() {
        listener.fragment.run {
            logs.add(LogsModel(getString(R.string.event_new), "requestForLocationPermission: "))
            this.requireActivity().runOnUiThread(WebViewFragmentRunnable(this, 3))
        }
    }

    @JavascriptInterface
    fun payBillByEwanoV2(amount: String, orderId: String, shippingUrl: String) {
        listener.fragment.run {
            logs.add(LogsModel(getString(R.string.event_new), "pay Bill V2: request to pay bill "))
            // Amount, order id and shipping URL pass through as raw strings; nothing is parsed
            // here.
            requireActivity().runOnUiThread(PayBillRunnable(this, amount, orderId, shippingUrl, 1))
        }
    }

    @JavascriptInterface
    fun bamazoodCallSupport(tel: String) {
        listener.fragment.run {
            logs.add(LogsModel(getString(R.string.event_new), "bamazoodCallSupport: "))
            // Here the string comes before the fragment, unlike the ActionRunnable call in
            // openNewWebview.
            requireActivity().runOnUiThread(ActionRunnable(tel, this))
        }
    }
}
