/*
 * Checks a transfer from the user's wallet to another user's wallet, from tapping the home wallet
 * card through to the invoice screen. Before launch, the backend is seeded with the sender's
 * balance of 1,000,000 and with a recipient who has a national code. The test then goes home list,
 * balance banner, number sheet, form, confirmation sheet, invoice. It ends by checking the invoice
 * title and both backend balances. `user` wraps the same `run`, so both drive the same app.
 */
package com.telnorio.ewano.ui.cards

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferBSH
import com.telnorio.ewano.ui.bottom_sheet.walletTransfer.WalletTransferConfirmationBSH
import com.telnorio.ewano.ui.car.rows
import com.telnorio.ewano.ui.view.NationalCodeCreditInputLayout
import com.telnorio.ewano.ui.view.WalletIncreaseInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import standin.giveNationalCode
import standin.wallet

/** Wallet to wallet: from the wallet's balance banner, an amount sent from the user's wallet to another user's, found by mobile and national code. */
@RunWith(AppTestRunner::class)
class WalletToWalletTest {
    private val run = AppRun()
    private val user = CardsUser(run)

    @After
    fun tearDown() = run.stop()

    @Test
    fun sendsFromTheWalletToAnotherUsersWallet() {
        // Assigned before `run.loggedIn()`, so the seeded sender balance, recipient and national
        // code are in place when the app starts.
        run.beforeLaunch = {
            run.backend.wallet(MOBILE, 1_000_000)
            run.backend.addUser(RECIPIENT)
            run.backend.giveNationalCode(RECIPIENT, "0012345679")
        }
        run.loggedIn()
        // The wallet's card on home opens its balance banner, whose first action is wallet to wallet.
        val list = run.view<RecyclerView>(R.id.balancesList)
        // The row for "Wallet" is searched by title, so both balance rows must be bound first.
        run.idleUntil { list.adapter!!.itemCount == 2 }
        // Lays out the list by hand so its rows exist as child views for `rows(list)` to search.
        list.measure(2000, 1000); list.layout(0, 0, 2000, 1000)
        run.tap(rows(list).first { it.findViewById<TextView>(R.id.titleTv)!!.text.toString() == "Wallet" }.findViewById<View>(R.id.cardItem)!!)
        run.waitFor(R.id.balanceBannerFragment)
        run.idleUntil { (run.activity.findViewById<RecyclerView>(R.id.moreRecyclerView)?.childCount ?: 0) > 0 }
        run.tap(run.view<RecyclerView>(R.id.moreRecyclerView).getChildAt(0))
        run.waitFor(R.id.walletToWalletFragment)
        run.idle(1000)

        // The recipient's number in its sheet, then the national code and the amount.
        run.tap(run.view(R.id.clEditMobileNumber))
        run.idleUntil { run.fragment<WalletTransferBSH>()?.view != null }
        val numberSheet = run.fragment<WalletTransferBSH>()!!
        numberSheet.binding.mobileNumberInput.setText(RECIPIENT)
        run.idle(500)
        // Called just before each direct `performClick` on a sheet button in this test.
        user.debounceFromNow()
        numberSheet.binding.confirmTransferButton.performClick()
        run.idle(800)
        // Must match the code given to the recipient at launch.
        run.view<NationalCodeCreditInputLayout>(R.id.textInput).textInput.setText("0012345679")
        run.view<WalletIncreaseInputLayout>(R.id.amountInput).setText("200000")
        run.idle(800)
        user.tap(R.id.btnConfirm)

        // The confirmation sheet's button sends it.
        run.idleUntil { run.fragment<WalletTransferConfirmationBSH>()?.view != null }
        user.debounceFromNow()
        run.fragment<WalletTransferConfirmationBSH>()!!.requireView().findViewById<View>(R.id.confirmTransferBtn)!!.performClick()

        run.waitFor(R.id.invoiceFragment)
        // The title is filled after the fragment appears, so the test waits for the text rather
        // than asserting at once.
        run.idleUntil { run.activity.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Wallet to wallet" }
        assertEquals("Wallet to wallet", run.view<TextView>(R.id.titleText).text.toString())
        // 1,000,000 seeded minus the 200,000 typed leaves 800,000.
        assertEquals(800_000L, run.backend.wallet(MOBILE))
        assertEquals(200_000L, run.backend.wallet(RECIPIENT))
    }

    private companion object {
        /**
         * Used both as the new user's mobile and as the number typed into the transfer sheet.
         */
        const val RECIPIENT = "09351234567"
    }
}
