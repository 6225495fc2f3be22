package com.telnorio.ewano.ui.credit

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.R

/** Logs in as [mobile] and opens the balance banner of the home card titled [title], as a tap on the card does. */
internal fun AppRun.openBalanceBanner(mobile: String, title: String) {
    loggedIn(mobile)
    val list = view<RecyclerView>(R.id.balancesList)
    var card: View? = null
    idleUntil {
        list.measure(2000, 1000); list.layout(0, 0, 2000, 1000)
        card = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.titleTv)?.text?.toString() == title }
        card != null
    }
    tap(card!!.findViewById<View>(R.id.cardItem)!!)
    waitFor(R.id.balanceBannerFragment)
}
