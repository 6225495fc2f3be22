package com.telnorio.ewano.ui.car

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.DialogHelper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.AppTestRunner
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.screenshot
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.view.AmountRialView
import com.telnorio.ewano.ui.pay.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import standin.addPlate
import standin.wallet

/** Road tolls (EvriNex): the user's plates, the tolls that a plate owes, paid from the wallet, and the payment's invoice, after which the plate owes nothing; the service's information. */
@RunWith(AppTestRunner::class)
class TollsTest {
    private val run = AppRun()

    @After
    fun tearDown() = run.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPlatesTollsAreAskedAndPaidFromTheWallet() {
        run.backend.wallet("09121234567", 1_000_000L)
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
        assertFalse(run.view<View>(R.id.withoutDeptTv).isShown)

        // Paid on the payment screen: the tolls are submitted for the plate and confirmed, their amount taken from the
        // wallet, and the payment's invoice opens (asked under the submit's id).
        run.press(run.view(R.id.payButton))
        run.payWithWallet()
        run.waitFor(R.id.invoiceFragment)
        run.idleUntil { !run.text(R.id.titleText).isNullOrEmpty() }
        assertEquals("Road tolls 12B34567", run.text(R.id.titleText))
        assertTrue(run.backend.requests.any { it.method == "POST" && it.path == "/payment/car/toll/v1.0/plate/$plateId/submit" })
        val confirm = run.backend.requests.single { it.method == "PUT" && it.path!!.startsWith("/payment/car/toll/v1.0/") }
        assertTrue(run.backend.requests.any { it.method == "GET" && it.path!!.startsWith("/account/v1.3/transaction/${confirm.requestUrl!!.pathSegments[4]}") })
        assertEquals(580_000L, run.backend.wallet("09121234567"))

        // Picked again once paid (back from the invoice and the tolls screen), the plate owes nothing: the screen says so
        // (target/tolls-nothing-to-pay.png).
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.evriNexPLPFragment)
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.evriNexFragment)
        val again = run.shown<RecyclerView>(R.id.list)
        run.idleUntil { again.childCount == 1 }
        run.tap(again.getChildAt(0))
        run.waitFor(R.id.evriNexPLPFragment)
        val nothing = run.shown<TextView>(R.id.withoutDeptTv)
        assertTrue(nothing.isShown)
        assertEquals(run.app.getString(R.string.without_dept_tv), nothing.text.toString())
        run.screenshot("target/tolls-nothing-to-pay.png")
    }

    @Test
    fun tollsPaidThroughTheBankAreSubmittedOnceWhenTheScreenComesBackAfterTheActivityWasMadeAnew() {
        run.backend.wallet("09121234567", 1_000_000L)
        val plateId = run.backend.addPlate("09121234567", "12B34567", "Family car", "0012345679")
        val submits = { run.backend.requests.count { it.method == "POST" && it.path == "/payment/car/toll/v1.0/plate/$plateId/submit" } }
        run.openFromHome("evriNex", "Road tolls")
        run.waitFor(R.id.evriNexFragment)
        val plates = run.shown<RecyclerView>(R.id.list)
        run.idleUntil { plates.childCount == 1 }
        run.tap(plates.getChildAt(0))
        run.waitFor(R.id.evriNexPLPFragment)
        run.press(run.view(R.id.payButton))
        run.waitFor(R.id.paymentFragment)
        val payment = run.nav.currentBackStackEntry!!.arguments!!.getParcelable<PaymentModelEntity>("paymentModel")!!

        // Paid on the bank's page (not rebuilt): back on home with the gateway's verified result, which opens the tolls
        // screen, where the paid tolls are submitted.
        run.nav.popBackStack(R.id.homeHostFragment, false)
        run.waitFor(R.id.homeHostFragment)
        run.activity.ipgCallBackModel = IpgCallBackModel(true, "evriNex", Gson().toJson(payment.objectModel), arrayListOf(), "ipg-1")
        run.controller.pause().resume()
        run.waitFor(R.id.evriNexPLPFragment)
        assertTrue(run.idleUntil { submits() == 1 })

        // The device turned (the activity made anew), then on to the payment screen and back: not submitted again.
        run.recreate()
        run.waitFor(R.id.evriNexPLPFragment)
        run.press(run.shown(R.id.payButton))
        run.waitFor(R.id.paymentFragment)
        val wallets = run.shown<RecyclerView>(R.id.balanceRecyclerView)
        run.idleUntil { wallets.childCount == 1 }
        run.activity.onBackPressedDispatcher.onBackPressed()
        run.waitFor(R.id.evriNexPLPFragment)
        run.idle(1000)
        assertEquals(1, submits())
    }

    @Test
    fun theServicesInformationOpensFromTheHeaderBadge() {
        run.beforeLaunch = {
            val content = JsonParser.parseString(BackendStandIn::class.java.getResource("ewano-content.json")!!.readText()).asJsonObject
            content.add("informationDialogs", JsonParser.parseString(
                """[{"serviceCode":"evriNex","title":"About road tolls","subTitle":"Paid from the wallet","body":["Tolls of your plates"]}]"""))
            run.backend.putDocument("ewano-content", content.toString())
        }
        run.openFromHome("evriNex", "Road tolls")
        run.waitFor(R.id.evriNexFragment)
        run.idleUntil { run.fragment<EvriNexFragment>()?.view != null }
        val badge = run.fragment<EvriNexFragment>()!!.binding.headerBinding.badgeImage
        run.idleUntil { badge.isShown && badge.hasOnClickListeners() }
        run.tap(badge)
        assertTrue(run.idleUntil { DialogHelper.dialog?.isShowing == true })
        assertEquals("About road tolls", DialogHelper.dialog!!.findViewById<TextView>(R.id.tvDialogTitle)!!.text.toString())
    }
}
