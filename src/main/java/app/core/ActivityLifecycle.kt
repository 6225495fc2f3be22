package app.core

import androidx.lifecycle.Lifecycle
import androidx.activity.ComponentActivity

/** The activity's lifecycle (its registry). */
val ComponentActivity.lifecycleRegistry: Lifecycle get() = lifecycle
