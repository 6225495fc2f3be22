package com.telnorio.ewano.ui.car

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.PaymentConfirmBottomSheet
import com.telnorio.ewano.util.view.LoadingButton
import standin.addPlate
import standin.wallet

/** The car screens' common steps: the home shortcut to a car service, and the screens and sheets on top. */

/** A wallet holding [balance] to pay from and one plate [number]: the plates screen from home, its row shown; the plate's id and the list. */
internal fun AppRun.openPlates(balance: Long, number: String): Pair<String, RecyclerView> {
    backend.wallet("09121234567", balance)
    val plateId = backend.addPlate("09121234567", number, "Family car", "0012345679")
    openFromHome("draviRex", "Traffic fines")
    waitFor(R.id.draviRexFragment)
    val plates = shown<RecyclerView>(R.id.recyclerView)
    idleUntil { plates.childCount == 1 }
    return plateId to plates
}

/** Opens the service [code] from its home shortcut (titled [title]). */
internal fun AppRun.openFromHome(code: String, title: String) {
    // The home shows the first four shortcuts of the config: the service's comes first.
    val before = config
    config = {
        before?.invoke(it)
        val home = it.getAsJsonObject("pages").getAsJsonObject("home")
        val shortcuts = JsonArray().apply { add(JsonParser.parseString("""{"title":"$title","code":"$code","activeImageUrl":"","inactiveImageUrl":""}""")) }
        shortcuts.addAll(home.getAsJsonArray("shortcuts"))
        home.add("shortcuts", shortcuts)
    }
    loggedIn()
    val grid = view<RecyclerView>(R.id.gridList)
    idleUntil { rows(grid).any { texts(it).contains(title) } }
    tap(rows(grid).first { texts(it).contains(title) }.findViewById<View>(R.id.parent)!!)
}

internal fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

internal fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** The screen on top of the navigation host. */
internal fun AppRun.screen(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

/** The sheet or dialog of type [T] that the screen on top shows, once it is there. */
internal inline fun <reified T : DialogFragment> AppRun.sheet(): T {
    idleUntil { screen().childFragmentManager.fragments.any { it is T && it.view != null } }
    return screen().childFragmentManager.fragments.first { it is T } as T
}

/** The view [id] of the screen on top, once that screen shows it. */
internal fun <T : View> AppRun.shown(id: Int): T {
    idleUntil { activity.findViewById<View>(id)?.isShown == true }
    return view(id)
}

/** A tap on a loading button, once its click action is in place (it takes 300 ms after the screen sets it). */
internal fun AppRun.press(button: LoadingButton) {
    idleUntil { button.isClickable && button.binding.primaryButton.isEnabled && button.binding.primaryButton.hasOnClickListeners() }
    button.binding.primaryButton.performClick()
}

/** A wallet holding [balance] that pays the service [code]'s wage (the served config's); the service opened from home on its [screen]. */
internal fun AppRun.openPaidService(code: String, title: String, balance: Long, screen: Int) {
    backend.wallet("09121234567", balance)
    openFromHome(code, title)
    waitFor(screen)
}

/** On the payment screen: the wallet (listed once it is there) pays, confirmed in the confirm sheet. */
internal fun AppRun.payWithWallet() {
    waitFor(R.id.paymentFragment)
    val wallets = shown<RecyclerView>(R.id.balanceRecyclerView)
    idleUntil { wallets.childCount == 1 }
    tap(view(R.id.actionText))
    idleUntil { fragment<PaymentConfirmBottomSheet>()?.view != null }
    tap(fragment<PaymentConfirmBottomSheet>()!!.requireView().findViewById(R.id.rootLayout)!!)
}
