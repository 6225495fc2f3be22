package app.ui.dialog

import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

/**
 * Shared view helpers: a fragment's view binding that lives as long as its view, list scrolling,
 * and the location manager and listener of the running network location request.
 */
object RecyclerViewUtils {
    var locationManager: LocationManager? = null
    var locationListener: LocationListener? = null

    fun <T : Any> viewBinding(fragment: Fragment, bind: (View) -> T): Lazy<T> = fragment.viewBinding(bind)

    fun <T : Any> bindFragment(fragment: Fragment, bind: (View) -> T): Lazy<T> = viewBinding(fragment, bind)

    fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    fun scrollTo(recyclerView: RecyclerView, position: Int) = scrollToPosition(recyclerView, position)
}
