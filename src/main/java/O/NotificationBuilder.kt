package O

/** The SDK's name for the notification builder. */
typealias NotificationBuilder = app.ui.base.NotificationBuilder
