package app.dimens

import android.content.Context

/** Side of a badge in highlight mode (a plain dot), and its margins in a toolbar menu: 8dp in pixels. */
fun Context.highlightBadgeSize(): Int = (8 * resources.displayMetrics.density + 0.5f).toInt()
