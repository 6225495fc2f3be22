package com.telnorio.ewano.ui.credit

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroDetailFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.creditOf
import standin.tokensOf

/**
 * Managing an active credit: the credit's balance banner shows the management card; a tap on the banner asks for a
 * token and opens the credit's own page (its address from the credit) with it.
 */
@RunWith(AppTestRunner::class)
class CreditPageTest {
    private val run = AppRun()
    private val mobile = "09121234567"

    @After
    fun tearDown() = run.stop()

    @Test
    fun anActiveCreditsBannerOpensTheCreditsPageWithAToken() {
        run.backend.creditOf(mobile).apply { status = "ACTIVE"; amount = 3_000_000L }
        run.openBalanceBanner(mobile, "Credit")
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.creditManagementCv)?.visibility == View.VISIBLE })

        run.tap(run.view(R.id.rootView))
        run.waitFor(R.id.webViewFragment)
        val id = run.backend.tokensOf(mobile).keys.single()
        val webView = run.view<WebView>(R.id.webView)
        assertTrue(run.idleUntil { shadowOf(webView).lastLoadedUrl != null })
        assertTrue(shadowOf(webView).lastLoadedUrl!!, shadowOf(webView).lastLoadedUrl!!.endsWith("/web/credit?id=$id&hasDarkMode=false"))
    }

    @Test
    fun theCreditIntroComesBackWithItsOwnPagesWhenTheDeviceTurns() {
        run.beforeLaunch = {
            val content = JsonParser.parseString(run.backend.document("ewano-content")!!).asJsonObject
            content.add("mciCreditIntro", JsonParser.parseString(listOf("Buy now", "Pay later", "No fee").joinToString(",", "[", "]") { """{"title":"$it","description":"","imageUrl":""}""" }))
            run.backend.putDocument("ewano-content", content.toString())
        }
        run.loggedIn(mobile)
        run.nav.navigate(R.id.creditIntroBaseFragment)
        // The first page and the one next to it are made; each shows its own entry of the served intro.
        fun pages() = run.fragments().filterIsInstance<CreditIntroDetailFragment>().mapNotNull { it.view?.findViewById<TextView>(R.id.subtitle)?.text?.toString() }.toSet()
        assertTrue(run.idleUntil { pages() == setOf("Buy now", "Pay later") })
        run.recreate()
        assertTrue(run.idleUntil { pages() == setOf("Buy now", "Pay later") })
    }
}
