package com.telnorio.ewano.ui.credit

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.BackendStandIn

/**
 * Direct debit (VellaRel): a direct debit link that reaches the open app makes the next screen the user opens check the
 * user's direct debit; a user without one is shown the direct debit intro, its pages from the served content, whose last
 * page opens the contract configuration with the banks on offer; a user with an active one is shown its manage screen.
 */
@RunWith(AppTestRunner::class)
class DirectDebitTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /**
     * Serves the direct debit intro's three pages and one bank's contracts (two daily ceilings, 30 or 90 days), logs in
     * [mobile] and lets a direct debit link reach the open app; the next screen the user opens (the credit's banner)
     * checks the user's direct debit.
     */
    private fun followDirectDebitLink(mobile: String = "09121234567") {
        run.beforeLaunch = {
            val content = JsonParser.parseString(BackendStandIn::class.java.getResource("ewano-content.json")!!.readText()).asJsonObject
            content.add("vellarelIntro", JsonParser.parseString("""[{"title":"Pay later","imageUrl":"","description":"From your bank"},
                {"title":"Your limit","imageUrl":"","description":"Up to a ceiling"},{"title":"Any time","imageUrl":"","description":"Cancel it"}]"""))
            run.backend.putDocument("ewano-content", content.toString())
            val config = JsonParser.parseString(run.backend.document("ewano-config")).asJsonObject
            config.add("banks", JsonParser.parseString("""[{"bankCode":"17","title":"Bank 17","imageUrl":"","url":"","panlist":[]}]"""))
            config.getAsJsonObject("configuration").getAsJsonObject("coreServices").getAsJsonObject("vellarel").add("data", JsonParser.parseString(
                """[{"bankCode":"17","expiryDates":[{"days":30,"title":"30 days"},{"days":90,"title":"90 days"}],"amounts":["1000000","5000000"]}]"""))
            run.backend.putDocument("ewano-config", config.toString())
        }
        run.loggedIn(mobile)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ewano://app?page=DIRECT_DEBIT_VELLAREL"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(run.activity, link)
        run.tapHomeCard("Credit")
    }

    @Test
    fun aDirectDebitLinkLeadsAUserWithoutOneThroughTheIntroToTheContractConfiguration() {
        followDirectDebitLink()
        run.waitFor(R.id.directDebitParentFragment)

        val pager = run.view<ViewPager2>(R.id.viewPager)
        fun title() = pager.findViewById<TextView>(R.id.titleText)?.text?.toString()
        assertTrue(run.idleUntil { title() == "Pay later" })
        // The last page's next button opens the contract configuration with the bank on offer.
        val next = run.view<View>(R.id.nextContainerLl)
        pager.currentItem = 2
        assertTrue(run.idleUntil { next.visibility == View.VISIBLE })
        run.tap(next)
        run.waitFor(R.id.contractConfigurationFragment)
        assertTrue(run.idleUntil { texts(run.activity.window.decorView).contains("Bank 17") })
    }

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aDirectDebitLinkShowsAUsersActiveDirectDebitOnItsManageScreen() {
        val mobile = "09121234567"
        run.backend.profileOf(mobile).getAsJsonObject("attributes").add("directDebits", JsonParser.parseString(
            """[{"id":"dd-1","bankCode":"17","startDate":"2026-01-01T00:00:00","expiry":"2099-01-01T00:00:00","expiryDuration":90,
               "maxAmount":5000000,"maxDailyAmount":5000000,"dailyTransactionsCount":1,"monthlyTransactionsCount":10,"status":"ACTIVE"}]"""))
        followDirectDebitLink(mobile)
        run.waitFor(R.id.manageVellaRelFragment)
        val contract = run.nav.currentBackStackEntry!!.arguments!!.getParcelable<DirectDebitAttrEntity>("directDebitModel")!!
        assertEquals("dd-1", contract.id)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.deleteContractBtn)?.visibility == View.VISIBLE })
    }
}
