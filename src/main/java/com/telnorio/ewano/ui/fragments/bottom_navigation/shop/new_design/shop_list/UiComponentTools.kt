package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list

import android.content.Context
import android.widget.Toast

/** The shop list's message over the screen: a toast, long when asked. */
object UiComponentTools {
    fun displayView(context: Context?, message: String?, long: Boolean) {
        if (context != null) Toast.makeText(context, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
