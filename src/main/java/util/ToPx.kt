package util

import android.content.Context
import common.doubleMargin

/** The violation list margin ([doubleMargin]) in pixels for [context]'s display. */
fun toPx(context: Context): Float = context.doubleMargin
