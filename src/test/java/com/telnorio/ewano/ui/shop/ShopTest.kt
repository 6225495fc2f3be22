package com.telnorio.ewano.ui.shop

import android.content.ClipboardManager
import android.view.View
import android.webkit.WebView
import standin.addWebViewService
import standin.setNationalCode
import com.telnorio.ewano.ui.bottom_sheet.SoldaRoPDPOptionsBSH
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn
import standin.WelfareBalance
import standin.welfareOf
import com.telnorio.ewano.ui.bottom_sheet.BuyTransferCreditBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment

/** The shop tab: its banners and sections, and the SoldaRo shops, a shop's branches and a branch's options. */
@RunWith(AppTestRunner::class)
class ShopTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun shopTabShowsItsSectionsAndItsBannerOpensSoldaRoShopsAShopsBranchesAndABranchsOptions() {
        serve()
        run.loggedIn()
        openShopTab()

        // The sections of the shop config: the guide, the category section (active categories only) and the shops.
        val host = fragment(ShopHostFragment::class.java)
        assertTrue(run.idleUntil { host.sectionsAdapter.currentList.any { it is ShopItem.CategorySection } })
        val categories = host.sectionsAdapter.currentList.filterIsInstance<ShopItem.CategorySection>().single()
        assertEquals(listOf("Food", "Books"), categories.categories.map { it.title })
        assertEquals(listOf("Cafe One"), host.sectionsAdapter.currentList.filterIsInstance<ShopItem.ShopSection>().single().shops.map { it.title })

        // The configuration's banner opens its service, the SoldaRo shops: the welfare-card-only shop is left out.
        val banners = host.binding.shopRecyclerView
        assertTrue(run.idleUntil { banners.childCount == 1 })
        banners.getChildAt(0).findViewById<View>(R.id.cvMain)!!.performClick()
        run.waitFor(R.id.soldaRoPLPFragment)
        val plp = fragment(SoldaRoPLPFragment::class.java).requireView()
        val list = plp.at<RecyclerView>(R.id.recycler)
        run.idleUntil { list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("SoldaRo shops", plp.at<TextView>(R.id.titlePage).text.toString())
        val chips = plp.at<ChipGroup>(R.id.chips)
        assertEquals(listOf("food", "cafe"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })

        // A tag chip keeps the shops with that tag.
        (chips.getChildAt(1) as Chip).isChecked = true
        run.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Corner Cafe", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())

        // A shop opens its details: its branches.
        list.getChildAt(0).findViewById<View>(R.id.box)!!.performClick()
        run.waitFor(R.id.soldaRoPDPFragment)
        val pdp = fragment(SoldaRoPDPFragment::class.java).requireView()
        assertEquals("Corner Cafe", pdp.at<TextView>(R.id.titlePage).text.toString())
        assertTrue(pdp.at<TextView>(R.id.branchCount).text.contains("۲"))
        val branches = pdp.at<RecyclerView>(R.id.recycler)
        assertTrue(run.idleUntil { branches.adapter!!.itemCount == 2 && branches.childCount == 2 })

        // A branch's row opens its options: one copies its phone, the other opens its address on a map.
        val options = { run.fragments().filterIsInstance<SoldaRoPDPOptionsBSH>().firstOrNull()?.view }
        run.tap(branches.getChildAt(0))
        assertTrue(run.idleUntil { options() != null })
        assertEquals("Corner Cafe 1", options()!!.at<TextView>(R.id.nameText).text.toString())
        run.tap(options()!!.at(R.id.phoneView))
        assertEquals("0211", run.app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(run.idleUntil { options() == null })
        run.tap(branches.getChildAt(1))
        assertTrue(run.idleUntil { options() != null })
        run.tap(options()!!.at(R.id.addressView))
        assertEquals("geo:35.7,51.4?q=35.7,51.4", shadowOf(run.activity).nextStartedActivity.dataString)

        assertTrue(run.backend.requests.any { it.path == "/ewano-shops.json" })
    }

    @Test
    fun aShopSectionKeepsItsOwnTypeThroughTheStoredSections() {
        serve()
        run.loggedIn()
        openShopTab()
        val host = fragment(ShopHostFragment::class.java)
        assertTrue(run.idleUntil { host.sectionsAdapter.currentList.any { it is ShopItem.ShopSection } })
        assertEquals("SHOP", host.sectionsAdapter.currentList.filterIsInstance<ShopItem.ShopSection>().single().type)
    }

    @Test
    fun aWelfareBalanceBuysInTheShopsThatTakeIt() {
        serve(homeCards = WELFARE_CARDS)
        val caldeNia = openCaldeNia("welfare-1")

        // The shops that take this balance, under the balance's title.
        assertEquals("Food card", caldeNia.binding.header.titleText.text.toString())
        val plp = { run.fragments(caldeNia.childFragmentManager).filterIsInstance<SoldaRoPLPFragment>().firstOrNull()?.view }
        assertTrue(run.idleUntil { plp()?.at<RecyclerView>(R.id.recycler)?.childCount == 1 })
        val shop = plp()!!.at<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals("Green Grocer", shop.at<TextView>(R.id.title).text.toString())

        // The shop's page: where to buy, its branches.
        run.tap(shop.at(R.id.box))
        run.waitFor(R.id.soldaRoPDPFragment)
        val pdp = fragment(SoldaRoPDPFragment::class.java).requireView()
        assertEquals("Green Grocer", pdp.at<TextView>(R.id.titlePage).text.toString())
        val branches = pdp.at<RecyclerView>(R.id.recycler)
        assertTrue(run.idleUntil { branches.childCount == 1 })
        assertEquals("Street 1", branches.getChildAt(0).at<TextView>(R.id.address).text.toString())
        run.tap(branches.getChildAt(0).at(R.id.branchMap))
        assertEquals("geo:35.7,51.4", shadowOf(run.activity).nextStartedActivity.dataString)
    }

    @Test
    fun aBalanceThatNoSoldaRoShopTakesOpensTheOnlineShopsThatTakeItAndAShopsSiteInTheApp() {
        run.backend.setNationalCode(MOBILE, "0012345678")
        serve(homeCards = WELFARE_CARDS) { config ->
            val configuration = config.getAsJsonObject("configuration")
            configuration.getAsJsonObject("coreServices").add("onlineShop", json("""{"title":"Online shops","status":"ACTIVE","shops":[
                ${onlineShop("Book Town", "welfare-2")}, ${onlineShop("Toy Town", "welfare-3")}]}"""))
            // Book Town's site is a web view service (its page on this server), Toy Town's opens in the browser.
            addWebViewService(config, "booktown", "Book Town", "book-client", "shop")
            configuration.add("browserServices", JsonParser.parseString(
                """[{"status":"ACTIVE","code":"toytown","title":"Toy Town","action":{"url":"https://toytown.example/"}}]"""
            ))
        }
        val caldeNia = openCaldeNia("welfare-2")

        // No SoldaRo shop takes it: the online tab, with the online shops that do.
        assertTrue(run.idleUntil { caldeNia.binding.viewPager.currentItem == 1 })
        val online = { run.fragments(caldeNia.childFragmentManager).filterIsInstance<OnlineShopPLPFragment>().firstOrNull()?.view }
        assertTrue(run.idleUntil { online()?.at<RecyclerView>(R.id.shopList)?.childCount == 1 })
        val shop = online()!!.at<RecyclerView>(R.id.shopList).getChildAt(0)
        assertEquals("Book Town", shop.at<TextView>(R.id.shopName).text.toString())

        // Its site opens in the app, signed in with a token for the shop's client (buying there: OnlineShopTest).
        run.tap(shop.at(R.id.card))
        run.waitFor(R.id.webViewFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl }?.contains("web/booktown?id=") == true })
        assertEquals("""{"clientId":"book-client","scope":"shop"}""",
            run.backend.requests.single { it.path == "/auth/v1.0/user/token/generate" }.body.clone().readUtf8())
    }

    /**
     * Logs in with a welfare balance [balanceId] ("Food card"), opens it from home's welfare card and buys with it: the
     * shops that take it (CaldeNia).
     */
    private fun openCaldeNia(balanceId: String): CaldeNiaFragment {
        run.backend.welfareOf(MOBILE).add(WelfareBalance(balanceId, "Food card", 50_000))
        run.loggedIn(MOBILE)

        // Home's welfare card opens its balances; a balance offers to buy with it or to transfer it.
        run.idleUntil { run.activity.findViewById<View>(R.id.balancesList) != null }
        val cards = run.view<RecyclerView>(R.id.balancesList)
        val welfare = { (0 until cards.childCount).map(cards::getChildAt).firstOrNull { it.at<TextView>(R.id.titleTv).text.toString() == "Welfare" } }
        assertTrue(run.idleUntil { welfare() != null })
        run.tap(welfare()!!.at(R.id.cardItem))
        run.waitFor(R.id.balanceBannerFragment)
        val balances = { run.activity.findViewById<RecyclerView>(R.id.moreRecyclerView) }
        assertTrue(run.idleUntil { balances()?.childCount == 1 })
        run.tap(balances()!!.getChildAt(0).at(R.id.parent))
        val sheet = { run.fragments().filterIsInstance<BuyTransferCreditBottomSheet>().firstOrNull()?.view }
        assertTrue(run.idleUntil { sheet() != null })
        run.tap(sheet()!!.at(R.id.shopRel))
        run.waitFor(R.id.caldeNiaFragment)
        return fragment(CaldeNiaFragment::class.java)
    }

    private fun onlineShop(title: String, balanceId: String) =
        """{"imageUrl":"","description":"","title":"$title","code":"${title.replace(" ", "").lowercase()}","tags":[{"name":"books","code":"books"}],
        "balanceIds":["$balanceId"],"status":"ACTIVE","onlyShowFromWelfareCard":false}"""

    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    private fun openShopTab() {
        run.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.shop_host
        run.waitFor(R.id.shopHostFragment)
    }

    /** The screen's fragment once the navigation host shows it. */
    private fun <T> fragment(type: Class<T>): T {
        val fragments = { run.activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments }
        run.idleUntil { fragments().any { type.isInstance(it) && it.view != null } }
        return type.cast(fragments().first { type.isInstance(it) })
    }

    /** The config file this test's server gives: the served one (the shop tab's banner to its SoldaRo shops) with [homeCards]. */
    private fun serve(homeCards: String = HOME_CARDS, change: (JsonObject) -> Unit = {}) {
        run.beforeLaunch = { url ->
            val config = JsonParser.parseString(BackendStandIn::class.java.getResource("ewano-config.json")!!.readText()).asJsonObject
            val configuration = config.getAsJsonObject("configuration")
            configuration.getAsJsonObject("basic").addProperty("baseUrl", url)
            configuration.getAsJsonObject("basic").add("walletTags", JsonParser.parseString(homeCards))
            change(config)
            run.backend.putDocument("ewano-config", config.toString())
        }
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    companion object {
        const val MOBILE = "09121234567"

        /** Home's cards with the welfare card first. */
        const val WELFARE_CARDS = """{"home":[{"key":"WELFARE","title":"Welfare","color":"#00AA00"},{"key":"MCI","title":"Credit","color":"#0000AA"}],"payment":[]}"""

        /** Home's balance cards (the MCI credit card is always shown and needs its colour). */
        const val HOME_CARDS = """{"home":[{"key":"MCI","title":"Credit","color":"#0000AA"}],"payment":[]}"""

        /** The shop config that the stand-in serves (ewano-shops.json). */
        val SHOPS = BackendStandIn::class.java.getResource("ewano-shops.json")!!.readText()
    }
}
