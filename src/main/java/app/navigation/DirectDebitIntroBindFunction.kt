/*
 * Creates the intro screen's binding. Each required child of the root is looked up by ID, and a
 * missing one aborts with a NullPointerException that names it. An included layout is turned into
 * its own nested binding. The root is checked to be a ConstraintLayout before the binding is
 * built.
 */
package app.navigation

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.FragmentDirectDebitIntroBinding
import com.telnorio.ewano.databinding.IntroServicesBinding
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

fun DirectDebitIntroBindFunction(
    rootView: View,
): FragmentDirectDebitIntroBinding {
    val view = rootView
    val dismissTv = ViewBindings.findChildViewById(view, R.id.dismissTv) as TextView?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.dismissTv)}")
    // required in the layout, though the binding keeps no reference to it
    ViewBindings.findChildViewById(view, 2131362973) as Guideline?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362973)}")
    // This is looked up as a plain View because it is an included layout; its children are bound
    // separately on the next line.
    val introServicesView = ViewBindings.findChildViewById(view, R.id.introServices) as View?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.introServices)}")
    val introServices = IntroServicesBinding.bind(introServicesView)
    val pagerIndicator = ViewBindings.findChildViewById(view, R.id.pagerIndicator) as ScrollingPagerIndicator?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.pagerIndicator)}")
    val routeInfo = ViewBindings.findChildViewById(view, R.id.routeInfo) as LinearLayout?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.routeInfo)}")
    val saveLocation = ViewBindings.findChildViewById(view, R.id.saveLocation) as TextView?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.saveLocation)}")
    val viewPager = ViewBindings.findChildViewById(view, R.id.viewPager) as ViewPager2?
        ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.viewPager)}")
    // Any other root type throws ClassCastException here; after this line rootView is smart-cast,
    // so it passes straight to the constructor.
    rootView as ConstraintLayout
    // Every lookup has finished by this point, so a binding is never built from a partial set of
    // views.
    return FragmentDirectDebitIntroBinding(
        rootView,
        dismissTv,
        introServices,
        pagerIndicator,
        routeInfo,
        saveLocation,
        viewPager
    )
}
