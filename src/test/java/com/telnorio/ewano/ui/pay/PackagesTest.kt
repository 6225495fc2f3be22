/*
 * Buys an internet package end to end. openPayService puts the packages service on home with
 * 200,000 in the wallet, and MOBILE is typed in the numbers sheet. On the package list, the second
 * row's buy button and the detail sheet's confirm lead to the payment screen, where
 * payWithChosenBalances pays from the wallet. The invoice title, the submitted package request and
 * the balance left are then checked.
 */
package com.telnorio.ewano.ui.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.PackagesPDPBSH
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.ui.car.sheet
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Internet packages: from home's packages item, the user's number and the list of its operator's packages. */
@RunWith(AppTestRunner::class)
class PackagesTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun buysAPackageFromTheListWithTheWalletAndShowsItsInvoice() {
        run.openPayService("packages", "Packages", 200_000)
        run.waitFor(R.id.packagesFragment)
        // The number the package is for, typed in the numbers sheet.
        run.press(run.shown<LoadingButton>(R.id.continueBtn))
        val numbers = run.sheet<PackagesNumbersBSH>()
        numbers.binding.numberInput.textInput.setText(MOBILE)
        run.tap(numbers.binding.confirmButton)
        run.press(run.shown<LoadingButton>(R.id.submitButton))
        run.waitFor(R.id.packagesPLPFragment)
        val list = run.shown<RecyclerView>(R.id.packagesPlpRecyclerView)
        // Waits until position 1 is bound before tapping its buy button.
        run.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        run.tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.buyBtn)!!)
        run.tap(run.sheet<PackagesPDPBSH>().requireView().findViewById<View>(R.id.btnConfirmPackage)!!)
        run.payWithChosenBalances()

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("5 GB, 30 days for $MOBILE", run.text(R.id.titleText))
        val submit = run.body("POST", "/topup/package/v1.0/wallet")
        assertEquals("MCI-5-30", submit.get("packageId").asString)
        // The msisdn is sent without MOBILE's leading 0.
        assertEquals("9121234567", submit.get("msisdn").asString)
        // 200,000 less the package's price leaves 110,000, so this package costs 90,000.
        assertEquals(110_000L, run.backend.wallets[MOBILE])
    }
}
