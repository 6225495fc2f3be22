package com.telnorio.ewano.ui.more

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnorio.ewano.AppRun
import com.telnorio.ewano.R

/** Opens the More tab from the bottom navigation, as a user does. */
fun AppRun.openMore() {
    view<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.more_host
    waitFor(R.id.moreHostFragment)
}

/** The view [id] of the screen just opened, once it is shown. */
fun <T : View> AppRun.shown(id: Int): T {
    idleUntil { activity.findViewById<View>(id)?.isAttachedToWindow == true }
    return view(id)
}

/** The More menu's rows' titles, as shown. */
fun AppRun.moreTitles(): List<String> = texts(activity.window.decorView).filter { it.id == R.id.moreItemTitle }.map { it.text.toString() }

/** Taps the More menu row titled by [title]. */
fun AppRun.tapMore(title: Int) {
    idleUntil { moreTitles().contains(app.getString(title)) }
    tap(texts(activity.window.decorView).first { it.id == R.id.moreItemTitle && it.text == app.getString(title) }.parent as View)
}

fun texts(view: View): List<TextView> = when (view) {
    is TextView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Whether the app's message bar (SnackbarHelper's) shows [text]. */
fun AppRun.messageShown(text: Int): Boolean = idleUntil { texts(activity.window.decorView).any { it.id == R.id.singleTextView && it.text == app.getString(text) } }
