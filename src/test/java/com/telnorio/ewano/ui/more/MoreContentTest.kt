/*
 * Checks that the More tab's content screens show what the server serves. The first test changes
 * the served config's support number through run.config. Before launch it also rewrites the
 * ewano-content document's aboutUS and faq, then walks through FAQ, support and About Us. The
 * second test checks that a blank comment disables confirm, and that a real one is stored under
 * the user's number with the poll POST and the message bar shown. It ends by opening card
 * management.
 */
package com.telnorio.ewano.ui.more

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.support.SupportBSH
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.commentsOf

/** The More tab's about us, FAQ, support contact and comment rows, with the content that the server serves. */
@RunWith(AppTestRunner::class)
class MoreContentTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aboutUsFaqAndSupportShowWhatTheServerServes() {
        run.config = { it.getAsJsonObject("configuration").getAsJsonObject("basic").getAsJsonObject("support").addProperty("tell", "02191001234") }
        // Runs before launch so that the app reads the edited content at startup. The existing
        // document is required (!!), edited in place and written back whole.
        run.beforeLaunch = {
            val content = JsonParser.parseString(run.backend.document("ewano-content")!!).asJsonObject
            content.getAsJsonObject("aboutUS").addProperty("description", "Ewano is a wallet for payments.")
            content.getAsJsonObject("aboutUS").addProperty("location", "Tehran, Valiasr St.")
            content.add("faq", JsonParser.parseString("""[{"title":"Wallet","faq":[{"Q":"How is the wallet charged?","A":"From a bank card."}]}]"""))
            run.backend.putDocument("ewano-content", content.toString())
        }
        run.loggedIn()
        run.openMore()

        run.tapMore(R.string.faq)
        run.waitFor(R.id.faqFragment)
        // texts() flattens every TextView under the list recursively, so both the question and its
        // group title "Wallet" are found.
        assertTrue(run.idleUntil { texts(run.shown(R.id.rcFaq)).any { it.text == "How is the wallet charged?" } })
        assertTrue(texts(run.view(R.id.rcFaq)).any { it.text == "Wallet" })
        // A question's tap opens its answer; the system back returns to the More tab.
        val answer = texts(run.view(R.id.rcFaq)).single { it.text == "From a bank card." }
        assertEquals(android.view.View.GONE, answer.visibility)
        // The tap target is looked up through the answer's parent, so it must sit in the same item
        // layout as the answer.
        run.tap((answer.parent as android.view.View).findViewById(R.id.toggleArea)!!)
        assertTrue(run.idleUntil { texts(run.view(R.id.rcFaq)).any { it.text == "From a bank card." && it.visibility == android.view.View.VISIBLE } })
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.moreHostFragment)

        // Support: the call row hands the dialer the number of the served config.
        run.tapMore(R.string.more_support)
        assertTrue(run.idleUntil { run.fragment<SupportBSH>()?.view != null })
        run.fragment<SupportBSH>()!!.requireView().findViewById<android.view.View>(R.id.callLayout)!!.performClick()
        // The started activity is a chooser, and the dial intent is wrapped in its EXTRA_INTENT.
        val chooser = shadowOf(run.activity).nextStartedActivity
        val dial = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02191001234", dial.dataString)
        // The support sheet is expected to close after the call row is used.
        assertTrue(run.idleUntil { run.fragment<SupportBSH>() == null })

        run.tapMore(R.string.more_about)
        run.waitFor(R.id.aboutUsFragment)
        assertEquals("Ewano is a wallet for payments.", run.shown<TextView>(R.id.tvDescription).text.toString())
        assertEquals("Tehran, Valiasr St.", run.view<TextView>(R.id.address).text.toString())
    }

    @Test
    fun aCommentLeftFromTheMoreTabReachesTheServer() {
        val mobile = "09121234567"
        run.loggedIn(mobile)
        run.openMore()
        run.tapMore(R.string.more_submit_comment)
        run.waitFor(R.id.commentFragment)
        val input = run.shown<EditText>(R.id.commentInput)
        val confirm = run.view<LoadingButton>(R.id.confirmBtn).binding.primaryButton
        // A blank comment (spaces) disables the button, so it is not sent.
        input.setText("   ")
        run.idle(300)
        assertFalse(confirm.isEnabled)
        input.setText("The transfer screen is quick.")
        run.idle(300)
        run.tap(confirm)
        run.waitFor(R.id.moreHostFragment)
        // commentsOf gives maps, and only their "content" values are compared, in order.
        assertEquals(listOf("The transfer screen is quick."), run.backend.commentsOf(mobile).map { it["content"] })
        assertTrue(run.backend.requests.any { it.method == "POST" && it.path == "/survey/v1.0/poll" })
        assertTrue(run.messageShown(R.string.comment_submitted))

        // Card management's row opens the cards' screen.
        run.tapMore(R.string.card_management)
        // Card management opens from the More tab that the comment screen returned to.
        run.waitFor(R.id.cardManagementFragment)
    }
}
