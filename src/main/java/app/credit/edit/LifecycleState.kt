package app.credit.edit

/** Whether a screen's view model last saw its screen resumed or paused; None before either. */
enum class LifecycleState {
    None,
    Resume,
    Pause
}
