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
object g_2 {
    /** Icon of the card transfer shortcut. */
    @JvmStatic
    fun e(context: Context): Icon = Icon.createWithResource(context, R.drawable.shortcut_card_transfer)

    /** Icon of the top-up shortcut. */
    @JvmStatic
    fun v(context: Context): Icon = Icon.createWithResource(context, R.drawable.shortcut_top_up)

    /** Icon of the internet packages shortcut. */
    @JvmStatic
    fun x(context: Context): Icon = Icon.createWithResource(context, R.drawable.shortcut_packages)

    /** The context's window manager. */
    @JvmStatic
    fun w(context: Context): Any? = context.getSystemService(WindowManager::class.java)
}
