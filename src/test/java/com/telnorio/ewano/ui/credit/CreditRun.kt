package com.telnorio.ewano.ui.credit

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.R
import standin.giveCloseCredit
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Logs in as [mobile] and opens the balance banner of the home card titled [title], as a tap on the card does. */
internal fun AppRun.openBalanceBanner(mobile: String, title: String) {
    loggedIn(mobile)
    tapHomeCard(title)
    waitFor(R.id.balanceBannerFragment)
}

/** Taps the home screen's balance card titled [title] once it shows. */
internal fun AppRun.tapHomeCard(title: String) {
    val list = view<RecyclerView>(R.id.balancesList)
    var card: View? = null
    idleUntil {
        list.measure(2000, 1000); list.layout(0, 0, 2000, 1000)
        card = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.titleTv)?.text?.toString() == title }
        card != null
    }
    tap(card!!.findViewById<View>(R.id.cardItem)!!)
}

/**
 * Gives [mobile] a close credit (CC_AUTHORIZED: not yet activated, unless [setUp] says otherwise); logs in and opens its
 * balance banner (the served config's CC home card), whose entrance check (served natively) then leads on.
 */
internal fun AppRun.openCloseCredit(mobile: String, setUp: standin.CloseCredit.() -> Unit = {}): standin.CloseCredit {
    val credit = backend.giveCloseCredit(mobile).apply(setUp)
    openBalanceBanner(mobile, "Close credit")
    return credit
}

/** The user comes back from another app (a bank's page) by [link]: the activity pauses, receives the link and resumes. */
internal fun AppRun.returnByLink(link: String) {
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    instrumentation.callActivityOnPause(activity)
    instrumentation.callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    ReflectionHelpers.callInstanceMethod<Any>(activity, "performResume",
        ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "returned"))
}
