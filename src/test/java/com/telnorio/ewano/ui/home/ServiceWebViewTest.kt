package com.telnorio.ewano.ui.home

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonObject
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import com.telnorio.ewano.ui.more.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.addWebViewService
import standin.profileAttribute
import standin.setNationalCode
import standin.tokensOf
import webview.bridge.WebAppBridge

@RunWith(AppTestRunner::class)
class ServiceWebViewTest {
    private val run = AppRun()
    private val mobile = "09121234567"
    private var url = ""

    @After
    fun tearDown() = run.stop()

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Home with a web view service (club, its page on the stand-in) as the first shortcut of the service grid. */
    private fun home() {
        run.beforeLaunch = { url = it }
        run.config = {
            addWebViewService(it, "club", "Club", "club-client", "profile")
            it.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("shortcuts").set(0, JsonObject().apply {
                addProperty("title", "Club"); addProperty("code", "club"); addProperty("activeImageUrl", ""); addProperty("inactiveImageUrl", "")
            })
        }
        run.loggedIn(mobile)
    }

    /** Taps the home grid's service titled [title], as a user does. */
    private fun tapService(title: String) {
        assertTrue(run.idleUntil { views(run.activity.window.decorView).any { it is TextView && it.text.toString() == title } })
        var item: View = views(run.activity.window.decorView).first { it is TextView && it.text.toString() == title }
        while (item.id != R.id.parent) item = item.parent as View
        run.tap(item)
    }

    private fun tokenRequests() = run.backend.requests.filter { it.path == "/auth/v1.0/user/token/generate" }

    @Test
    fun aWebViewServiceLoadsItsPageWithATokenAndThePageCallsBackIntoTheApp() {
        run.backend.setNationalCode(mobile, "0012345678")
        home()

        // The service asks for a token for its client and scope, then loads its page with the token's id.
        tapService("Club")
        run.waitFor(R.id.webViewFragment)
        assertEquals("""{"clientId":"club-client","scope":"profile"}""", tokenRequests().single().body.clone().readUtf8())
        val id = run.backend.tokensOf(mobile).keys.single()
        // The destination changes before the screen's view is there: the web view once it is attached.
        val webView = run.shown<WebView>(R.id.webView)
        assertTrue(run.idleUntil { shadowOf(webView).lastLoadedUrl != null })
        assertEquals("${url}web/club?id=$id", shadowOf(webView).lastLoadedUrl)

        // The page's script calls the app's bridge: ready ends the loading, a deep link closes the web view and opens that page.
        val fragment = run.fragment<WebViewFragment>()!!
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as WebAppBridge
        bridge.onWebAppReady()
        assertTrue(run.idleUntil { fragment.binding.footerBinding.frame.visibility == View.GONE && !fragment.isLoading })
        bridge.dlink("cardTransfer", "", "")
        run.waitFor(R.id.cardTransferFragment)
    }

    @Test
    fun withoutANationalCodeTheWebViewServiceAsksForOneAndOpensOnceItIsSaved() {
        home()
        tapService("Club")
        assertTrue(run.idleUntil { run.fragment<GetNationalCodeBottomSheet>()?.isResumed == true })
        assertEquals(R.id.homeHostFragment, run.nav.currentDestination!!.id)
        assertTrue(tokenRequests().isEmpty())

        // A code whose check digit is wrong is refused on the sheet and sent nowhere.
        val sheet = run.fragment<GetNationalCodeBottomSheet>()!!
        confirm(sheet, "0013542418")
        run.idle(500)
        assertTrue(sheet.isResumed)
        assertNull(run.backend.profileAttribute(mobile, "nationalCode"))

        // A valid one goes to the profile; the sheet closes and the service opens with its token.
        confirm(sheet, "0013542419")
        run.waitFor(R.id.webViewFragment)
        assertEquals("0013542419", run.backend.profileAttribute(mobile, "nationalCode"))
        assertFalse(sheet.isAdded)
        assertEquals(1, tokenRequests().size)
    }

    @Test
    fun theNationalCodeSheetShowsItsErrorLineForAnInvalidCodeOnly() {
        home()
        tapService("Club")
        assertTrue(run.idleUntil { run.fragment<GetNationalCodeBottomSheet>()?.isResumed == true })
        val sheet = run.fragment<GetNationalCodeBottomSheet>()!!
        sheet.binding!!.nationalCodeInput.textInput.setText("0013542419")
        assertEquals(View.GONE, sheet.binding!!.tvError.visibility)
        sheet.binding!!.nationalCodeInput.textInput.setText("0013542418")
        assertEquals(View.VISIBLE, sheet.binding!!.tvError.visibility)
    }

    /** Types [code] into the national code sheet and presses its confirm button once it takes clicks. */
    private fun confirm(sheet: GetNationalCodeBottomSheet, code: String) {
        sheet.binding!!.nationalCodeInput.textInput.setText(code)
        val button = sheet.binding!!.btnConfirm
        run.idleUntil { button.callback != null }
        run.tap(button.binding.primaryButton)
    }
}
