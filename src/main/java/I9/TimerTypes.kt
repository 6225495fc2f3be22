package I9

/** The SDK's names for the timer notification's countdown and its templates. */
typealias CountdownTimer = app.timer.notification.CountdownTimer

typealias TimerTemplateType = app.timer.notification.CountDownType
