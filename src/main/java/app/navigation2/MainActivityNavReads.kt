package app.navigation2

import com.telnorio.ewano.ui.activity.MainActivity

// The activity's navigation state read under the names NavActionLambda uses.
val MainActivity.navigationState: Any get() = navController.visibleEntries.value
val MainActivity.backStackEntry: Any get() = navController.getBackStackEntry(navController.graph.id)
val MainActivity.startDestination: Any get() = navController.graph.startDestinationId
