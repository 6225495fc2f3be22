package com.telnorio.ewano.ui.credit

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.ChildOfDebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.InstallmentInvoiceFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import standin.CloseCreditBill
import standin.CloseCreditPurchase
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.ui.bottom_sheet.PrileRaDetailBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.close_credit_bottom_sheets.BillDebtDetailsBsh
import app.prilera.activation.CustomizationChange
import app.prilera.activation.updateCustomization
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.AuthorizeFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.ResultFragment
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Close credit (PrileRa): the close credit's home card opens its balance banner, whose entrance check (served natively)
 * leads an activated user to the credit's management screen and a user not yet activated through the intro to activation.
 */
@RunWith(AppTestRunner::class)
class CloseCreditTest {
    private val run = AppRun()
    private val mobile = "09121234567"

    @After
    fun tearDown() = run.stop()

    @Test
    fun anActivatedCloseCreditOpensItsManagementWithTheCyclesSummary() {
        run.openCloseCredit(mobile) { actionCode = "CC_ENTRANCE"; used = 2_500_000L }
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.cycleTitleText)?.text?.toString() == "Cycle of cca-1" })
        assertEquals("75 %", run.view<com.telnorio.ewano.ui.view.FullSegmentChartView>(R.id.usageChart).topLabel)
    }

    @Test
    fun aUserNotPermittedToEnterIsToldSoAndStaysOnTheBanner() {
        run.openCloseCredit(mobile) { actionCode = "CC_ENTRANCE"; permitted = false }
        assertTrue(run.idleUntil { DialogHelper.dialog?.isShowing == true })
        assertEquals(run.app.getString(R.string.trm_permission),
            DialogHelper.dialog!!.findViewById<TextView>(R.id.tvDialogTitle)!!.text.toString())
        run.idle(1000)
        assertEquals(R.id.balanceBannerFragment, run.nav.currentDestination?.id)
        assertTrue(run.backend.requests.none { it.path!!.endsWith("/summary") })
    }

    @Test
    fun aCloseCreditNotYetActivatedIsActivatedThroughItsIntroPaymentDayAndConsent() {
        val credit = run.openCloseCredit(mobile) { paymentDay = 5 }
        run.waitFor(R.id.prileRaIntroParentFragment)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.viewPager).adapter?.itemCount == 2 })
        // Continue goes through the served pages, and from the last one on to the activation.
        run.tap(run.view(R.id.continueButton))
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.viewPager).currentItem == 1 })
        run.tap(run.view(R.id.continueButton))
        run.waitFor(R.id.mivaBexParentFragment)

        // Its first step, the payment day, shows the day the user chose (not the suggested one) as set.
        assertTrue(run.idleUntil { run.fragment<PaymentConfigurationFragment>()?.view != null })
        val card = run.fragment<PaymentConfigurationFragment>()!!.requireView().findViewById<ViewGroup>(R.id.customizationCard)!!
        val isSet = run.app.getString(R.string.customization_is_set)
        assertTrue(run.idleUntil { texts(card).contains(isSet) })
        assertTrue(run.backend.requests.any { it.path == "/credit/v1.0/account/cca-1/bill/duration" })

        // Confirm sends that day and moves on to the identity step.
        press(run.fragment<PaymentConfigurationFragment>()!!.binding.confirmButton)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.pager).currentItem == 1 })
        assertTrue(run.backend.requests.any { it.path == "/credit/v1.0/account/cca-1/bill/duration?dom=5" })

        // The identity step leads on to the contract's consent once its fields are filled, not before; with both
        // boxes ticked the consent's button activates the credit.
        press(run.fragment<AuthorizeFragment>()!!.binding.button)
        run.idle(1000)
        assertEquals(1, run.view<ViewPager2>(R.id.pager).currentItem)
        fillIdentity()
        press(run.fragment<AuthorizeFragment>()!!.binding.button)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.pager).currentItem == 2 && run.fragment<ResultFragment>()?.view != null })
        val consent = run.fragment<ResultFragment>()!!.binding
        // It shows the credit's score (the entrance's, 10,000,000 in Persian digits).
        assertTrue(run.idleUntil { consent.scoreText.text.toString() == "۱۰,۰۰۰,۰۰۰" })
        // One consent of the two activates nothing.
        consent.firstSwitch.isChecked = true
        press(consent.actionButton)
        run.idle(1000)
        assertEquals("CC_AUTHORIZED", credit.actionCode)
        consent.secondSwitch.isChecked = true
        assertTrue(consent.actionButton.isEnabled)
        press(consent.actionButton)
        run.waitFor(R.id.homeHostFragment)
        assertEquals("CC_ENTRANCE", credit.actionCode)
    }

    @Test
    fun theConsentsContractAndPrivacyLinksAskForTheirTexts() {
        run.openCloseCredit(mobile) { paymentDay = 5 }
        run.waitFor(R.id.prileRaIntroParentFragment)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.viewPager).adapter?.itemCount == 2 })
        run.tap(run.view(R.id.continueButton))
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.viewPager).currentItem == 1 })
        run.tap(run.view(R.id.continueButton))
        run.waitFor(R.id.mivaBexParentFragment)
        assertTrue(run.idleUntil { run.fragment<PaymentConfigurationFragment>()?.view != null })
        val card = run.fragment<PaymentConfigurationFragment>()!!.requireView().findViewById<ViewGroup>(R.id.customizationCard)!!
        assertTrue(run.idleUntil { texts(card).contains(run.app.getString(R.string.customization_is_set)) })
        press(run.fragment<PaymentConfigurationFragment>()!!.binding.confirmButton)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.pager).currentItem == 1 })
        fillIdentity()
        press(run.fragment<AuthorizeFragment>()!!.binding.button)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.pager).currentItem == 2 && run.fragment<ResultFragment>()?.view != null })
        // A tap on each link of the consent asks the server for the contract, then for the privacy terms.
        val consent = run.fragment<ResultFragment>()!!.binding
        for ((link, text) in listOf(consent.firstLinkText to "contract", consent.secondLinkText to "terms")) {
            (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
            assertTrue(run.idleUntil { run.backend.requests.any { it.path == "/credit/v1.0/account/cca-1/user/$text" } })
        }
    }

    @Test
    fun aPaymentDayPickedOnTheFirstStepIsSavedAndTheStepStaysForItsConfirm() {
        val credit = run.openCloseCredit(mobile) { paymentDay = 5 }
        run.waitFor(R.id.prileRaIntroParentFragment)
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.viewPager).adapter?.itemCount == 2 })
        run.tap(run.view(R.id.continueButton))
        assertTrue(run.idleUntil { run.view<ViewPager2>(R.id.viewPager).currentItem == 1 })
        run.tap(run.view(R.id.continueButton))
        run.waitFor(R.id.mivaBexParentFragment)
        assertTrue(run.idleUntil { run.fragment<PaymentConfigurationFragment>()?.view != null })
        // The day picker's answer, day 7, is sent and saved.
        run.fragment<PaymentConfigurationFragment>()!!.viewModel.updateCustomization(7, CustomizationChange.CUSTOMIZATION)
        assertTrue(run.idleUntil { credit.paymentDay == 7 })
        run.idle(1000)
        assertEquals(0, run.view<ViewPager2>(R.id.pager).currentItem)
    }

    /** Fills the identity step: a valid national code, the birth certificate's six-digit serial and the birth date. */
    private fun fillIdentity() {
        val identity = run.fragment<AuthorizeFragment>()!!.binding
        identity.idCardNumber.textInput.setText("0012345679")
        identity.serialNumberInput.textInput.setText("123456")
        identity.birthDayTextInputEdt.setText("1370/01/01")
    }

    /** Presses [button] once its click is in place (a LoadingButton sets it after a short delay). */
    private fun press(button: LoadingButton) {
        run.idleUntil { button.callback != null }
        run.tap(button.binding.primaryButton)
    }

    @Test
    fun anUnusedCloseCreditIsLeftFromItsMenuAndTheResultLeadsHome() {
        val credit = run.openCloseCredit(mobile) { actionCode = "CC_ENTRANCE" }
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.cycleTitleText)?.text?.toString() == "Cycle of cca-1" })

        // The menu's support item opens the credit's help.
        tapMenuItem(R.id.supportItem)
        run.waitFor(R.id.prileRaDetailItemsFragment)
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.prileRaManagementFragment)

        // The menu's exit item asks first; leaving is its first button.
        val exitItem = tapMenuItem(R.id.exitItem)
        assertEquals(View.VISIBLE, exitItem.visibility)
        assertTrue(run.idleUntil { DialogHelper.dialog?.isShowing == true })
        run.tap(DialogHelper.dialog!!.findViewById<View>(R.id.btnDialogNegative)!!)

        run.waitFor(R.id.prileRaExitResultFragment)
        assertTrue(credit.closed)
        run.tap(run.view(R.id.exitBtn))
        run.waitFor(R.id.homeHostFragment)
    }

    @Test
    fun backOnTheExitResultStillLeadsHomeOnceTheAppIsLeftAndReturnedTo() {
        run.openCloseCredit(mobile) { actionCode = "CC_ENTRANCE" }
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.cycleTitleText)?.text?.toString() == "Cycle of cca-1" })
        tapMenuItem(R.id.exitItem)
        assertTrue(run.idleUntil { DialogHelper.dialog?.isShowing == true })
        run.tap(DialogHelper.dialog!!.findViewById<View>(R.id.btnDialogNegative)!!)
        run.waitFor(R.id.prileRaExitResultFragment)
        // The app is left (paused) and returned to; system back then does what the exit button does.
        run.controller.pause().resume()
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.homeHostFragment)
    }

    @Test
    fun theCreditsTransactionsAreListedOnItsManagementAndInFull() {
        run.openCloseCredit(mobile) {
            actionCode = "CC_ENTRANCE"
            purchases += CloseCreditPurchase("Groceries", 200_000L, daysAgo = 1)
            purchases += CloseCreditPurchase("Books", 50_000L, daysAgo = 3)
        }
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.cycleTitleText)?.text?.toString() == "Cycle of cca-1" })

        run.tap(run.view(R.id.allTransactionBtn))
        run.waitFor(R.id.prileRaTransactionListFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.transactionsRv) != null })
        val list = run.view<RecyclerView>(R.id.transactionsRv)
        assertTrue(run.idleUntil { list.measure(2000, 2000); list.layout(0, 0, 2000, 2000); list.visibility == View.VISIBLE && list.childCount == 2 })
        assertTrue(run.backend.requests.any { it.path!!.startsWith("/account/v1.0/transactions/user") && it.requestUrl!!.queryParameter("balanceId") == "cc-cca-1" })

        // Back on the management screen, its latest transactions; a tap opens that transaction's invoice.
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<View>(R.id.rvTransactions) != null })
        val latest = run.view<RecyclerView>(R.id.rvTransactions)
        assertTrue(run.idleUntil { latest.measure(2000, 2000); latest.layout(0, 0, 2000, 2000); latest.childCount == 2 })
        run.tap(latest.getChildAt(0))
        run.waitFor(R.id.melnoTixFragment)
        // The invoice shows the purchase's title and its lines (the credit account, the amount).
        assertTrue(run.idleUntil { run.fragment<MelnoTixFragment>()?.view != null })
        val invoice = run.fragment<MelnoTixFragment>()!!
        assertTrue(run.idleUntil { invoice.binding.titleText.text.toString() == "Groceries" && invoice.adapter.itemCount == 2 })
    }

    @Test
    fun aUsedCloseCreditsMenuLeadsToItsDebtsInsteadOfLeaving() {
        run.openCloseCredit(mobile) {
            actionCode = "CC_ENTRANCE"; used = 3_000_000L
            bills += CloseCreditBill("bill-1", "First instalment", 1_000_000L, fine = 20_000L, current = false)
            bills += CloseCreditBill("bill-2", "Phone", 1_000_000L, current = true, instalments = 4)
        }
        openDebts()
        // Two tabs: the bill of an earlier cycle (with its fine) and this cycle's.
        assertEquals(listOf(1, 1), debtRows())
        assertTrue(run.backend.requests.any { it.path == "/credit/v1.0/account/cca-1/bill?order=datestatus" })

        // This cycle's bill is divided: its sheet's first button opens the instalments' invoice.
        run.tap(debtsTab(1).getChildAt(0).findViewById(R.id.moreIcon)!!)
        assertTrue(run.idleUntil { run.fragment<BillDebtDetailsBsh>()?.view != null })
        run.tap(run.fragment<BillDebtDetailsBsh>()!!.requireView().findViewById(R.id.primaryBtn)!!)
        run.waitFor(R.id.installmentInvoiceFragment)
        // The invoice names the bill and lists its four instalments (GET .../bill/bill-2/installment/summary).
        assertTrue(run.idleUntil { run.fragment<InstallmentInvoiceFragment>()?.view != null })
        val invoice = run.fragment<InstallmentInvoiceFragment>()!!.binding
        assertTrue(run.idleUntil { invoice.recyclerView.adapter?.itemCount == 4 })
        assertTrue(invoice.titleText.text.contains("Phone"))
    }

    @Test
    fun theDebtsTickedOnTheirTabArePaidAndTheScreenLeadsBack() {
        val credit = run.openCloseCredit(mobile) {
            actionCode = "CC_ENTRANCE"; used = 2_000_000L
            bills += CloseCreditBill("bill-1", "First instalment", 1_000_000L, fine = 20_000L, current = false)
            bills += CloseCreditBill("bill-2", "Second instalment", 1_000_000L, current = true)
        }
        openDebts()

        // This cycle's bill ticked on its tab, the confirm pays it (and only it) and goes back to the management.
        run.tap(debtsTab(1).getChildAt(0).findViewById(R.id.multiStateToggle)!!)
        press(run.fragment<DebtsFragment>()!!.binding.confirmBtn)
        run.waitFor(R.id.prileRaManagementFragment)
        assertEquals(listOf(false, true), credit.bills.map { it.paid })
        assertEquals(1_000_000L, credit.used)
    }

    @Test
    fun theManagementsSeeAllDebtsOpensTheCreditsDebtsAndItsPayButtonDoesNotLeaveTheCredit() {
        run.openCloseCredit(mobile) {
            actionCode = "CC_ENTRANCE"; used = 2_000_000L
            bills += CloseCreditBill("bill-1", "First instalment", 1_000_000L, fine = 20_000L, current = false)
            bills += CloseCreditBill("bill-2", "Second instalment", 1_000_000L, current = true)
        }
        openManagement()
        // The pay-debts button sends nothing and stays (it led to the exit's result screen).
        run.tap(run.view(R.id.paymentDebtsBtn))
        run.idle(1000)
        assertEquals(R.id.prileRaManagementFragment, run.nav.currentDestination?.id)
        // "See all" opens the debts of this credit (GET .../cca-1/bill), both tabs with their rows.
        run.tap(run.view(R.id.ivSeeAllDebts))
        run.waitFor(R.id.debtsFragment)
        assertTrue(run.idleUntil { debtRows() == listOf(1, 1) })
        assertTrue(run.backend.requests.any { it.path == "/credit/v1.0/account/cca-1/bill?order=datestatus" })
    }

    /** Waits for the credit's management screen with its cycle shown. */
    private fun openManagement() {
        run.waitFor(R.id.prileRaManagementFragment)
        assertTrue(run.idleUntil { run.activity.findViewById<TextView>(R.id.cycleTitleText)?.text?.toString() == "Cycle of cca-1" })
    }

    /**
     * Opens the debts of the credit (on its management screen, the menu's exit item asks first when some of the credit
     * is used; its second button opens the debts) and waits for both tabs' rows.
     */
    private fun openDebts() {
        openManagement()
        tapMenuItem(R.id.exitItem)
        assertTrue(run.idleUntil { DialogHelper.dialog?.isShowing == true })
        run.tap(DialogHelper.dialog!!.findViewById<View>(R.id.btnDialogPositive)!!)
        run.waitFor(R.id.debtsFragment)
        assertTrue(run.idleUntil { debtRows().size == 2 })
    }

    /** The laid-out list of the debts tab [kind] (0 the earlier cycles', 1 this cycle's) once it shows its one row. */
    private fun debtsTab(kind: Int): RecyclerView {
        val page = run.fragments().filterIsInstance<ChildOfDebtsFragment>().first { it.view != null && it.tabHolder.kind == kind }
        val rows = page.requireView().findViewById<RecyclerView>(R.id.debtsList)!!
        assertTrue(run.idleUntil { rows.measure(2000, 2000); rows.layout(0, 0, 2000, 2000); rows.childCount == 1 })
        return rows
    }

    /** Opens the management screen's menu sheet and taps its item [id]; gives the item. */
    private fun tapMenuItem(id: Int): View {
        run.tap(run.view(R.id.actionView))
        assertTrue(run.idleUntil { run.fragment<PrileRaDetailBottomSheet>()?.view != null })
        val item = run.fragment<PrileRaDetailBottomSheet>()!!.requireView().findViewById<View>(id)!!
        run.tap(item)
        return item
    }

    /** The rows that each debts tab shows, in tab order. */
    private fun debtRows(): List<Int> = run.fragments().filterIsInstance<ChildOfDebtsFragment>().filter { it.view != null }
        .map { it.requireView().findViewById<RecyclerView>(R.id.debtsList)!!.adapter?.itemCount ?: 0 }

    /** The texts shown anywhere under [group]. */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).map(group::getChildAt).flatMap {
        when (it) { is TextView -> listOf(it.text.toString()); is ViewGroup -> texts(it); else -> emptyList() }
    }
}
