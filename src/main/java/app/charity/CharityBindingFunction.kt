/*
 * Turns an inflated charity screen root into a FragmentCharityBinding, but first checks that its
 * required child views exist. invoke looks them up one at a time in a fixed order, and each step
 * runs only if the step before found its view. Along the way it also binds the nested empty-state
 * and loader layouts. On success it hands the root to the generated bind; on the first miss it
 * throws an error naming that view.
 */
package app.charity

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.LayoutLoadingViewBinding
import com.telnorio.ewano.databinding.FragmentCharityBinding
import com.telnorio.ewano.databinding.LayoutEmptyBinding
import com.telnorio.ewano.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

public class CharityBindingFunction : (View) -> FragmentCharityBinding {
    override fun invoke(root: View): FragmentCharityBinding {
      // id always holds the id looked up last, so after a failed lookup it names exactly the
      // missing view; for example, a null categoryRv leaves id at R.id.categoryRv.
      var id = R.id.appBarLayout
      val appBarLayout = root.findViewById<AppBarLayout>(id)
      if (appBarLayout != null) {
        id = R.id.categoryRv
        val categoryRv = root.findViewById<RecyclerView>(id)
        if (categoryRv != null) {
          id = 2131362363
          val textView = root.findViewById<TextView>(id)
          if (textView != null) {
            id = R.id.charitiesRv
            val charitiesRv = root.findViewById<RecyclerView>(id)
            if (charitiesRv != null) {
              id = R.id.collapsingToolbar
              val collapsingToolbar = root.findViewById<CollapsingToolbarLayout>(id)
              if (collapsingToolbar != null) {
                id = R.id.emptyState
                val emptyState = root.findViewById<View>(id)
                if (emptyState != null) {
                  val binding = LayoutEmptyBinding.bind(emptyState)
                  id = R.id.loader
                  val loader = root.findViewById<View>(id)
                  if (loader != null) {
                    val binding_1 = LayoutLoadingViewBinding.bind(loader)
                    id = R.id.nsv
                    val nsv = root.findViewById<NestedScrollView>(id)
                    if (nsv != null) {
                      // The root must itself be a CoordinatorLayout; any other root type makes
                      // this cast throw ClassCastException instead of the missing-view error.
                      val swipeRefresh = root as CoordinatorLayout
                      // The generated binding also holds the views the screen reads besides these.
                      return FragmentCharityBinding.bind(swipeRefresh)
                    }
                  }
                }
              }
            }
          }
        }
      }
      // getResourceName turns the numeric id into its full resource name for the message.
      val missingId = root.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

    public companion object {
      /**
       * invoke keeps no state, so one instance serves every call.
       */
      public val BINDER: (View) -> FragmentCharityBinding = CharityBindingFunction()
    }
}
