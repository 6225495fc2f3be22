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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The online shops: the shop tab's banner lists them by tag, and a shop opens its own site. */
@RunWith(AppTestRunner::class)
class OnlineShopTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theOnlineShopsBannerListsTheShopsByTagAndAnActiveShopOpensItsSite() {
        run.beforeLaunch = { run.backend.putDocument("ewano-shops", ShopTest.SHOPS) }
        run.config = { json ->
            val configuration = json.getAsJsonObject("configuration")
            configuration.getAsJsonObject("basic").add("walletTags", JsonParser.parseString(ShopTest.HOME_CARDS))
            configuration.getAsJsonObject("coreServices").add("onlineShop", JsonParser.parseString(
                """{"title":"Online shops","status":"ACTIVE","shops":[${shop("Book Town", "books", false)},
                ${shop("Closed Mall", "mall", false)}, ${shop("Welfare Store", "books", true)}, ${shop("No Site", "books", false)}]}"""
            ))
            // A shop opens its service: its site in the browser; a shop without one is left out, one whose service is off shows as closed.
            configuration.add("browserServices", JsonParser.parseString(
                """[${site("Book Town", "ACTIVE")}, ${site("Closed Mall", "INACTIVE")}, ${site("Welfare Store", "ACTIVE")}]"""
            ))
            json.getAsJsonObject("pages").add("shop", JsonParser.parseString("""[{"type":"SIMPLE_BANNER","items":[{"code":"onlineShop","imageUrl":""}]}]"""))
        }
        run.loggedIn()
        run.view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.shop_host
        run.waitFor(R.id.shopHostFragment)
        val banners = fragment<ShopHostFragment>().binding.shopRecyclerView
        assertTrue(run.idleUntil { banners.childCount == 1 })
        run.tap(banners.getChildAt(0).findViewById<View>(R.id.cvMain)!!)

        // The online shops with a site, but the one shown only from a welfare card; a chip a tag.
        run.waitFor(R.id.onlineShopPLPFragment)
        val plp = fragment<OnlineShopPLPFragment>().requireView()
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

    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.shopName)!!.text.toString() }

    private fun shop(title: String, tag: String, welfareOnly: Boolean) =
        """{"imageUrl":"","description":"$title online","title":"$title","code":"$title-code","tags":[{"name":"$tag","code":"$tag"}],
        "balanceIds":[],"status":"ACTIVE","onlyShowFromWelfareCard":$welfareOnly}"""

    private fun site(title: String, status: String) =
        """{"status":"$status","code":"$title-code","title":"$title","action":{"url":"https://${title.replace(" ", "").lowercase()}.example/"}}"""

    private inline fun <reified T : androidx.fragment.app.Fragment> fragment(): T {
        run.idleUntil { run.fragments().any { it is T && it.view != null } }
        return run.fragments().first { it is T && it.view != null } as T
    }
}
