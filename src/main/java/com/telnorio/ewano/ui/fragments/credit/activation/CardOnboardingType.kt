package com.telnorio.ewano.ui.fragments.credit.activation

/** Where the credit inquiry of the login flow is opened from (its "source" argument). */
enum class CardOnboardingType {
    ACTIVATING;

    val value: String get() = name
}
