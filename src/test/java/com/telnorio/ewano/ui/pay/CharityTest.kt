package com.telnorio.ewano.ui.pay

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.charity.CharityProvincesBSH
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.rows
import com.telnorio.ewano.ui.car.sheet
import com.telnorio.ewano.ui.car.shown
import com.telnorio.ewano.ui.car.texts
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Charity: from home's charity item, a charity of the list, its province and an amount, given from the wallet. */
@RunWith(AppTestRunner::class)
class CharityTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun givesAnAmountToACharityOfTheListFromTheWalletAndShowsItsInvoice() {
        run.openPayService("charity", "Charity", 200_000)
        run.waitFor(R.id.charityFragment)
        val charities = run.shown<RecyclerView>(R.id.charityRecycler)
        run.idleUntil { rows(charities).any { texts(it).contains("Food bank") } }
        run.tap(rows(charities).first { texts(it).contains("Food bank") })
        run.waitFor(R.id.charityPDPFragment)
        // The second amount offered (the first is picked already).
        val pdp = run.screenOf<CharityPDPFragment>()
        val amounts = pdp.binding.charitiesRv
        run.idleUntil { amounts.findViewHolderForAdapterPosition(1) != null }
        run.tap(amounts.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.button)!!)
        // The charity gives in one province's cities: the province first.
        run.tap(pdp.binding.stateCv)
        val provinces = run.sheet<CharityProvincesBSH>()
        run.idleUntil { provinces.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        run.tap(provinces.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        run.tap(provinces.binding.confirmBtn)
        run.press(pdp.binding.submitBtn)
        run.payWithChosenBalances()

        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Gift to Food bank", run.text(R.id.titleText))
        val participate = run.body("POST", "/charity/v1.0/charity-food/participate")
        assertEquals(100_000L, participate.get("amount").asLong)
        assertEquals("province-1", participate.get("provinceId").asString)
        assertEquals(100_000L, run.backend.wallets[MOBILE])
    }
}
