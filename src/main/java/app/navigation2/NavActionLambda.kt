/*
 * Wraps one of five activity actions as a no-argument function, picked by id: tint the system
 * bars, pop the back stack, or read navigation state, back stack entry or start destination.
 */
package app.navigation2

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity

class NavActionLambda(
    val activity: MainActivity, val id: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (id) {
            0 -> activity.updateSystemBars(
                background = R.color.bg_tertiary, value = true, activity.isDarkTheme()
            )

            1 -> {
                activity.navController.popBackStack()
                // Unit replaces the Boolean that popBackStack returns.
                Unit
            }

            2 -> activity.navigationState  // uses getNavigationState()
            3 -> activity.backStackEntry  // uses getBackStackEntry()
            else -> activity.startDestination
        }
    }
}
