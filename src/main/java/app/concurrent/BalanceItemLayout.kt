/*
 * Exposes a BalanceItemView's title as a read-only label string, read afresh on each access.
 */
package app.concurrent

import com.telnorio.ewano.ui.view.BalanceItemView

val BalanceItemView.label: String get() = title
