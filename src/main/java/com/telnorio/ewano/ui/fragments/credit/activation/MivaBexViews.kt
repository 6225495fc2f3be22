package com.telnorio.ewano.ui.fragments.credit.activation

import android.view.ViewGroup
import android.widget.TextView
import android.widget.ScrollView
import androidx.core.view.children
import com.google.android.material.card.MaterialCardView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.util.getMoneyFormat

/** Drops the focus a child of the screen holds (the keyboard's field, for example). */
fun ViewGroup.clearChildrenFocus() {
    focusedChild?.clearFocus()
}

/** Whether the screen's scroll view stretches its content to fill the viewport. */
var ViewGroup.isFillViewport: Boolean
    get() = children.filterIsInstance<ScrollView>().first().isFillViewport
    set(value) {
        children.filterIsInstance<ScrollView>().first().isFillViewport = value
    }

/** The amount in money format (thousands grouped). */
fun Long.toCurrency(): String = toString().getMoneyFormat()

/** Shows [value] as the credit card's amount. */
fun MaterialCardView.setValue(value: String) {
    requireViewById<TextView>(R.id.cardCreditValue).text = value
}
