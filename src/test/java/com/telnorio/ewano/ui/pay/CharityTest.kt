/*
 * Drives the charity screens end to end with one AppRun per test. openFoodBank goes from home to
 * the Food bank detail screen. pick chooses a province or city in the provinces sheet. answer
 * fills the intention dialog, whose text field editText finds by a depth-first search. The tests
 * check what the screen shows, the participate body that run.backend recorded and the wallet left.
 * Every helper waits with idleUntil before it touches a view, because rows, sheets and dialogs
 * appear only after the main looper has run.
 */
package com.telnorio.ewano.ui.pay

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionBSH
import com.telnorio.ewano.ui.bottom_sheet.charity.CharityProvincesBSH
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.rows
import com.telnorio.ewano.ui.car.sheet
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.ui.car.texts
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import standin.addedCharities

/** Charity: from home's charity item, a charity of the list, its province and an amount, given from the wallet. */
@RunWith(AppTestRunner::class)
class CharityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppRun.
     */
    private val run = AppRun()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = run.stop()

    @Test
    fun givesAnAmountToACharityOfTheListFromTheWalletAndShowsItsInvoice() {
        val pdp = openFoodBank()
        // The second amount offered (the first is picked already).
        val amounts = pdp.binding.charitiesRv
        // findViewHolderForAdapterPosition gives null until position 1 is bound, so the tap waits
        // for it.
        run.idleUntil { amounts.findViewHolderForAdapterPosition(1) != null }
        run.tap(amounts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button)!!)
        // The charity gives in the cities of two provinces: the second province first, then its one city.
        pick(pdp.binding.stateCv, 1)
        // Read between the two picks. It is asserted empty further down, which means choosing a
        // province clears the city that was shown.
        val shownAfterProvince = pdp.binding.cityTv.text.toString()
        pick(pdp.binding.cityCv, 0)
        // Row 0 of the second province's cities is Tabriz, and the request must carry its id,
        // city-3.
        assertEquals("Tabriz", pdp.binding.cityTv.text.toString())
        run.press(pdp.binding.submitBtn)
        run.payWithChosenBalances()

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Gift to Food bank", run.text(R.id.titleText))
        // Read only after the invoice shows, so the request has already been sent.
        val participate = run.body("POST", "/charity/v1.0/charity-food/participate")
        // The second amount is 100,000. Taken from the 200,000 that openFoodBank puts in the
        // wallet, it leaves the 100,000 that the last assertion expects.
        assertEquals(100_000L, participate.get("amount").asLong)
        assertEquals("province-2", participate.get("provinceId").asString)
        assertEquals("after province", "", shownAfterProvince)
        assertEquals("city-3", participate.get("cityId")?.asString)
        assertEquals(100_000L, run.backend.wallets[MOBILE])
    }

    @Test
    fun theIntentionsSheetAddsRenamesAndDeletesAnIntention() {
        val pdp = openFoodBank()
        run.tap(pdp.binding.intentionCv)
        val list = run.sheet<CharityIntentionBSH>().binding.itemsList
        // The sheet starts with two intentions. Each later wait expects the full list in order.
        run.idleUntil { titles(list) == listOf("General", "Orphans") }
        // The add button is on the last row. The title answered in its dialog is appended at the
        // end.
        run.tap(rows(list).last().findViewById<View>(R.id.addBtn)!!)
        answer("Elderly")
        run.idleUntil { titles(list) == listOf("General", "Orphans", "Elderly") }
        // Edit on the last row renames the intention that was just added, Elderly, to Elders.
        run.tap(rows(list).last().findViewById<View>(R.id.editBtn)!!)
        answer("Elders")
        run.idleUntil { titles(list) == listOf("General", "Orphans", "Elders") }
        // Delete on the first row removes General.
        run.tap(rows(list)[0].findViewById<View>(R.id.deleteBtn)!!)
        run.idleUntil { titles(list) == listOf("Orphans", "Elders") }
        // idleUntil's result is not checked here, so this assertion is what fails the test if the
        // list never reaches this state.
        assertEquals(listOf("Orphans", "Elders"), titles(list))
    }

    @Test
    fun theToolbarsBackLeavesTheCharityListWithNoInformationDialog() {
        run.openPayService("charity", "Charity", 200_000)
        run.waitFor(R.id.charityFragment)
        // Passes only if home's host destination is reached straight from this tap, with no dialog
        // to dismiss first.
        run.tap(run.screenOf<CharityFragment>().binding.toolbar.backView)
        run.waitFor(R.id.homeHostFragment)
    }

    @Test
    fun aCampaignWithNoEndDateIsListedAboveTheCharities() {
        // Added before the app launches, so the served list includes it. The campaign map has no
        // end date key, and 250,000 of its 1,000,000 is used.
        run.backend.addedCharities += mapOf("id" to "charity-water", "title" to "Clean water", "cityBased" to false, "status" to "ACTIVE",
            "campaign" to mapOf("title" to "Village wells", "maxAmount" to 1_000_000, "usedAmount" to 250_000))
        run.openPayService("charity", "Charity", 200_000)
        run.waitFor(R.id.charityFragment)
        val campaigns = run.shown<RecyclerView>(R.id.campaignRecycler)
        // The campaign must be a row of the campaign list, not of the charity list.
        assertTrue(run.idleUntil { rows(campaigns).any { texts(it).contains("Village wells") } })
    }

    /** Home's charity item, then the charity that gives in a province's cities ("Food bank"). */
    private fun openFoodBank(): CharityPDPFragment {
        // Puts 200,000 in the wallet, the amount the first test's balance check starts from.
        run.openPayService("charity", "Charity", 200_000)
        run.waitFor(R.id.charityFragment)
        val charities = run.shown<RecyclerView>(R.id.charityRecycler)
        run.idleUntil { rows(charities).any { texts(it).contains("Food bank") } }
        // The charity is found by its text, not its position, so added charities do not move it.
        run.tap(rows(charities).first { texts(it).contains("Food bank") })
        run.waitFor(R.id.charityPDPFragment)
        return run.screenOf<CharityPDPFragment>()
    }

    /** Opens the provinces or cities sheet with [card], confirms its row [position] and closes the sheet (its confirm leaves it open). */
    private fun pick(card: View, position: Int) {
        run.tap(card)
        val sheet = run.sheet<CharityProvincesBSH>()
        // Waits for the row to be bound before tapping it.
        run.idleUntil { sheet.binding.recyclerView.findViewHolderForAdapterPosition(position) != null }
        run.tap(sheet.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView)
        // Confirm records the row but leaves the sheet open. The sheet is cancelled by hand, and
        // the test waits until its fragment is gone so the next pick opens a new sheet.
        run.tap(sheet.binding.confirmBtn)
        sheet.dialog!!.cancel()
        run.idleUntil { run.fragment<CharityProvincesBSH>() == null }
    }

    /**
     * Every row must have an R.id.title view, otherwise the !! throws.
     */
    private fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.title)!!.text.toString() }

    /** Types [title] into the intention dialog that the sheet's row opened, and confirms it. */
    private fun answer(title: String) {
        // Uses the latest dialog that Robolectric's ShadowDialog tracked, and waits until it is a
        // showing AlertDialog.
        run.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        editText(dialog.window!!.decorView)!!.setText(title)
        run.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Returns the view itself if it is an EditText. For a ViewGroup it returns the first EditText
     * found by searching the children in order, depth first. For any other view it returns null.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }
}
