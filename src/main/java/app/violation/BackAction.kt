package app.violation

/** A list row's callback by kind (the wallet history rows use kind 19). */
typealias BackAction = CallbackDispatcher
