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
import com.telnorio.ewano.ui.more.messageShown
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.BankBSH
import com.telnorio.ewano.ui.bottom_sheet.direct_debit.ContractDurationBSH
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.util.view.LoadingButton
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Direct debit (VellaRel): a direct debit link that reaches the open app makes the next screen the user opens check the
 * user's direct debit; a user without one is shown the direct debit intro, its pages from the served content, whose last
 * page opens the contract configuration with the banks on offer, whose contract is signed on the bank's page; a user
 * with an active one is shown its manage screen, where it is changed (signed again), switched off and deleted; an expired
 * one is renewed as a new contract. The bank and duration are picked in their sheets.
 */
@RunWith(AppTestRunner::class)
class DirectDebitTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    /**
     * Logs in [mobile] (the served content holds the direct debit intro's three pages, the served config two banks'
     * contracts: bank 17 two daily ceilings, 30 or 90 days; bank 12 two others, 60 or 180 days) and lets a direct debit
     * link reach the open app; the next screen the user opens (the credit's banner) checks the user's direct debit.
     */
    private fun followDirectDebitLink(mobile: String = "09121234567") {
        run.loggedIn(mobile)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ewano://app?page=DIRECT_DEBIT_VELLAREL"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(run.activity, link)
        run.tapHomeCard("Credit")
    }

    @Test
    fun aDirectDebitLinkLeadsAUserWithoutOneThroughTheIntroToTheContractConfiguration() {
        openContractConfiguration()
        assertTrue(run.idleUntil { texts(run.activity.window.decorView).contains("Bank 17") })
    }

    @Test
    fun anIntroServedWithTwoOfItsThreePagesStillLeadsToTheContractConfiguration() {
        val content = JsonParser.parseString(javaClass.getResource("/standin/ewano-content.json")!!.readText()).asJsonObject
        content.getAsJsonArray("vellarelIntro").remove(2)
        run.backend.putDocument("ewano-content", content.toString())
        followDirectDebitLink()
        run.waitFor(R.id.directDebitParentFragment)
        val next = run.view<View>(R.id.nextContainerLl)
        run.view<ViewPager2>(R.id.viewPager).currentItem = 2
        assertTrue(run.idleUntil { next.visibility == View.VISIBLE })
        run.tap(next)
        run.waitFor(R.id.contractConfigurationFragment)
    }

    /** Follows the direct debit link as a user without one, through the intro's pages to the contract configuration. */
    private fun openContractConfiguration() {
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
    }

    /** Submits the shown contract configuration; answers the bank page that the app opens for it. */
    private fun submitToTheBanksPage(): String {
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.submitBtn) != null })
        run.tap(run.view<LoadingButton>(R.id.submitBtn).binding.primaryButton)
        assertTrue(run.idleUntil { shadowOf(run.app).peekNextStartedActivity() != null })
        val bankPage = shadowOf(run.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, bankPage.action)
        return bankPage.dataString!!
    }

    /** The user's answer on the bank's [page] (signed, or cancelled with [query]): the link back to the app. */
    private fun answerTheBanksPage(page: String, query: String = ""): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page + query).build()).execute().header("Location")!!

    @Test
    fun aContractCancelledOnTheBanksPageLeavesTheUserOnTheConfigurationWithTheBanksError() {
        openContractConfiguration()
        pickInSheet<BankBSH>(R.id.bankInputView, 1)
        pickInSheet<ContractDurationBSH>(R.id.contractDurationLl, 1)
        val page = submitToTheBanksPage()
        run.returnByLink(answerTheBanksPage(page, "?cancel=true"))
        // The configuration opens again with the bank's answer: its error shown, no contract made.
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.singleTextView)?.text?.isNotEmpty() == true })
        run.waitFor(R.id.contractConfigurationFragment)
        assertEquals(0, directDebits()?.size() ?: 0)
        // It keeps the chosen duration (bank 12's second): the one it shows is the one it sends again.
        val shown = run.view<TextView>(R.id.durationInput).text.toString()
        submitToTheBanksPage()
        assertEquals(180, newContractSent().get("expiry").asInt)
        assertEquals("180 days", shown)
    }

    /** The body of the last new contract the app asked for. */
    private fun newContractSent() = JsonParser.parseString(run.backend.requests
        .last { it.method == "POST" && it.path == "/payment/vellarel/v1.0/contract" }.body.clone().readUtf8()).asJsonObject

    private fun directDebits(mobile: String = "09121234567") = run.backend.profileOf(mobile).getAsJsonObject("attributes").getAsJsonArray("directDebits")

    @Test
    fun aContractConfiguredAndSignedOnTheBanksPageShowsOnTheManageScreen() {
        openContractConfiguration()
        // The offered contract: the bank's last amount and its first duration.
        val page = submitToTheBanksPage()
        val sent = newContractSent()
        assertEquals("17", sent.get("bankCode").asString)
        assertEquals(5000000L, sent.get("maxDailyAmount").asLong)
        assertEquals(30, sent.get("expiry").asInt)

        // Signing on the bank's page sends the user back to the app, which shows the new contract.
        run.returnByLink(answerTheBanksPage(page))
        run.waitFor(R.id.manageVellaRelFragment)
        assertTrue(run.messageShown(R.string.msg_add_vellarel_successfully))
        val contract = directDebits()[0].asJsonObject
        assertEquals("ACTIVE", contract.get("status").asString)
        assertTrue(run.idleUntil { run.fragment<ManageVellaRelFragment>()?.selectedId == contract.get("id").asString })
        assertEquals(View.VISIBLE, run.view<View>(R.id.contentLayout).visibility)
    }

    private fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aDirectDebitLinkShowsAUsersActiveDirectDebitOnItsManageScreen() {
        openActiveContractsManageScreen()
        val contract = run.nav.currentBackStackEntry!!.arguments!!.getParcelable<DirectDebitAttrEntity>("directDebitModel")!!
        assertEquals("dd-1", contract.id)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.deleteContractBtn)?.visibility == View.VISIBLE })
    }

    /** Gives the user an ACTIVE contract (expiring at [expiry]) and follows the direct debit link to its manage screen; answers the user's mobile. */
    private fun openActiveContractsManageScreen(mobile: String = "09121234567", expiry: String = "2099-01-01T00:00:00"): String {
        giveActiveContract(mobile, expiry)
        followDirectDebitLink(mobile)
        run.waitFor(R.id.manageVellaRelFragment)
        return mobile
    }

    /** Puts an ACTIVE direct debit contract (dd-1, bank 17, 90 days, expiring at [expiry]) on [mobile]'s profile. */
    private fun giveActiveContract(mobile: String, expiry: String) {
        run.backend.profileOf(mobile).getAsJsonObject("attributes").add("directDebits", JsonParser.parseString(
            """[{"id":"dd-1","bankCode":"17","startDate":"2019-01-01T00:00:00","expiry":"$expiry","expiryDuration":90,
               "maxAmount":5000000,"maxDailyAmount":5000000,"dailyTransactionsCount":1,"monthlyTransactionsCount":10,"status":"ACTIVE"}]"""))
    }

    @Test
    fun anEditedContractIsSignedAgainOnTheBanksPageAndStaysTheUsersOne() {
        val mobile = openActiveContractsManageScreen()
        run.tap(run.view<View>(R.id.editIcon))
        run.waitFor(R.id.contractConfigurationFragment)
        // The contract's 90 days changed to 30 in the duration sheet.
        pickInSheet<ContractDurationBSH>(R.id.contractDurationLl, 0)
        val page = submitToTheBanksPage()
        // The change goes to the contract itself, not as a new one.
        val change = run.backend.requests.last { it.method == "PATCH" }
        assertEquals("/payment/vellarel/v1.0/contract/dd-1", change.path)
        val sent = JsonParser.parseString(change.body.clone().readUtf8()).asJsonObject

        run.returnByLink(answerTheBanksPage(page))
        run.waitFor(R.id.manageVellaRelFragment)
        val contract = directDebits(mobile).single().asJsonObject
        assertEquals("dd-1", contract.get("id").asString)
        assertEquals(sent.get("maxDailyAmount").asLong, contract.get("maxDailyAmount").asLong)
        assertEquals(30, sent.get("expiry").asInt)
        assertEquals(30, contract.get("expiryDuration").asInt)
    }

    /** Opens the sheet that [opener] opens ([T]), picks its row at [position] and closes it, which hands the pick on. */
    private inline fun <reified T : androidx.fragment.app.DialogFragment> pickInSheet(opener: Int, position: Int) {
        assertTrue(run.idleUntil { run.activity.findViewById<View>(opener)?.hasOnClickListeners() == true })
        run.tap(run.view<View>(opener))
        assertTrue(run.idleUntil { run.fragment<T>()?.view != null })
        val list = run.fragment<T>()!!.requireView().findViewById<RecyclerView>(R.id.itemsList)!!
        assertTrue(run.idleUntil { list.measure(2000, 2000); list.layout(0, 0, 2000, 2000); list.findViewHolderForAdapterPosition(position) != null })
        run.tap(clickablePart(list.findViewHolderForAdapterPosition(position)!!.itemView)!!)
        run.tap(run.fragment<T>()!!.requireView().findViewById<View>(R.id.closeView)!!)
        run.idleUntil { run.fragment<T>() == null }
    }

    /** The part of a row that takes its tap (a bank row's card, a duration row itself). */
    private fun clickablePart(v: View): View? = v.takeIf { it.hasOnClickListeners() }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickablePart(g.getChildAt(it)) } }

    @Test
    fun theBankAndDurationPickedInTheirSheetsMakeTheContractSent() {
        openContractConfiguration()
        // Another bank: the configuration offers that bank's amounts (its last one chosen) and durations.
        pickInSheet<BankBSH>(R.id.bankInputView, 1)
        pickInSheet<ContractDurationBSH>(R.id.contractDurationLl, 1)
        submitToTheBanksPage()
        val sent = newContractSent()
        assertEquals("12", sent.get("bankCode").asString)
        assertEquals(3000000L, sent.get("maxDailyAmount").asLong)
        assertEquals(180, sent.get("expiry").asInt)
    }

    @Test
    fun anExpiredContractIsRenewedAsANewContractSignedOnTheBanksPage() {
        openActiveContractsManageScreen(expiry = "2020-01-01T00:00:00")
        // An expired contract may only be renewed: renew opens the configuration with its bank.
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.renewBtn)?.visibility == View.VISIBLE })
        assertEquals(View.GONE, run.view<View>(R.id.deleteContractBtn).visibility)
        run.tap(run.view<View>(R.id.renewBtn))
        run.waitFor(R.id.contractConfigurationFragment)
        val page = submitToTheBanksPage()
        // A renewal asks for a new contract with the bank (not a change of the expired one).
        assertTrue(run.backend.requests.none { it.method == "PATCH" })
        val sent = newContractSent()
        assertEquals("17", sent.get("bankCode").asString)
        assertEquals(90, sent.get("expiry").asInt)

        run.returnByLink(answerTheBanksPage(page))
        run.waitFor(R.id.manageVellaRelFragment)
        assertTrue(directDebits().any { it.asJsonObject.get("id").asString != "dd-1" && it.asJsonObject.get("status").asString == "ACTIVE" })
    }

    @Test
    fun aUsersContractIsSwitchedOffAndThenDeletedOnItsManageScreen() {
        val mobile = openActiveContractsManageScreen()

        // The status switch turns the contract off on the server; the profile read after it confirms it.
        val switch = run.view<SwitchMaterial>(R.id.switchActivation)
        run.idleUntil { switch.isChecked }
        run.tap(switch)
        assertTrue(run.idleUntil { directDebits()[0].asJsonObject.get("status").asString == "INACTIVE" })
        assertTrue(run.idleUntil { run.backend.requests.count { it.path == "/user/v1.0/profile" } >= 2 && !run.fragment<ManageVellaRelFragment>()!!.viewModel.isActive.value })

        // Delete asks first; once confirmed the contract is gone and the screen is left.
        run.tap(run.view<View>(R.id.deleteContractBtn))
        val confirm = ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDialogPositive)!!
        run.tap(confirm)
        assertTrue(run.idleUntil { run.backend.requests.any { it.method == "DELETE" && it.path == "/payment/vellarel/v1.0/contract/dd-1" } })
        run.waitFor(R.id.moreHostFragment)
        assertEquals(0, directDebits(mobile).size())
    }
}
