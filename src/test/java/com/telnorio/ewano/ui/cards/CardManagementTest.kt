package com.telnorio.ewano.ui.cards

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CardManagementOptionsBSH
import com.telnorio.ewano.ui.credit.returnByLink
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import com.telnorio.ewano.ui.more.openMore
import com.telnorio.ewano.ui.more.shown
import com.telnorio.ewano.ui.more.tapMore
import com.telnorio.ewano.ui.more.texts
import com.telnorio.ewano.ui.view.BankCardInputLayout
import com.telnorio.ewano.ui.view.NormalInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import standin.giveNationalCode
import standin.saveCard
import standin.saveDestinationCard

/** Card management from the More tab: the user's origin (my), hub (transfer) and destination cards listed; an origin card added, edited and deleted; a transfer card added through the card hub, renamed and deleted; a destination card added, renamed and deleted. */
@RunWith(AppTestRunner::class)
class CardManagementTest {
    private companion object {
        const val DESTINATION_CARD = "6219861012345678"
    }

    private val run = AppRun()
    private val user = CardsUser(run)

    @After
    fun tearDown() = run.stop()

    /** Opens card management from the More tab on its [tab] page (0 destination, 1 my cards, 2 transfer cards); [cards] saves the user's cards before the run. */
    private fun open(tab: Int, cards: () -> Unit = {}) {
        run.beforeLaunch = { run.backend.giveNationalCode(MOBILE, "0012345678"); cards() }
        run.loggedIn()
        run.openMore()
        run.tapMore(R.string.card_management)
        run.waitFor(R.id.cardManagementFragment)
        run.shown<ViewPager2>(R.id.viewPager).setCurrentItem(tab, false)
        run.idle(500)
    }

    private fun originList() = run.fragment<CardManagementOriginsFragment>()!!.viewBinding.recyclerView

    /** The card numbers (and titles) that [list] shows, once it shows [count] cards. */
    private fun shown(list: () -> RecyclerView, count: Int): List<Pair<String, String>> {
        run.idleUntil { runCatching { list().childCount == count && list().adapter?.itemCount == count }.getOrDefault(false) }
        return (0 until list().childCount).map { list().getChildAt(it) }
            .map { it.findViewById<TextView>(R.id.valueText)!!.text.toString() to it.findViewById<TextView>(R.id.statusTextDetail)!!.text.toString() }
    }

    private fun hubList() = run.fragment<CardManagementHubsFragment>()!!.binding.recyclerView

    /** The options sheet of the card in [row] of [list] (my cards unless named), with its [item] (edit or delete) tapped. */
    private fun cardOption(row: Int, item: Int, list: () -> RecyclerView = ::originList) {
        run.tap(list().getChildAt(row).findViewById<View>(R.id.cardImageOverlay)!!)
        run.idleUntil { run.fragment<CardManagementOptionsBSH<*>>()?.dialog?.isShowing == true }
        run.tap(run.fragment<CardManagementOptionsBSH<*>>()!!.dialog!!.findViewById<View>(item)!!)
    }

    @Test
    fun listsMyCardsAndTheHubVerifiedTransferCards() {
        open(2) {
            run.backend.saveCard(MOBILE, OWN_CARD, "0512"); run.backend.saveCard(MOBILE, OTHER_CARD, "0611", verified = false)
            run.backend.saveDestinationCard(MOBILE, DESTINATION_CARD, "Ali")
        }
        assertEquals(listOf(masked(OWN_CARD)), shown(::hubList, 1).map { it.first })
        run.view<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        assertEquals(listOf(masked(OWN_CARD), masked(OTHER_CARD)), shown(::originList, 2).map { it.first })
        // The destination cards the user saved in their profile.
        run.view<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        val destinations = run.fragment<CardManagementDestinationsFragment>()!!.binding.recyclerView
        run.idleUntil { destinations.childCount == 1 }
        assertTrue(texts(destinations.getChildAt(0)).any { it.text.toString().filter(Char::isDigit) == DESTINATION_CARD })
    }

    @Test
    fun addsEditsAndDeletesAnOriginCard() {
        open(1)
        user.debounceFromNow()
        run.fragment<CardManagementOriginsFragment>()!!.viewBinding.btnAddCard.binding.primaryButton.performClick()
        run.waitFor(R.id.cardManagementAddUpdateFragment)
        // A number that fails the card check (its last digit changed) is not posted.
        run.shown<BankCardInputLayout>(R.id.cardNumberInput).textInput.setText(OTHER_CARD.dropLast(1) + "1")
        run.view<TextView>(R.id.expireDateInput).text = "06/11"
        run.view<NormalInputLayout>(R.id.cardTitleInput).textInput.setText("Salary")
        run.idle(500)
        user.tap(R.id.submitButton)
        run.idle(1000)
        assertTrue(run.backend.requests.none { it.method == "POST" && it.path == "/payment/card/v1.0" })
        run.view<BankCardInputLayout>(R.id.cardNumberInput).textInput.setText(OTHER_CARD)
        run.idle(500)
        user.tap(R.id.submitButton)
        run.waitFor(R.id.cardManagementFragment)
        run.shown<ViewPager2>(R.id.viewPager)
        assertEquals(listOf(masked(OTHER_CARD) to "Salary"), shown(::originList, 1))

        // Editing keeps the number and changes the title and the expiry date.
        cardOption(0, R.id.itemEditCard)
        run.waitFor(R.id.cardManagementAddUpdateFragment)
        assertEquals("06/11", run.shown<TextView>(R.id.expireDateInput).text.toString())
        run.view<NormalInputLayout>(R.id.cardTitleInput).textInput.setText("Rent")
        run.view<TextView>(R.id.expireDateInput).text = "07/02"
        run.idle(500)
        user.tap(R.id.submitButton)
        run.waitFor(R.id.cardManagementFragment)
        run.idleUntil { shown(::originList, 1).single().second == "Rent" }
        assertEquals(masked(OTHER_CARD) to "Rent", shown(::originList, 1).single())
        assertEquals("07/02", originList().getChildAt(0).findViewById<TextView>(R.id.footerTextDetail)!!.text.toString())

        // Deleting asks first; the card goes once the user confirms.
        cardOption(0, R.id.itemDeleteCard)
        run.idleUntil { dialogButton() != null }
        run.tap(dialogButton()!!)
        // The list empties and says there are no cards.
        val origins = run.fragment<CardManagementOriginsFragment>()!!
        run.idleUntil { originList().adapter?.itemCount == 0 && origins.viewBinding.lottieContainer.isShown }
        assertEquals(run.activity.getString(R.string.no_data), origins.viewBinding.lottieMessage.text.toString())
        assertEquals(1, run.backend.requests.count { it.method == "DELETE" && it.path!!.startsWith("/payment/card/v1.0/") })
    }

    @Test
    fun renamesAndDeletesATransferCard() {
        open(2) { run.backend.saveCard(MOBILE, OWN_CARD, "0512") }
        shown(::hubList, 1)
        cardOption(0, R.id.itemEditCard, ::hubList)
        run.waitFor(R.id.cardManagementAddUpdateFragment)
        run.shown<NormalInputLayout>(R.id.cardTitleInput).textInput.setText("Travel")
        run.idle(500)
        user.tap(R.id.submitButton)
        run.waitFor(R.id.cardManagementFragment)
        run.shown<ViewPager2>(R.id.viewPager)
        run.idleUntil { runCatching { shown(::hubList, 1).single().second == "Travel" }.getOrDefault(false) }
        assertEquals(masked(OWN_CARD) to "Travel", shown(::hubList, 1).single())

        cardOption(0, R.id.itemDeleteCard, ::hubList)
        run.idleUntil { dialogButton() != null }
        run.tap(dialogButton()!!)
        run.idleUntil { hubList().adapter?.itemCount == 0 }
        assertEquals(0, hubList().adapter?.itemCount)
        assertEquals(1, run.backend.requests.count { it.method == "DELETE" && it.path!!.startsWith("/payment/card/v1.0/") })
    }

    @Test
    fun addsATransferCardThroughTheCardHub() {
        open(2) { run.backend.saveCard(MOBILE, OWN_CARD, "0512", verified = false) }
        user.debounceFromNow()
        run.fragment<CardManagementHubsFragment>()!!.binding.btnAddCard.binding.primaryButton.performClick()
        run.idleUntil { dialogButton() != null }
        run.tap(dialogButton()!!)
        // The card hub's page opens in the browser.
        run.idleUntil { shadowOf(run.activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(run.activity).nextStartedActivity.action)
        // The bank's page returns to the app through its link, the card's OTP validated: the card is asked and listed.
        run.returnByLink("ewano://transfer.from.hub/?otp=true")
        assertEquals(listOf(masked(OWN_CARD)), shown(::hubList, 1).map { it.first })
    }

    private fun destinationList() = run.fragment<CardManagementDestinationsFragment>()!!.binding.recyclerView

    /** The destination cards (number and title) in the server's profile, and the destinations tab's rows once it shows them. */
    private fun destinations(): List<Pair<String, String>> {
        val saved = run.backend.profileOf(MOBILE).getAsJsonObject("attributes").getAsJsonArray("paymentDestinationCards")
            .map { it.asJsonObject.get("pan").asString to it.asJsonObject.get("fullname").asString }
        run.shown<ViewPager2>(R.id.viewPager).setCurrentItem(0, false)
        run.idleUntil { runCatching { destinationList().childCount == saved.size }.getOrDefault(false) }
        val rows = (0 until destinationList().childCount).map { row -> texts(destinationList().getChildAt(row)).map { it.text.toString() } }
        assertEquals(saved.size, rows.size)
        saved.forEachIndexed { row, (pan, title) -> assertTrue(rows[row].toString(), rows[row].any { it.filter(Char::isDigit) == pan } && title in rows[row]) }
        return saved
    }

    @Test
    fun addsRenamesAndDeletesADestinationCard() {
        open(0) { run.backend.saveDestinationCard(MOBILE, DESTINATION_CARD, "Sara") }
        user.debounceFromNow()
        run.fragment<CardManagementDestinationsFragment>()!!.binding.btnAddCard.binding.primaryButton.performClick()
        run.waitFor(R.id.cardManagementAddUpdateFragment)
        run.shown<BankCardInputLayout>(R.id.cardNumberInput).textInput.setText(OTHER_CARD)
        run.view<NormalInputLayout>(R.id.cardTitleInput).textInput.setText("Ali")
        run.idle(500)
        user.tap(R.id.submitButton)
        run.waitFor(R.id.cardManagementFragment)
        assertEquals(listOf(DESTINATION_CARD to "Sara", OTHER_CARD to "Ali"), destinations())

        // Editing keeps the number and renames the card in the profile.
        cardOption(1, R.id.itemEditCard, ::destinationList)
        run.waitFor(R.id.cardManagementAddUpdateFragment)
        run.shown<NormalInputLayout>(R.id.cardTitleInput).textInput.setText("Reza")
        run.idle(500)
        user.tap(R.id.submitButton)
        run.waitFor(R.id.cardManagementFragment)
        assertEquals(listOf(DESTINATION_CARD to "Sara", OTHER_CARD to "Reza"), destinations())

        // Deleting asks first; once confirmed, the card leaves the profile and the tab, the other stays.
        cardOption(1, R.id.itemDeleteCard, ::destinationList)
        run.idleUntil { dialogButton() != null }
        run.tap(dialogButton()!!)
        run.idleUntil { run.backend.profileOf(MOBILE).getAsJsonObject("attributes").getAsJsonArray("paymentDestinationCards").size() == 1 }
        assertEquals(listOf(DESTINATION_CARD to "Sara"), destinations())
    }

    private fun dialogButton(): View? = app.ui.dialog.DialogHelper.dialog?.findViewById<View>(R.id.btnDialogPositive)
}
