package com.telnorio.ewano.ui.pay

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.car.press
import com.telnorio.ewano.ui.car.rows
import com.telnorio.ewano.ui.car.texts
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet

internal const val MOBILE = "09121234567"

/**
 * Logs in a user with [wallet] in the wallet and a national code on file (a payment screen asks for one otherwise), after
 * the run's own [AppRun.beforeLaunch], and opens home's shortcut [title].
 */
internal fun AppRun.openShortcut(title: String, wallet: Long = 100_000) {
    val before = beforeLaunch
    beforeLaunch = { url ->
        before(url)
        backend.profileOf(MOBILE).getAsJsonObject("attributes").addProperty("nationalCode", "0012345679")
        backend.wallets[MOBILE] = wallet
    }
    loggedIn(MOBILE)
    val grid = view<androidx.recyclerview.widget.RecyclerView>(R.id.gridList)
    idleUntil { rows(grid).any { texts(it).contains(title) } }
    tap(rows(grid).first { texts(it).contains(title) }.findViewById<View>(R.id.parent)!!)
}

/** [openShortcut] with [code]'s service as the first home shortcut. */
internal fun AppRun.openPayService(code: String, title: String, wallet: Long = 100_000) {
    beforeLaunch = {
        val config = JsonParser.parseString(backend.document("ewano-config")!!).asJsonObject
        val shortcuts = config.getAsJsonObject("pages").getAsJsonObject("home").getAsJsonArray("shortcuts")
        shortcuts.set(0, JsonParser.parseString("""{"title":"$title","code":"$code","activeImageUrl":"","inactiveImageUrl":""}"""))
        backend.putDocument("ewano-config", config.toString())
    }
    openShortcut(title, wallet)
}

/** The JSON body of the last request the stand-in received at [path] (with [method]). */
internal fun AppRun.body(method: String, path: String): JsonObject =
    JsonParser.parseString(backend.requests.last { it.method == method && it.path == path }.body.clone().readUtf8()).asJsonObject

/** The text of the view [id] on screen, or null while there is none. */
internal fun AppRun.text(id: Int): String? = activity.findViewById<android.widget.TextView>(id)?.text?.toString()

/** On the payment screen: pays with the balances that it chose (its pay action lies on the screen), through its confirm sheet; [beforeConfirm] runs just before the confirm. */
internal fun AppRun.payWithChosenBalances(beforeConfirm: () -> Unit = {}) {
    waitFor(R.id.paymentFragment)
    idleUntil { activity.findViewById<View>(R.id.actionText)?.hasOnClickListeners() == true }
    org.junit.Assert.assertTrue(idleUntil { onScreen(view(R.id.actionText)) })
    tap(view(R.id.actionText))
    idleUntil { fragment<PaymentConfirmBottomSheet>()?.dialog?.findViewById<View>(R.id.rootLayout) != null }
    beforeConfirm()
    tap(fragment<PaymentConfirmBottomSheet>()!!.dialog!!.findViewById<View>(R.id.rootLayout)!!)
}

/** Whether [view] is laid out within its window's height (not pushed below the bottom edge by a view above it). */
internal fun onScreen(view: View): Boolean {
    val at = IntArray(2).also(view::getLocationInWindow)
    return view.isLaidOut && view.height > 0 && at[1] + view.height <= view.rootView.height
}

/** The screen [T] once its view is there (the destination changes before the screen is created). */
internal inline fun <reified T : androidx.fragment.app.Fragment> AppRun.screenOf(): T {
    idleUntil { fragment<T>()?.view != null }
    return fragment<T>()!!
}

/**
 * Opens the top-up from home's served shortcut with [wallet] in the wallet, where the user's own number is offered first
 * (its operator, MCI, is known by its prefix).
 */
internal fun AppRun.openTopUp(wallet: Long) {
    openShortcut("Topup", wallet)
    waitFor(R.id.topUpFragment)
    idleUntil { text(R.id.phoneNumberInput) == MOBILE }
    org.junit.Assert.assertEquals(MOBILE, text(R.id.phoneNumberInput))
}

/** On the top-up: picks the amount at [position] (the last one is the custom amount) and presses buy. */
internal fun AppRun.pickTopUpAmount(position: Int) {
    val amounts = view<androidx.recyclerview.widget.RecyclerView>(R.id.amountRecycler)
    idleUntil { amounts.findViewHolderForAdapterPosition(position) != null }
    tap(amounts.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.content)!!)
    press(view<com.telnorio.ewano.util.view.LoadingButton>(R.id.buyBtn))
}
