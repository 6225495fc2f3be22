package com.telnorio.ewano.ui.fragments.car_price

import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow

/** An event of the car price start screen (VehiclePriceViewModel.flowHolder). */
sealed class VehiclePriceHolderType {
    /** The inquiry card's loading look is turned on or off. */
    class SetLoading(val loading: Boolean) : VehiclePriceHolderType()
}

/** Collects the flow, running [block] on each value as its receiver. */
suspend fun <T> Flow<T>.collector(block: T.() -> Unit) = collect { it.block() }

/** The card is dimmed and not clickable while loading; [description] is read out for it. */
fun View.setLoadingGradient(loading: Boolean, isLoading: () -> Boolean, description: String) {
    alpha = if (loading) 0.5f else 1f
    isEnabled = !isLoading()
    contentDescription = description
}

/** Closes the hosting screen as the system back does. */
fun FragmentActivity.finishFragment() = onBackPressedDispatcher.onBackPressed()
