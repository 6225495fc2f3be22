package com.telnorio.ewano.ui.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.ThirdPartyPaymentModelEntity
import com.telnorio.ewano.ui.pay.body
import com.telnorio.ewano.ui.pay.payWithChosenBalances
import com.telnorio.ewano.ui.more.shown
import android.webkit.WebView
import com.google.gson.JsonObject
import standin.addWebViewService
import standin.placeShopOrder
import standin.setNationalCode
import webview.bridge.WebAppBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The online shops: the shop tab's banner lists them by tag, a shop opens its own site, and the app pays a site's order. */
@RunWith(AppTestRunner::class)
class OnlineShopTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theOnlineShopsBannerListsTheShopsByTagAndAnActiveShopOpensItsSite() {
        serve("""${shop("Book Town", "books", false)}, ${shop("Closed Mall", "mall", false)}, ${shop("Welfare Store", "books", true)},
            ${shop("No Site", "books", false)}""") { json ->
            // A shop opens its service: its site in the browser; a shop without one is left out, one whose service is off shows as closed.
            json.getAsJsonObject("configuration").add("browserServices", JsonParser.parseString(
                """[${site("Book Town", "ACTIVE")}, ${site("Closed Mall", "INACTIVE")}, ${site("Welfare Store", "ACTIVE")}]"""
            ))
        }
        val plp = openOnlineShops()

        // The online shops with a site, but the one shown only from a welfare card; a chip a tag.
        val list = plp.findViewById<RecyclerView>(R.id.shopList)!!
        assertTrue(run.idleUntil { list.childCount == 2 })
        assertEquals(listOf("Book Town", "Closed Mall"), names(list))
        val chips = plp.findViewById<ChipGroup>(R.id.chipGroup)!!
        assertEquals(listOf("mall", "books"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        // A tag's chip keeps its shops; a closed shop opens nothing and says so.
        (chips.getChildAt(0) as Chip).isChecked = true
        assertTrue(run.idleUntil { names(list) == listOf("Closed Mall") })
        run.tap(list.getChildAt(0).findViewById<View>(R.id.card)!!)
        val message = run.app.getString(R.string.server_error)
        assertTrue(run.idleUntil { ArrayList<View>().also { run.activity.window.decorView.findViewsWithText(it, message, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
        assertEquals(null, shadowOf(run.activity).nextStartedActivity)

        // Back to all shops: an active one opens its site in the browser.
        (chips.getChildAt(0) as Chip).isChecked = false
        assertTrue(run.idleUntil { list.childCount == 2 })
        run.tap(list.getChildAt(0).findViewById<View>(R.id.card)!!)
        val opened = shadowOf(run.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://booktown.example/", opened.dataString)
        assertTrue(run.backend.requests.any { it.path == "/ewano-config.json" })
    }

    /** A shop whose service is a web view opens its site in the app, signed in with a token for the shop's client: the site's bridge to the app. */
    private fun openTheShopsSite(): WebAppBridge {
        run.backend.setNationalCode(MOBILE, "0012345678")
        serve(shop("Book Town", "books", false, code = "booktown")) { json ->
            addWebViewService(json, "booktown", "Book Town", "book-client", "shop")
        }
        val plp = openOnlineShops()
        run.tap(plp.findViewById<RecyclerView>(R.id.shopList)!!.getChildAt(0).findViewById<View>(R.id.card)!!)
        run.waitFor(R.id.webViewFragment)
        assertTrue(run.idleUntil { lastLoaded()?.contains("web/booktown?id=") == true })
        return shadowOf(run.view<WebView>(R.id.webView)).getJavascriptInterface("Android") as WebAppBridge
    }

    @Test
    fun aShopsSiteInTheAppHasTheAppPayItsOrderAndIsToldThePaymentWentThrough() {
        val site = openTheShopsSite()
        val page = run.view<WebView>(R.id.webView)

        // The site's checkout (the site, not rebuilt) asks the app to pay its order: the payment of that order and amount.
        val order = run.backend.placeShopOrder(MOBILE, "Book Town", listOf(Triple("Novel", 30_000L, 2)), 8_000, 2_000, "Tehran")
        site.payBillByEwanoV2("70000", order, "/result")
        run.waitFor(R.id.paymentFragment)
        val payment = run.nav.currentBackStackEntry!!.arguments!!.getParcelable<PaymentModelEntity>("paymentModel")!!
        assertEquals(70_000L, payment.amount)
        assertEquals(order, (payment.objectModel as ThirdPartyPaymentModelEntity).orderId)
        assertTrue(run.idleUntil { run.backend.requests.any { it.path!!.startsWith("/account/wallet/v1.3/balance?orderType=ORDER&amount=70000") } })

        // Paid with the balances the payment chose: the order is paid from them (the wallet); back on the site (its web view with its page,
        // bridge and header), which is told that the payment went through.
        run.payWithChosenBalances()
        run.waitFor(R.id.webViewFragment)
        assertTrue(run.idleUntil { lastLoaded() == "javascript:payBillByEwanoResult(true)" })
        assertSame(page, run.shown<WebView>(R.id.webView))
        assertSame(site, shadowOf(page).getJavascriptInterface("Android"))
        assertEquals("Book Town", fragment<WebViewFragment>().binding.headerBinding.titleText.text.toString())
        assertEquals("[\"main-$MOBILE\"]", run.body("PATCH", "/ecommerce/order/v1.0/$order").getAsJsonArray("accountBalances").toString())
        assertEquals(30_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun anOrderTheWalletCannotCoverIsRefusedAndTheSiteIsNotToldItWentThrough() {
        val site = openTheShopsSite()
        val order = run.backend.placeShopOrder(MOBILE, "Book Town", listOf(Triple("Atlas", 120_000L, 1)), 8_000, 2_000, "Tehran")
        site.payBillByEwanoV2("130000", order, "/result")

        // The wallet's 100,000 does not cover it: the order's payment is refused; the payment screen stays, the site is not told.
        run.payWithChosenBalances()
        assertTrue(run.idleUntil { run.backend.requests.any { it.method == "PATCH" } && !run.view<View>(R.id.progressView).isShown })
        assertEquals(R.id.paymentFragment, run.nav.currentDestination!!.id)
        assertEquals(100_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun anOpenShopsBadgeWithoutAColourIsShownOnItsCard() {
        serve(shop("Book Town", "books", false).replace("\"status\"", "\"badge\":{\"content\":\"New\",\"color\":\"\"},\"status\"")) { json ->
            json.getAsJsonObject("configuration").add("browserServices", JsonParser.parseString("[${site("Book Town", "ACTIVE")}]"))
        }
        val list = openOnlineShops().findViewById<RecyclerView>(R.id.shopList)!!
        assertTrue(run.idleUntil { list.childCount == 1 })
        assertEquals("New", list.getChildAt(0).findViewById<TextView>(R.id.badgeContent)!!.text.toString())
    }

    /** The address the site's web view loaded last (none while the web view is not there). */
    private fun lastLoaded() = run.activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }

    /** The online shops [shops] (JSON objects) behind the shop tab's banner; [change] adds their services to the config. */
    private fun serve(shops: String, change: (JsonObject) -> Unit) {
        run.beforeLaunch = {
            run.backend.wallets[MOBILE] = 100_000
        }
        run.config = { json ->
            val configuration = json.getAsJsonObject("configuration")
            configuration.getAsJsonObject("coreServices").add("onlineShop", JsonParser.parseString(
                """{"title":"Online shops","status":"ACTIVE","shops":[$shops]}"""
            ))
            change(json)
            json.getAsJsonObject("pages").add("shop", JsonParser.parseString("""[{"type":"SIMPLE_BANNER","items":[{"code":"onlineShop","imageUrl":""}]}]"""))
        }
    }

    /** Logs in, and opens the online shops from the shop tab's banner: their screen. */
    private fun openOnlineShops(): View {
        run.loggedIn(MOBILE)
        run.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.shop_host
        run.waitFor(R.id.shopHostFragment)
        val banners = fragment<ShopHostFragment>().binding.shopRecyclerView
        assertTrue(run.idleUntil { banners.childCount == 1 })
        run.tap(banners.getChildAt(0).findViewById<View>(R.id.cvMain)!!)
        run.waitFor(R.id.onlineShopPLPFragment)
        return fragment<OnlineShopPLPFragment>().requireView()
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.shopName)!!.text.toString() }

    private fun shop(title: String, tag: String, welfareOnly: Boolean, code: String = "$title-code") =
        """{"imageUrl":"","description":"$title online","title":"$title","code":"$code","tags":[{"name":"$tag","code":"$tag"}],
        "balanceIds":[],"status":"ACTIVE","onlyShowFromWelfareCard":$welfareOnly}"""

    private fun site(title: String, status: String) =
        """{"status":"$status","code":"$title-code","title":"$title","action":{"url":"https://${title.replace(" ", "").lowercase()}.example/"}}"""

    private companion object {
        const val MOBILE = "09121234567"
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> fragment(): T {
        run.idleUntil { run.fragments().any { it is T && it.view != null } }
        return run.fragments().first { it is T && it.view != null } as T
    }
}
