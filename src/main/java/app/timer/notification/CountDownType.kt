package app.timer.notification

import sdk.main.core.R

/** The timer notification's templates, each with its layout. */
enum class CountDownType {
    STANDARD,
    PROGRESS_BAR;

    fun getLayoutResId(): Int = when (this) {
        STANDARD -> R.layout.layout_timer_standard
        PROGRESS_BAR -> R.layout.layout_timer_progress_bar
    }
}
