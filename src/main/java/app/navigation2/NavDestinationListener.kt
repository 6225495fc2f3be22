/*
 * Navigation listener that writes each new destination id into an IntRef shared with the activity
 * that created it, so the activity can read the last destination. The home host destination is
 * stored as the home item id instead of its own id.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.helpers.classNameDecapitalized
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import kotlin.jvm.internal.Ref

class NavDestinationListener(
    private val activity: MainActivity,
    private val lastFragmentClicked: Ref.IntRef
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {

        lastFragmentClicked.element = destination.id

        // the part after "/" is the destination's id name
        val fragmentClassName = destination.displayName.split("/")[1]

        // The split above throws IndexOutOfBoundsException when displayName has no "/". The
        // remaining text is compared with each class's classNameDecapitalized value.
        when (fragmentClassName) {

            HomeHostFragment::class.classNameDecapitalized  -> {

                lastFragmentClicked.element = R.id.home
            }

            SplashFragment::class.classNameDecapitalized ->{
            }
        }
    }
}
