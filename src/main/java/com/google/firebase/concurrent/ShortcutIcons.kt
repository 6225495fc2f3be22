package com.google.firebase.concurrent

import android.content.Context
import android.graphics.drawable.Icon
import android.view.WindowManager
import androidx.annotation.RequiresApi
import com.telnorio.ewano.R

/**
 * App helpers that the shrinker moved into this package: the icons of the main activity's app
 * shortcuts, and the window service lookup.
 */
@RequiresApi(23)
object ShortcutIcons {
    /** Icon of the card transfer shortcut. */
    @JvmStatic
    fun cardTransfer(context: Context): Icon = Icon.createWithResource(context, R.drawable.shortcut_card_transfer)

    /** Icon of the top-up shortcut. */
    @JvmStatic
    fun topUp(context: Context): Icon = Icon.createWithResource(context, R.drawable.shortcut_top_up)

    /** Icon of the internet packages shortcut. */
    @JvmStatic
    fun packages(context: Context): Icon = Icon.createWithResource(context, R.drawable.shortcut_packages)

    /** The context's window manager. */
    @JvmStatic
    fun windowManager(context: Context): Any? = context.getSystemService(WindowManager::class.java)
}
