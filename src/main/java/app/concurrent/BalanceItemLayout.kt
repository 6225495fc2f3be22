package app.concurrent

import com.telnorio.ewano.ui.view.BalanceItemView as BalanceItem

/** The balance item view whose cards TaskRunnable kind 22 lays out (its label is the item's title). */
typealias BalanceItemView = BalanceItem

val BalanceItemView.label: String get() = title
