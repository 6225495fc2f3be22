/*
 * Builds FragmentCreditIntroBaseBinding from a root View by finding each required child by ID in a
 * fixed order and stopping at the first one absent. The single shared INSTANCE serves as a plain
 * View-to-binding function. Each lookup sits inside the previous one's success branch, so a
 * missing view stores its ID in missingId and control falls through to the one throw at the end,
 * which reports that ID's resource name. The guideline is only checked for presence, and the
 * included layout is bound through IncludedLayoutBinding.bindCardView.
 */
package app.ui.bindings

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FragmentCreditIntroBaseBinding
import app.ui.binding.IncludedLayoutBinding
import com.telnorio.ewano.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

internal class CreditIntroBaseBinder private constructor() : Function1<View, FragmentCreditIntroBaseBinding> {
  companion object {
    /**
     * One instance suffices because invoke keeps nothing in fields.
     */
    internal val INSTANCE = CreditIntroBaseBinder()
  }

  override fun invoke(view: View): FragmentCreditIntroBaseBinding  {
    // Stays zero only on the success path, which returns before the throw; every failing branch
    // stores the ID it could not find.
    var missingId = 0
    val dismissTv = view.findViewById<TextView>(2131362754)
      if (dismissTv == null) {
        missingId = 2131362754
      }

      if (dismissTv != null) {
        // The guideline must exist, but it is not kept in the binding.
        if (view.findViewById<Guideline>(R.id.guideline3) == null) {
          missingId = R.id.guideline3
        } else {
          val includedView = view.findViewById<View>(R.id.include)
          if (includedView == null) {
            missingId = R.id.include
          } else {
            // The included layout is bound as soon as its root is found, before the indicator and
            // later views are looked up.
            val included_layout = IncludedLayoutBinding.bindCardView(includedView)

            val indicator = view.findViewById<ScrollingPagerIndicator>(R.id.indicator)
            if (indicator == null) {
              missingId = R.id.indicator
            } else {
              val linearLayout5 = view.findViewById<LinearLayout>(R.id.linearLayout5)
              if (linearLayout5 == null) {
                missingId = R.id.linearLayout5
              } else {
                val actionTv = view.findViewById<TextView>(2131363459)
                if (actionTv == null) {
                  missingId = 2131363459
                } else {
                  val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
                  if (viewPager == null) {
                    missingId = R.id.viewPager
                  } else {
                    // the root must be a ConstraintLayout
                    view as ConstraintLayout
                    // The cast just above makes a root that is not a ConstraintLayout fail with
                    // ClassCastException; the root itself is not passed to the binding.
                    return FragmentCreditIntroBaseBinding(
                      dismissTv,
                      included_layout,
                      indicator,
                      linearLayout5,
                      actionTv,
                      viewPager,
                    )
                  }
                }
              }
            }
          }
        }
      }
    // Reached only after a lookup failed, so missingId names the first absent view, and the
    // failure surfaces as NullPointerException.
    val resourceName = view.resources.getResourceName(missingId);
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }
}
