package com.telnorio.ewano.ui.credit

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.telnorio.ewano.ui.car.payWithWallet
import standin.cardIssuances
import standin.wallet
import standin.CARD_DELIVERY_FEE
import standin.CARD_ISSUANCE_FEE
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesFragment

/**
 * Ewano card issuance: a home shortcut opens the issuance steps; the first shows the user's stored identity, its
 * confirm button moves on to the address step, which lists the credit address on file and sends the chosen one as the
 * card's delivery address before the style step, whose confirmed style is saved as the card's type before the expenses step,
 * which takes the fees' total to the payment screen; paid there, the steps pay the fees and open the done screen.
 */
@RunWith(AppTestRunner::class)
class CardIssuanceTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun textOf(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    /** Serves [profile] as the user's profile and the card issuance as a home shortcut, logs in and opens it. */
    private fun openIssuance(profile: String) {
        run.config = { config ->
            val shortcuts = config.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("shortcuts")
            shortcuts.set(0, JsonObject().apply {
                addProperty("title", "Ewano card issuance"); addProperty("code", "ewanoCardIssuance")
                addProperty("activeImageUrl", ""); addProperty("inactiveImageUrl", "")
            })
        }
        run.beforeLaunch = {
            JsonParser.parseString(profile).asJsonObject.entrySet().forEach { (key, value) -> run.backend.profileOf("09121234567").add(key, value) }
        }
        run.loggedIn()
        run.idleUntil { views(run.activity.window.decorView).any { it is TextView && it.text.toString() == "Ewano card issuance" } }
        val shortcut = views(run.activity.window.decorView).first { it is TextView && it.text.toString() == "Ewano card issuance" }
        var parent: View = shortcut
        while (parent.id != R.id.parent) parent = parent.parent as View
        parent.performClick()
        run.waitFor(R.id.cardRegistrationContainerFragment)
    }

    @Test
    fun homeShortcutOpensTheIssuanceStepsWithTheUsersIdentityAndAddress() {
        run.backend.wallet("09121234567", CARD_ISSUANCE_FEE + CARD_DELIVERY_FEE)
        openIssuance("""{"firstname":"Sara","lastname":"Karimi","attributes":{"nationalCode":"0012345678",
            "ssn":"1234","fathername":"Ali","creditInfo":{"birthPlace":"Tehran","ssnPlace":"Tehran",
            "creditUserAddress":"Valiasr St 12","creditUserPostalcode":"1234567890","creditUserAddressTitle":"Home"}}}""")

        run.idleUntil { run.activity.findViewById<View>(R.id.viewPager) != null }
        val pager = run.view<ViewPager>(R.id.viewPager)
        run.idleUntil { textOf(pager, R.id.fullName) == "Sara Karimi" }
        assertEquals("Sara Karimi", textOf(pager, R.id.fullName))
        assertEquals("0012345678", textOf(pager, R.id.nationalCode))
        assertEquals("Tehran", textOf(pager, R.id.birthPlace))
        assertEquals(0, pager.currentItem)
        assertTrue(run.backend.requests.any { it.method == "GET" && it.path == "/user/v1.0/profile" })

        run.tap(pager.findViewById<View>(R.id.confirmBtn)!!)
        run.idleUntil { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
        // The address step lists the credit address on file (one address: another may be added) and selects it.
        run.idleUntil { textOf(pager, R.id.receivedAnotherLocationBtn) == run.app.getString(R.string.add_another_address_message) }
        assertEquals(run.app.getString(R.string.add_another_address_message), textOf(pager, R.id.receivedAnotherLocationBtn))
        assertEquals(1, pager.findViewById<RecyclerView>(R.id.addressAndPostalCodeRecyclerView)!!.adapter!!.itemCount)
        assertTrue(pager.findViewById<View>(R.id.continueButton)!!.isEnabled)

        // Continue sends the chosen address as the card's delivery address and moves on to the style step.
        run.tap(pager.findViewById<LoadingButton>(R.id.continueButton)!!.binding.primaryButton)
        assertTrue(run.idleUntil { pager.currentItem == 2 })
        val creditInfo = run.backend.profileOf("09121234567").getAsJsonObject("attributes").getAsJsonObject("creditInfo")
        assertEquals("Valiasr St 12", creditInfo.get("creditDeliveryAddress").asString)
        assertEquals("1234567890", creditInfo.get("creditDeliveryPostalcode").asString)

        // The style step shows the card styles on offer; confirming the selected one saves it as the card's type (with the
        // delivery address) and moves on to the expenses step.
        val styles = pager.findViewById<ViewPager2>(R.id.cardsViewPager)!!
        assertTrue(run.idleUntil { styles.adapter?.itemCount == 3 })
        val style = run.fragment<CardIssuanceStyleFragment>()!!.viewModel.selectedStyleState
        assertTrue(run.idleUntil { style.value != null })
        run.tap(pager.findViewById<LoadingButton>(R.id.btnSubmitChanges)!!.binding.primaryButton)
        assertTrue(run.idleUntil { pager.currentItem == 3 })
        val saved = run.backend.profileOf("09121234567").getAsJsonObject("attributes").getAsJsonObject("creditInfo")
        assertEquals(style.value!!.id.toString(), saved.getAsJsonObject("cardType").get("id").asString)
        assertEquals("Valiasr St 12", saved.get("creditDeliveryAddress").asString)

        // The expenses step shows the fees; its button takes their total to the payment screen.
        val expenses = run.fragment<CardIssuanceExpensesFragment>()!!
        assertTrue(run.idleUntil { expenses.viewModel.selectedCardId == CARD_ISSUANCE_FEE + CARD_DELIVERY_FEE })
        run.tap(pager.findViewById<LoadingButton>(R.id.submitButton)!!.binding.primaryButton)

        // Paid from the wallet, the payment returns to the steps, which pay the fees with the balances used and open the done screen.
        run.payWithWallet()
        run.waitFor(R.id.cardIssuanceDoneFragment)
        assertTrue(run.backend.cardIssuances().containsKey("09121234567"))
        assertEquals(0L, run.backend.wallet("09121234567"))
        run.idleUntil { run.activity.findViewById<TextView>(R.id.statusTv)?.text?.isNotEmpty() == true }
        assertEquals(run.app.getString(R.string.credit_card_issuance_confirmed), run.view<TextView>(R.id.statusTv).text.toString())
    }

    @Test
    fun twoAddressesOnFileShowAsRowsAndTheTappedOneIsSent() {
        openIssuance("""{"firstname":"Sara","lastname":"Karimi","attributes":{"nationalCode":"0012345678","creditInfo":{
            "creditUserAddress":"Valiasr St 12","creditUserPostalcode":"1234567890",
            "creditDeliveryAddress":"Enghelab St 5","creditDeliveryPostalcode":"1111111111"}}}""")
        run.idleUntil { run.activity.findViewById<View>(R.id.viewPager) != null }
        val pager = run.view<ViewPager>(R.id.viewPager)
        run.idleUntil { textOf(pager, R.id.fullName) == "Sara Karimi" }
        run.tap(pager.findViewById<View>(R.id.confirmBtn)!!)

        // Both addresses show as rows (the last one selected); the first is picked with a tap and sent on continue.
        val list = pager.findViewById<RecyclerView>(R.id.addressAndPostalCodeRecyclerView)!!
        run.idleUntil { list.childCount == 2 }
        assertEquals(listOf("Valiasr St 12", "Enghelab St 5"), (0 until list.childCount).map { textOf(list.getChildAt(it), R.id.fullAddressText) })
        run.tap(list.getChildAt(0).findViewById<View>(R.id.itemContainer)!!)
        run.tap(pager.findViewById<LoadingButton>(R.id.continueButton)!!.binding.primaryButton)
        assertTrue(run.idleUntil { pager.currentItem == 2 })
        val creditInfo = run.backend.profileOf("09121234567").getAsJsonObject("attributes").getAsJsonObject("creditInfo")
        assertEquals("Valiasr St 12", creditInfo.get("creditDeliveryAddress").asString)
    }

    @Test
    fun withoutAnAddressOnFileTheAddressStepAsksForOneAndCannotContinue() {
        openIssuance("""{"firstname":"Sara","lastname":"Karimi","attributes":{"nationalCode":"0012345678","creditInfo":{}}}""")
        run.idleUntil { run.activity.findViewById<View>(R.id.viewPager) != null }
        val pager = run.view<ViewPager>(R.id.viewPager)
        run.idleUntil { textOf(pager, R.id.fullName) == "Sara Karimi" }
        run.tap(pager.findViewById<View>(R.id.confirmBtn)!!)
        run.idleUntil { pager.currentItem == 1 && textOf(pager, R.id.receivedAnotherLocationBtn).isNotEmpty() }
        assertEquals(run.app.getString(R.string.has_no_address_message), textOf(pager, R.id.receivedAnotherLocationBtn))
        assertEquals(View.VISIBLE, pager.findViewById<View>(R.id.emptyState)!!.visibility)
        assertEquals(run.app.getString(R.string.empty_state), textOf(pager, R.id.emptyState))
        assertEquals(false, pager.findViewById<View>(R.id.continueButton)!!.isEnabled)
    }
}
