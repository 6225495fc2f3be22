/*
 * Turns a banner's third-party token response into navigation to a web view, or into a browser
 * launch. Each emitted pair holds the ResponseState of the token request and the BannerTokenEntity
 * it was made for. Loading and Error only toggle the MainActivity loading indicator, and Error
 * also reports the fragment's local exception. On Success the token id is appended to the banner
 * URL as a query parameter. The fragment's current navigation destination then picks the web view
 * action that carries that URL.
 */
package app.fragments.flows

import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.BannerTokenEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import kotlinx.coroutines.flow.FlowCollector
import app.navigation3.WebViewAction
import app.ui.dialog.openUrlInBrowser
import com.telnorio.ewano.ui.fragments.credit.webview.ActionWebViewFragment
import com.telnorio.ewano.ui.fragments.webview.ActionWebViewFragmentSelf

/**
 * Bound to one fragment, whose view model, activity and navigation controller every branch uses;
 * BannerTokenCollectLambda attaches an instance to the view model's bannerEventFlow.
 */
class BannerTokenCollector(
    val fragment: BaseFragment,
) : FlowCollector<Pair<ResponseState<ThirdPartyGenerationTokenEntity>, BannerTokenEntity>?> {

    /**
     * A null value is skipped entirely, as is any ResponseState that is not Success, Error or
     * Loading.
     */
    override suspend fun emit(value: Pair<ResponseState<ThirdPartyGenerationTokenEntity>, BannerTokenEntity>?) {

        // Read from the configuration on every emission, before the state is checked; only the
        // Home, Services, More and ShopDetails branches pass it on.
        val timeOut =
            fragment.baseViewModel.getConfiguration2().basic.webViewTimeOut

        // apply lets navigateTo and findNavController resolve against the fragment.
        fragment.apply {
            value?.let {
                // Every handled state casts tempActivity to MainActivity, so the fragment must be
                // hosted by MainActivity or a ClassCastException is thrown.
                when (it.first) {
                    is ResponseState.Success -> {
                        (fragment.tempActivity as MainActivity).setLoadingVisible(false)
                        val bannerTokenEntity = it.second
                        // Only one trailing slash is removed, so a/b/ becomes a/b while a/b//
                        // becomes a/b/.
                        val url = with(bannerTokenEntity.url) {
                            if (endsWith("/")) dropLast(1) else this
                        }
                        // A Success whose data is null hides the loader and does nothing more.
                        val tokenEntity = it.first.data
                        // The id is joined with & when the URL already has a query and with ?
                        // otherwise: a/b gives a/b?id=7, while a/b?x=1 gives a/b?x=1&id=7.
                        tokenEntity?.let { token ->
                            val tokenUrl =
                                "$url${if (url.contains("?")) "&" else "?"}id=${token.id}"
                            // When isNavigable is false, no web view action is built and the
                            // tokenized URL goes to the browser fallback below.
                            if (fragment.isNavigable) {
                                // the current destination decides which web view action is used
                                val destinationName =
                                    findNavController().currentDestination?.displayName!!.split("/")[1]
                                // destinationName is the segment after the first slash of the
                                // display name, so pkg:id/home yields home. A missing destination,
                                // a null display name or a name without a slash throws before any
                                // check runs. The first matching check wins, and with no else
                                // branch an unmatched destination navigates nowhere.
                                when {
                                    // Every branch asserts that bannerTokenEntity.code is
                                    // non-null, so a banner without a code throws once its
                                    // destination matches; each one passes shippingUrl as the
                                    // callback base along with the fragment's webViewClientId.
                                    kotlin.collections.AppHelpers.isRouteOf(HomeHostFragment::class.java, destinationName) -> navigateTo(
                                        home.navigation.ToWebViewArgs(
                                            tokenUrl,
                                            bannerTokenEntity.title,
                                            bannerTokenEntity.code!!,
                                            paymentModel = null,
                                            timerValue = timeOut,
                                            baseCallBackUrl = bannerTokenEntity.shippingUrl,
                                            clientId = fragment.webViewClientId
                                        )
                                    )

                                    // Services and ShopDetails build the same navigation3
                                    // ActionToWebView with a null fourth argument and the
                                    // configuration timeout.
                                    kotlin.collections.AppHelpers.isRouteOf(ServicesHostFragment::class.java, destinationName) -> navigateTo(
                                        app.navigation3.ActionToWebView(
                                            tokenUrl,
                                            bannerTokenEntity.title,
                                            bannerTokenEntity.code!!,
                                            null,
                                            timeOut,
                                            bannerTokenEntity.shippingUrl,
                                            fragment.webViewClientId,
                                        )
                                    )

                                    // From here through the CreditWebViewFragment branch, the
                                    // timer comes from getWebViewTimeout() instead of the
                                    // configuration value read above.
                                    kotlin.collections.AppHelpers.isRouteOf(ShopHostFragment::class.java, destinationName) -> navigateTo(
                                        app.navigation.actions.ActionToWebView(
                                            tokenUrl,
                                            bannerTokenEntity.title,
                                            bannerTokenEntity.code!!,
                                            null,
                                            fragment.baseViewModel.getWebViewTimeout(),
                                            bannerTokenEntity.shippingUrl,
                                            fragment.webViewClientId,
                                        )
                                    )

                                    kotlin.collections.AppHelpers.isRouteOf(OnlineShopPLPFragment::class.java, destinationName) -> navigateTo(
                                        WebViewAction(
                                            url = tokenUrl,
                                            title = bannerTokenEntity.title,
                                            code = bannerTokenEntity.code!!,
                                            timerValue = fragment.baseViewModel.getWebViewTimeout(),
                                            baseCallBackUrl = bannerTokenEntity.shippingUrl,
                                            clientId = fragment.webViewClientId,
                                        )
                                    )

                                    kotlin.collections.AppHelpers.isRouteOf(CaldeNiaFragment::class.java, destinationName) -> navigateTo(
                                        app.caldenia.ActionToWebView(
                                            fragment.baseViewModel.getWebViewTimeout(),
                                            tokenUrl,
                                            bannerTokenEntity.title,
                                            bannerTokenEntity.code!!,
                                            bannerTokenEntity.shippingUrl,
                                            fragment.webViewClientId,
                                        )
                                    )

                                    // WebViewFragment uses ActionWebViewFragmentSelf and
                                    // CreditWebViewFragment uses ActionWebViewFragment, both with
                                    // named arguments.
                                    kotlin.collections.AppHelpers.isRouteOf(WebViewFragment::class.java, destinationName) -> navigateTo(
                                        ActionWebViewFragmentSelf(
                                            url = tokenUrl,
                                            title = bannerTokenEntity.title,
                                            code = bannerTokenEntity.code!!,
                                            timerValue = fragment.baseViewModel.getWebViewTimeout(),
                                            baseCallBackUrl = bannerTokenEntity.shippingUrl,
                                            clientId = fragment.webViewClientId,
                                        )
                                    )

                                    kotlin.collections.AppHelpers.isRouteOf(CreditWebViewFragment::class.java, destinationName) -> navigateTo(
                                        ActionWebViewFragment(
                                            url = tokenUrl,
                                            title = bannerTokenEntity.title,
                                            code = bannerTokenEntity.code!!,
                                            timerValue = fragment.baseViewModel.getWebViewTimeout(),
                                            baseCallBackUrl = bannerTokenEntity.shippingUrl,
                                            clientId = fragment.webViewClientId,
                                        )
                                    )

                                    // More passes the configuration timeout, like Home, Services
                                    // and ShopDetails.
                                    kotlin.collections.AppHelpers.isRouteOf(MoreHostFragment::class.java, destinationName) -> navigateTo(
                                        WebViewAction(
                                            timeOut,
                                            tokenUrl,
                                            bannerTokenEntity.title,
                                            bannerTokenEntity.code!!,
                                            bannerTokenEntity.shippingUrl,
                                            fragment.webViewClientId,
                                        )
                                    )

                                    kotlin.collections.AppHelpers.isRouteOf(ShopDetailsFragment::class.java, destinationName) -> navigateTo(
                                        app.navigation3.ActionToWebView(
                                            tokenUrl,
                                            bannerTokenEntity.title,
                                            bannerTokenEntity.code!!,
                                            null,
                                            timeOut,
                                            bannerTokenEntity.shippingUrl,
                                            fragment.webViewClientId,
                                        )
                                    )
                                }
                            } else {
                                // The same tokenized URL is opened outside the app, with
                                // tempActivity as the second argument.
                                openUrlInBrowser(tokenUrl, fragment.tempActivity)
                            }
                        }
                    }

                    is ResponseState.Error -> {
                        (fragment.tempActivity as MainActivity).setLoadingVisible(false)
                        // The loader is hidden first, then the error's localException goes to
                        // showLocalException; Loading only shows the loader, which stays visible
                        // until a Success or Error arrives.
                        fragment.showLocalException(it.first.localException)
                    }

                    is ResponseState.Loading -> {
                        (fragment.tempActivity as MainActivity).setLoadingVisible(true)
                    }

                    else -> {}
                }
            }

        }
    }
}
