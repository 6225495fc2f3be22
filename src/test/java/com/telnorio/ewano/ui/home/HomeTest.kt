package com.telnorio.ewano.ui.home

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import standin.addBanner
import standin.addCampaignBalance
import banner.HomeBannerAdapter
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import standin.creditOf

@RunWith(AppTestRunner::class)
class HomeTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /** The title and amount of each balance card on the home screen, in order; no card's icon lies on its texts. */
    private fun cards(): List<Pair<String, String>> {
        val list = run.view<RecyclerView>(R.id.balancesList)
        list.measure(2000, 1000); list.layout(0, 0, 2000, 1000)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            val (texts, icons) = listOf(listOf(R.id.titleTv, R.id.amountTv), listOf(R.id.infoBtn, R.id.hiderToggle)).map { ids ->
                ids.map { id -> it.findViewById<View>(id)!! }.filter { v -> v.visibility == View.VISIBLE }.map { v -> Rect(v.left, v.top, v.right, v.bottom) } }
            assertTrue(texts.none { t -> icons.any { i -> Rect.intersects(t, i) } })
            it.findViewById<TextView>(R.id.titleTv)!!.text.toString() to it.findViewById<TextView>(R.id.amountTv)!!.text.toString()
        }
    }

    @Test
    fun homeShowsTheBalanceCardsAndTheBottomNavigationSwitchesHosts() {
        val mobile = "09121234567"
        run.backend.wallets[mobile] = 250_000L
        run.backend.creditOf(mobile).apply { status = "ACTIVE"; amount = 3_000_000L }
        // The home cards the config defines: the wallet's cash, the MCI credit, and a gift tag the wallet holds none of.
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").add("walletTags", JsonParser.parseString(
            """{"home":[{"key":"CASH","title":"Wallet","color":"#00AA00"},{"key":"GIFT","title":"Gift","color":null},
               {"key":"MCI","title":"Credit","color":"#0000AA"}],"payment":[]}""")) }
        run.loggedIn(mobile)

        assertTrue(run.idleUntil { run.view<RecyclerView>(R.id.balancesList).adapter!!.itemCount == 2 })
        // Amounts in Persian digits, grouped by thousands (the wallet's once its balance has come).
        val expected = listOf("Wallet" to "۲۵۰,۰۰۰", "Credit" to "۳,۰۰۰,۰۰۰")
        run.idleUntil { cards() == expected }
        assertEquals(expected, cards())
        assertTrue(run.backend.requests.any { it.path == "/account/wallet/v1.3/balance" })
        assertTrue(run.backend.requests.any { it.path == "/account/credit/v1.0" })

        // The bottom navigation switches between the hosts and back home.
        val tabs = run.view<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.services_host
        run.waitFor(R.id.servicesHostFragment)
        tabs.selectedItemId = R.id.more_host
        run.waitFor(R.id.moreHostFragment)
        tabs.selectedItemId = R.id.home_host
        run.waitFor(R.id.homeHostFragment)
        assertTrue(run.idleUntil { run.view<RecyclerView>(R.id.balancesList).adapter!!.itemCount == 2 })
    }

    @Test
    fun theCreditCardShowsWhenItsTagHasNoColor() {
        val mobile = "09121234567"
        run.backend.creditOf(mobile).apply { status = "ACTIVE"; amount = 3_000_000L }
        // The MCI tag comes with no color, so its badge falls back to the theme color.
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").add("walletTags", JsonParser.parseString(
            """{"home":[{"key":"CASH","title":"Wallet","color":"#00AA00"},{"key":"MCI","title":"Credit","color":null}],"payment":[]}""")) }
        run.loggedIn(mobile)
        assertTrue(run.idleUntil { cards().map { it.first } == listOf("Wallet", "Credit") })
    }

    @Test
    fun aCampaignBalanceCardOpensTheCampaignScoreBannerWithItsBalances() {
        val mobile = "09121234567"
        run.backend.addCampaignBalance(mobile, "DIGITAL", "Digital gift", 40_000L)
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").getAsJsonObject("walletTags").getAsJsonArray("home")
            .add(JsonParser.parseString("""{"key":"DIGITAL","title":"Digital","color":"#AA00AA"}""")) }
        run.loggedIn(mobile)
        val list = run.view<RecyclerView>(R.id.balancesList)
        assertTrue(run.idleUntil { list.adapter!!.itemCount == 3 })
        val digital = cards().indexOf("Digital" to "۴۰,۰۰۰")
        assertTrue(digital >= 0)

        // The campaign card opens its score banner: the card's title and the wallet's balances of that tag.
        run.tap(list.getChildAt(digital).findViewById<View>(R.id.cardItem)!!)
        run.waitFor(R.id.campaignBalanceBannerFragment)
        assertTrue(run.idleUntil { run.fragment<CampaignBalanceBannerFragment>()?.view != null })
        val screen = run.fragment<CampaignBalanceBannerFragment>()!!.requireView()
        assertEquals("Digital", screen.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerView)!!.adapter!!.itemCount)
    }

    @Test
    fun aHomeBannerFromTheBackendOpensItsService() {
        run.backend.addBanner("HOME", "Transfer", "cardTransfer")
        run.loggedIn()

        // The backend's banners fill the home banner list; a banner opens the service it names.
        val list = run.view<RecyclerView>(R.id.bannersList)
        assertTrue(run.idleUntil { (list.adapter as HomeBannerAdapter).items.size == 1 })
        assertTrue(run.backend.requests.any { it.path == "/banner/v1.0?page=HOME" })
        // The list is endless (it loops over the banners): laid out at a fixed size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 400)
        run.tap(list.getChildAt(0).findViewById<View>(R.id.container)!!)
        run.waitFor(R.id.cardTransferFragment)
    }

    @Test
    fun theServicesTabShowsTheServedServicesAndOneOpensItsScreen() {
        run.loggedIn()
        run.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.services_host
        run.waitFor(R.id.servicesHostFragment)
        assertTrue(run.idleUntil { run.fragment<ServicesHostFragment>()?.view != null })

        // The served services page: its category, with a tile per service (each bound on the next turn, then laid out).
        val list = run.fragment<ServicesHostFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        fun tiles(): List<View> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            list.layout(0, 0, 1000, list.measuredHeight)
            val grid = list.getChildAt(0)?.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
            return (0 until grid.childCount).map { grid.getChildAt(it) }
        }
        val topup = { tiles().firstOrNull { it.findViewById<TextView>(R.id.singleTitle)!!.text.toString() == "Topup" } }
        assertTrue(run.idleUntil { topup() != null })
        assertEquals("Services", list.getChildAt(0).findViewById<TextView>(R.id.title)!!.text.toString())
        assertTrue(tiles().any { it.findViewById<TextView>(R.id.singleTitle)!!.text.toString() == "Card balance" })

        // A tap on a service opens its screen.
        run.tap(topup()!!)
        run.waitFor(R.id.topUpFragment)
    }
}
