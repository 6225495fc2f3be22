package app.core

import androidx.lifecycle.Lifecycle

typealias LifecycleActivity = androidx.activity.ComponentActivity

/** The activity's lifecycle (its registry). */
val LifecycleActivity.lifecycleRegistry: Lifecycle get() = lifecycle
