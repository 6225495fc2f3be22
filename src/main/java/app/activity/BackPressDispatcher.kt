package app.activity

typealias BackPressDispatcher = androidx.activity.OnBackPressedDispatcher
