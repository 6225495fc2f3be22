package com.telnorio.ewano.ui.car

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CarWageInquiryBSH
import com.telnorio.ewano.ui.view.GreenTickSingleTextView
import com.telnorio.ewano.ui.view.VehicleUsageInputLayout
import com.telnorio.ewano.util.view.LoadingButton
import org.junit.After
import standin.wallet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Car price: the car picked field by field, its parts, the wage paid, its price and the invoice. */
@RunWith(AppTestRunner::class)
class CarPriceTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun theCarIsEnteredConfirmedAndPaidForAndItsPriceShown() {
        run.openPaidService("carPrice", "Car price", 100_000L, R.id.vehicleInquiryContainerFragment)
        pick(R.id.manufacturerCv, "Tus")
        pick(R.id.modelCv, "Tus Hatchback")
        pick(R.id.yearCv, "1400")
        pick(R.id.vehicleTypeCv, "Automatic")
        pick(R.id.vehicleColorCv, "White")
        run.view<VehicleUsageInputLayout>(R.id.kilometerTi).textInput.setText("12000")
        val next = run.view<LoadingButton>(R.id.confirmBtn)
        run.press(next)

        // The parts page lists the car's body parts twice (replaced, painted): the hood was replaced.
        val replaced = run.shown<RecyclerView>(R.id.rvFirstCaption)
        run.idleUntil { rows(replaced).any { texts(it).contains("Hood") } }
        run.tap(rows(replaced).first { texts(it).contains("Hood") }.findViewById(R.id.cbLinearLayout)!!)
        // Scrolled part by part to the end and back, each row (its holder reused for other parts) ticks only the hood.
        for (position in (1..4) + (3 downTo 0)) {
            replaced.scrollToPosition(position)
            run.idle(200)
            rows(replaced).forEach { assertEquals(texts(it).toString(), texts(it).contains("Hood"), it.findViewById<CheckBox>(R.id.cbLinearLayout)!!.isChecked) }
        }
        run.press(next)

        // The confirm page lists what was entered.
        val entered = run.shown<RecyclerView>(R.id.rootRv)
        run.idleUntil { rows(entered).size == 5 }
        assertEquals(listOf("Tus", "Tus Hatchback", "1400", "Automatic", "White"), rows(entered).map { texts(it).last() })
        run.press(next)

        // The wage is paid; the request is submitted and confirmed, and the invoice shows the price.
        run.press(run.sheet<CarWageInquiryBSH>().binding.btn)
        run.payWithWallet()
        run.waitFor(R.id.vehiclePriceInvoiceFragment)
        val submitted = run.backend.requests.last { it.method == "POST" && it.path == "/ebinquiries/v1.0/doc" }
        val body = JsonParser.parseString(submitted.body.clone().readUtf8()).asJsonObject
        assertEquals(listOf("CAR_PRICE", "TUS-1", "1400", "T1", "WHT"), listOf("type", "carModelCode", "carYear", "carTypeCode", "carColorCode").map { body.get(it).asString })
        // New 800,000,000; 4 years old -16%, one replaced part -6%, 12,000 km -24,000,000, automatic +8%.
        val price = run.shown<android.widget.TextView>(R.id.tvInvoiceAmount)
        assertEquals(body.toString(), "648,000,000", price.text.toString().substringBefore(' '))
        assertEquals(100_000L - 20_000L, run.backend.wallet("09121234567"))
    }

    /** Taps the card [card] until its picker sheet shows (a tap before its list is there only loads the list), picks the row [title] and confirms. */
    private fun pick(card: Int, title: String) {
        run.idleUntil {
            run.fragments().any { it is BottomSheetDialogFragment && it.view?.isShown == true } || run.tap(run.shown<View>(card)).let { false }
        }
        val sheet = run.fragments().first { it is BottomSheetDialogFragment && it.view != null } as BottomSheetDialogFragment
        val list = lists(sheet.requireView()).first()
        run.idleUntil { rows(list).any { texts(it).contains(title) } }
        val row = rows(list).first { texts(it).contains(title) }
        run.tap(if (row is GreenTickSingleTextView) row else row.findViewById<View>(R.id.buttonAmount)!!)
        run.press(sheet.requireView().findViewById<LoadingButton>(R.id.confirmBtn)!!)
        run.idleUntil { sheet.view == null }
    }

    private fun lists(view: View): List<RecyclerView> =
        if (view is RecyclerView) listOf(view) else (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
}
