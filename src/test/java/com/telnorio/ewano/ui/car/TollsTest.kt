package com.telnorio.ewano.ui.car

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.AmountRialView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.addPlate

/** Road tolls (EvriNex): the user's plates, and the tolls that a plate owes. */
@RunWith(AppTestRunner::class)
class TollsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aPlatesTollsAreAskedAndShownToPay() {
        val plateId = run.backend.addPlate("09121234567", "12B34567", "Family car", "0012345679")
        run.openFromHome("evriNex", "Road tolls")
        run.waitFor(R.id.evriNexFragment)
        val plates = run.shown<RecyclerView>(R.id.list)
        run.idleUntil { plates.childCount == 1 }

        // The plate's tolls: 15,000 for each unit of its digits' sum (1+2+3+4+5+6+7 = 28).
        run.tap(plates.getChildAt(0))
        run.waitFor(R.id.evriNexPLPFragment)
        assertTrue(run.backend.requests.any { it.method == "GET" && it.path == "/payment/car/toll/v1.0/plate/$plateId" })
        val amount = run.shown<AmountRialView>(R.id.amountView)
        assertEquals("420000", texts(amount).first().filter(Char::isDigit).map(Character::getNumericValue).joinToString(""))
    }
}
