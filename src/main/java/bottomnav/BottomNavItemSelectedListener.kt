package bottomnav

import android.view.MenuItem
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import com.telnorio.ewano.ui.activity.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Bottom bar listener of the main activity: a tab other than the current one navigates to the
 * destination of the item's id with the shared options and becomes the current tab.
 */
class BottomNavItemSelectedListener(
    private val activity: MainActivity,
    private val currentItem: Ref.IntRef,
    private val navOptions: Ref.ObjectRef<NavOptions>
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == currentItem.element) return true
        currentItem.element = item.itemId
        activity.navController.navigate(item.itemId, null, navOptions.element)
        return true
    }
}
