/*
 * Builds the screen's FragmentPrivoToBinding from an inflated root view, after first checking that
 * the layout holds every view the screen needs. Each required id is looked up beneath the root
 * with ViewBindings.findChildViewById, and the first one missing stops the build with a
 * NullPointerException that names that id's resource. A layout edit that drops or renames one of
 * these views therefore fails here with a readable message. The two included layouts are bound
 * through their own binding classes, and the root must be a CoordinatorLayout before the generated
 * bind is called.
 */
package privoto

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.LayoutEmptyBinding
import com.telnorio.ewano.databinding.FragmentPrivoToBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * As an object that is a function from View to binding, it can be passed wherever such a factory
 * is expected, and it keeps no state between calls.
 */
object PrivoToBinder : (View) -> FragmentPrivoToBinding {
    /**
     * The checks run one after another in a fixed order, so when several views are missing only
     * the first one reached is reported.
     */
    override fun invoke(view: View): FragmentPrivoToBinding {
        val id_appBarLayout = R.id.appBarLayout
        val appBarLayout =
            ViewBindings.findChildViewById<AppBarLayout?>(view, id_appBarLayout) ?: run {
                // getResourceName turns the numeric id into its full package:type/name form, so
                // the message names the missing view instead of a raw number.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_appBarLayout
                        )
                    )
                )
            }
        val id_collapsingToolbarLayout = R.id.collapsingToolbarLayout
        // Only the presence of this view is checked; the view that is found is not kept.
        ViewBindings.findChildViewById<CollapsingToolbarLayout?>(
            view,
            id_collapsingToolbarLayout
        )
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_collapsingToolbarLayout
                        )
                    )
                )
            }
        val id_includeToolbar = R.id.includeToolbar
        val viewincludeToolbar = ViewBindings.findChildViewById<View?>(view, id_includeToolbar)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_includeToolbar
                        )
                    )
                )
            }
        // The include's root is bound through LayoutHeaderBinding, so the header's own child views
        // are looked up as well.
        val bindincludeToolbar = LayoutHeaderBinding.bind(viewincludeToolbar)
        val id_ivPrivoTo = R.id.ivPrivoTo
        ViewBindings.findChildViewById<ImageView?>(view, id_ivPrivoTo)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_ivPrivoTo
                        )
                    )
                )
            }
        val id_layUserAction = R.id.layUserAction
        val viewlayUserAction = ViewBindings.findChildViewById<View?>(view, id_layUserAction)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_layUserAction
                        )
                    )
                )
            }
        // The included user-action layout is bound through LayoutEmptyBinding in the same way as
        // the header.
        val binddTestinglayUserAction = LayoutEmptyBinding.bind(viewlayUserAction)
        val id_recyclerViewPrivoTo = R.id.recyclerViewPrivoTo
        // The list, like the app bar and scroll view, is found and held in a local, and it is
        // still checked for presence like the others.
        val recyclerViewPrivoTo =
            ViewBindings.findChildViewById<RecyclerView?>(view, id_recyclerViewPrivoTo)
                ?: run {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                id_recyclerViewPrivoTo
                            )
                        )
                    )
                }
        val id_scrollView = R.id.scrollView
        val scrollView = ViewBindings.findChildViewById<NestedScrollView?>(view, id_scrollView)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_scrollView
                        )
                    )
                )
            }
        val id_tvEmpty = R.id.tvEmpty
        ViewBindings.findChildViewById<TextView?>(view, id_tvEmpty)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_tvEmpty
                        )
                    )
                )
            }
        // tvTitle is the last check; reaching the cast below means every listed id was found.
        val id_tvTitle = R.id.tvTitle
        ViewBindings.findChildViewById<TextView?>(view, id_tvTitle)
            ?: run {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id_tvTitle
                        )
                    )
                )
            }
        // The root view must be the coordinator layout
        view as CoordinatorLayout
        // The generated binding also holds the views the screen reads besides these.
        return FragmentPrivoToBinding.bind(view)
    }
}
