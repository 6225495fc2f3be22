/*
 * Checks that an inflated service-bill screen contains every required child view, then builds a
 * FragmentServiceBillBinding for it. invoke looks up one id at a time in a nested chain, so the
 * search stops at the first view that is missing. Before each lookup, i is set to the id being
 * sought, so the exception at the end reports exactly that view. The views at header_layout and
 * nf_default are included layouts and are bound with their own binding classes during the check.
 * The companion keeps one shared instance that callers can pass wherever a (View) -> binding
 * function is expected.
 */
package app.bill2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.telnorio.ewano.R
import com.telnorio.ewano.util.view.BillNumberInput
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.telnorio.ewano.databinding.LayoutEmptyBinding
import com.telnorio.ewano.databinding.LayoutServiceBillHeaderBinding
import com.telnorio.ewano.databinding.FragmentServiceBillBinding
import androidx.viewbinding.ViewBindings

 /**
  * Acts as a plain function from a root View to its binding, so it can be handed to code that
  * takes a view-to-binding function.
  */
 class FragmentServiceBillBinder : (View) -> FragmentServiceBillBinding {
    /**
     * Gets its result only after every lookup succeeds. Each lookup is guarded by a null check,
     * and the single throw after the chain handles every failure.
     */
    override fun invoke(p1: View): FragmentServiceBillBinding {
        // Starting with app_bar means that if the first lookup fails, i already names the view
        // that was missing.
        var i = R.id.app_bar
        // findChildViewById searches the root's descendants. The nullable cast turns a missing
        // view into null, but a view of a different class still throws ClassCastException.
        val appBar = ViewBindings.findChildViewById(p1, R.id.app_bar) as AppBarLayout?
        if (appBar != null) {
            i = R.id.btn_inquiry
            val btnInquiry = ViewBindings.findChildViewById(p1, R.id.btn_inquiry) as LoadingButton?
            if (btnInquiry != null) {
                i = R.id.clear_search
                val clearSearch = ViewBindings.findChildViewById(p1, R.id.clear_search) as MaterialButton?
                if (clearSearch != null) {
                    i = R.id.divider
                    val divider = ViewBindings.findChildViewById(p1, R.id.divider) as MaterialDivider?
                    if (divider != null) {
                        i = R.id.et_bill_number
                        val billNumber = ViewBindings.findChildViewById(p1, R.id.et_bill_number) as BillNumberInput?
                        if (billNumber != null) {
                            i = R.id.header_layout
                            // Fetched as a plain View because the included header is bound through
                            // its own binding class on the next line.
                            val headerLayout = ViewBindings.findChildViewById<View>(p1, R.id.header_layout)
                            if (headerLayout != null) {
                                // Binding the include here also runs that binding's own
                                // required-view checks, so a header missing its children fails at
                                // this point.
                                val headerBinding = LayoutServiceBillHeaderBinding.bind(headerLayout)
                                i = R.id.iv_scanner
                                val ivScanner = ViewBindings.findChildViewById(p1, R.id.iv_scanner) as ImageView?
                                if (ivScanner != null) {
                                    i = R.id.lottie_loading
                                    val lottieLoading =
                                        ViewBindings.findChildViewById(p1, R.id.lottie_loading) as LottieAnimationView?
                                    if (lottieLoading != null) {
                                        i = R.id.lottie_search_result_layout
                                        val lottieSearchResultLayout =
                                            ViewBindings.findChildViewById(p1, R.id.lottie_search_result_layout) as ConstraintLayout?
                                        if (lottieSearchResultLayout != null) {
                                            i = R.id.lottie_search_result
                                            val lottieSearchResult =
                                                ViewBindings.findChildViewById(p1, R.id.lottie_search_result) as LottieAnimationView?
                                            if (lottieSearchResult != null) {
                                                i = R.id.nf_default
                                                val defaultNotFound =
                                                    ViewBindings.findChildViewById<View>(p1, R.id.nf_default)
                                                if (defaultNotFound != null) {
                                                    // The empty-state include at nf_default is checked
                                                    // the same way, through LayoutEmptyBinding.
                                                    val notFoundLayoutBinding =
                                                        LayoutEmptyBinding.bind(defaultNotFound)
                                                    i = R.id.rv_bills
                                                    val rvBills = ViewBindings.findChildViewById(
                                                        p1, R.id.rv_bills
                                                    ) as RecyclerView?
                                                    if (rvBills != null) {
                                                        i = R.id.scroll_view
                                                        val scrollView =
                                                            ViewBindings.findChildViewById(p1, R.id.scroll_view) as NestedScrollView?
                                                        if (scrollView != null) {
                                                            i = R.id.search_card
                                                            val searchCard =
                                                                ViewBindings.findChildViewById(
                                                                    p1, R.id.search_card
                                                                ) as ConstraintLayout?
                                                            if (searchCard != null) {
                                                                i = R.id.title_toolbar
                                                                val titleToolbar =
                                                                    ViewBindings.findChildViewById(p1, R.id.title_toolbar) as TextView?
                                                                if (titleToolbar != null) {
                                                                    i = R.id.tv0
                                                                    val tv0 =
                                                                        ViewBindings.findChildViewById(p1, R.id.tv0) as TextView?
                                                                    if (tv0 != null) {
                                                                        i = R.id.tv_result_title
                                                                        val tvResultTitle =
                                                                            ViewBindings.findChildViewById(
                                                                                p1, R.id.tv_result_title
                                                                            ) as TextView?
                                                                        if (tvResultTitle != null) {
                                                                            // The root must be a CoordinatorLayout
                                                                            p1 as CoordinatorLayout
                                                                            // Divider, scanner icon, search result layout,
                                                                            // search card and the tv0 text are checked above but
                                                                            // are not stored in the binding.
                                                                            // The generated binding also holds the views the screen reads besides these.
                                                                            return FragmentServiceBillBinding.bind(p1)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // "package:id/name" form, so a missing rv_bills is reported with i equal to R.id.rv_bills
        // and a message ending in ":id/rv_bills".
        throw NullPointerException("Missing required view with ID: ".plus(p1.getResources().getResourceName(i)))
    }

    /**
     * The binder holds no state, so a single shared instance is enough.
     */
    companion object {
        val INSTANCE = FragmentServiceBillBinder()
    }
}
