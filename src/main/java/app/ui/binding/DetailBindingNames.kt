package app.ui.binding

import android.view.View
import android.widget.TextView

// The bank card row's views under the names the destination-card list (ui.adapters.MultiTypeAdapter kind 0) reads,
// by the row layout's id order (bank logo, mark, more button, title, nickname frame, bank name, number, extra, expiry, nickname).
val DetailBinding.bankLogo: View get() = dividerView
val DetailBinding.extraIcon: View get() = imageView
val DetailBinding.btnMore: View get() = secondImageView
val DetailBinding.nickNameContainer: View get() = badgeView
val DetailBinding.bankNameText: TextView get() = subtitleText
val DetailBinding.cardNumberText: TextView get() = valueText
val DetailBinding.extraView: View get() = statusText
val DetailBinding.extraText: TextView get() = footerText
val DetailBinding.nickNameText: TextView get() = iconView as TextView
