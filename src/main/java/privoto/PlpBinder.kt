/*
 * Builds the list-screen binding from an already inflated view by looking up each child by its
 * numeric id, and fails fast with a NullPointerException naming the missing resource. Two lookups
 * act only as presence checks and are not passed on. The empty and error children are wrapped in
 * their own nested bindings before the root is cast and everything goes to the binding
 * constructor. A shared instance is kept in the companion.
 */
package privoto

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.FragmentPrivoToPlpBinding
import com.telnorio.ewano.databinding.LayoutEmptyBinding
import com.telnorio.ewano.databinding.LayoutErrorBinding
import com.google.android.material.chip.ChipGroup

class PlpBinder : (View) -> FragmentPrivoToPlpBinding {
        override fun invoke(view: View): FragmentPrivoToPlpBinding {
            // Every lookup follows one pattern: find by id, and only if that returns null resolve
            // the id's resource name, just to build the error message.
            val id = 2131362470
            val categories = view.findViewById<ChipGroup>(id)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
            val id2 = 2131362815
            val categoryLayout = view.findViewById<LinearLayout>(id2)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id2)))
            val id3 = 2131362980
            val emptyView = view.findViewById<View>(id3)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id3)))
            // The empty-state child is passed on as a nested binding, not as a plain view, and the
            // error child below is handled the same way.
            val emptyBinding = LayoutEmptyBinding.bind(emptyView)
            val id4 = 2131363019
            // The result is discarded: this scroll view must exist, but the binding constructor
            // never receives it.
            view.findViewById<HorizontalScrollView>(id4)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id4)))
            val id5 = 2131363264
            val errorView = view.findViewById<View>(id5)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id5)))
            val errorBinding = LayoutErrorBinding.bind(errorView)
            val id6 = 2131363740
            val headerView = view.findViewById<RecyclerView>(id6)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id6)))
            val id7 = 2131364309
            // Also a presence-only check; the text view is not stored anywhere.
            view.findViewById<TextView>(id7)
                ?:
                    throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id7)))
            // The passed view is itself the root and must be a ConstraintLayout, or this cast
            // throws ClassCastException.
            val rootView = view as ConstraintLayout
            return FragmentPrivoToPlpBinding(rootView, categories, categoryLayout, emptyBinding, errorBinding, headerView)
        }

        companion object {
            /**
             * The binder holds no state, so one instance can serve every caller.
             */
            val binder = PlpBinder()
        }
    }
