/*
 * Builds the screen's view binding from an inflated root, but only after checking that every
 * required child view is present. Each child id is looked up in a fixed order, and the id about to
 * be checked is recorded before each lookup. If all lookups succeed, binding is handed to
 * PrileRaManagementBinding.bind; the first lookup that returns null skips every later check and
 * ends in an exception that names that id. The included layout and the content container are bound
 * with their own binding classes on the way.
 */
package app.prilera

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.FullSegmentChartView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import com.telnorio.ewano.databinding.PrileRaManagementBinding
import app.ui.binding.IncludedLayoutBinding
import app.ui.binding.ContainerBinding

import androidx.viewbinding.ViewBindings

/**
 * A stateless singleton used as a function from a root View to its binding, so one instance serves
 * every call.
 */
object PrileRaManagementBinder : (View) -> PrileRaManagementBinding {

    /**
     * p1 is the inflated root, and its descendants are searched for each required id.
     */
    override fun invoke(p1: View): PrileRaManagementBinding {
        // id of the view looked up last, named in the error when it is missing
        var missingId = R.id.btn
        // findChildViewById returns null when no descendant has the id, and that null is what
        // sends control to the throw at the end.
        val button: MaterialButton? = ViewBindings.findChildViewById(p1, R.id.btn)
        if (button != null) {
            // missingId is updated before each lookup, so at the throw it always holds the id that
            // came back null.
            missingId = R.id.appBar
            val appBar: AppBarLayout? = ViewBindings.findChildViewById(p1, R.id.appBar)
            if (appBar != null) {
                missingId = R.id.card_account_status
                val accountStatusCard: MaterialCardView? = ViewBindings.findChildViewById(p1, R.id.card_account_status)
                if (accountStatusCard != null) {
                    // The root must be a ConstraintLayout, but this cast only runs once the first
                    // three views are found, so a root missing btn fails with the missing-view
                    // error instead.
                    val root = p1 as ConstraintLayout
                    missingId = R.id.chart_legend
                    val chartLegend: TextView? = ViewBindings.findChildViewById(p1, R.id.chart_legend)
                    if (chartLegend != null) {
                        missingId = R.id.constant_chart_header
                        val chartHeader: ConstraintLayout? = ViewBindings.findChildViewById(p1, R.id.constant_chart_header)
                        if (chartHeader != null) {
                            missingId = R.id.constant_guide
                            val guide: LinearLayout? = ViewBindings.findChildViewById(p1, R.id.constant_guide)
                            if (guide != null) {
                                missingId = R.id.error_report
                                val errorReport: RecyclerView? = ViewBindings.findChildViewById(p1, R.id.error_report)
                                if (errorReport != null) {
                                    missingId = R.id.include
                                    val include: View? = ViewBindings.findChildViewById(p1, R.id.include)
                                    if (include != null) {
                                        // The included layout is bound by its own binding class as
                                        // soon as it is found, before the checks after it run.
                                        val includeBinding: IncludedLayoutBinding = IncludedLayoutBinding.bind(include)
                                        missingId = R.id.layoutContent
                                        // layoutContent, like include, is only typed as View,
                                        // because it gets its own binding class next.
                                        val layoutContent: View? = ViewBindings.findChildViewById(p1, R.id.layoutContent)
                                        if (layoutContent != null) {
                                            // A ContainerBinding.bind failure is thrown from here
                                            // and is not turned into the missing-view error below.
                                            val contentBinding: ContainerBinding = ContainerBinding.bind(layoutContent)
                                            missingId = R.id.motion_third_branch_title_1
                                            // The two branch titles are checked in numeric order,
                                            // 1 before 2.
                                            val branchTitle1: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_branch_title_1)
                                            if (branchTitle1 != null) {
                                                missingId = R.id.motion_third_branch_title_2
                                                val branchTitle2: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_branch_title_2)
                                                if (branchTitle2 != null) {
                                                    missingId = R.id.motion_third_date
                                                    // The date, document and hand icons are ImageViews,
                                                    // and the day, description and status entries are
                                                    // TextViews.
                                                    val dateIcon: ImageView? = ViewBindings.findChildViewById(p1, R.id.motion_third_date)
                                                    if (dateIcon != null) {
                                                        missingId = R.id.motion_third_day
                                                        val day: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_day)
                                                        if (day != null) {
                                                            missingId = R.id.motion_third_description
                                                            val description: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_description)
                                                            if (description != null) {
                                                                missingId = R.id.motion_third_document
                                                                val documentIcon: ImageView? = ViewBindings.findChildViewById(p1, R.id.motion_third_document)
                                                                if (documentIcon != null) {
                                                                    missingId = R.id.motion_third_hand
                                                                    val handIcon: ImageView? = ViewBindings.findChildViewById(p1, R.id.motion_third_hand)
                                                                    if (handIcon != null) {
                                                                        missingId = R.id.motion_third_status
                                                                        val status: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_status)
                                                                        if (status != null) {
                                                                            missingId = R.id.motion_third_status_container
                                                                            // Both status containers must exist, the first
                                                                            // checked before the second.
                                                                            val statusContainer: MaterialCardView? = ViewBindings.findChildViewById(p1, R.id.motion_third_status_container)
                                                                            if (statusContainer != null) {
                                                                                missingId = R.id.motion_third_status_container_2
                                                                                val statusContainer2: MaterialCardView? = ViewBindings.findChildViewById(p1, R.id.motion_third_status_container_2)
                                                                                if (statusContainer2 != null) {
                                                                                    missingId = R.id.motion_third_status_icon_1
                                                                                    // Icon 1 and texts 1 and 2 belong to the status
                                                                                    // area; there is no icon 2 in the checked set.
                                                                                    val statusIcon1: ImageView? = ViewBindings.findChildViewById(p1, R.id.motion_third_status_icon_1)
                                                                                    if (statusIcon1 != null) {
                                                                                        missingId = R.id.motion_third_status_text_1
                                                                                        val statusText1: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_status_text_1)
                                                                                        if (statusText1 != null) {
                                                                                            missingId = R.id.motion_third_status_text_2
                                                                                            val statusText2: TextView? = ViewBindings.findChildViewById(p1, R.id.motion_third_status_text_2)
                                                                                            if (statusText2 != null) {
                                                                                                missingId = R.id.segment_chart_bar
                                                                                                // The segment chart is a custom
                                                                                                // FullSegmentChartView, so a layout holding a
                                                                                                // different view type under this id does not match
                                                                                                // this declaration.
                                                                                                val segmentChart: FullSegmentChartView? = ViewBindings.findChildViewById(p1, R.id.segment_chart_bar)
                                                                                                if (segmentChart != null) {
                                                                                                    missingId = R.id.stages_container
                                                                                                    // stages_container is a card, like the status
                                                                                                    // containers.
                                                                                                    val stagesContainer: MaterialCardView? = ViewBindings.findChildViewById(p1, R.id.stages_container)
                                                                                                    if (stagesContainer != null) {
                                                                                                        missingId = R.id.title_segment_chart
                                                                                                        val segmentChartTitle: TextView? = ViewBindings.findChildViewById(p1, R.id.title_segment_chart)
                                                                                                        if (segmentChartTitle != null) {
                                                                                                            missingId = R.id.values_report
                                                                                                            // values_report is the last required view;
                                                                                                            // error_report, the other RecyclerView, was checked
                                                                                                            // much earlier.
                                                                                                            val valuesReport: RecyclerView? = ViewBindings.findChildViewById(p1, R.id.values_report)
                                                                                                            if (valuesReport != null) {
                                                                                                                // The only normal exit, reached only when every
                                                                                                                // nested lookup above returned non-null.
                                                                                                                return PrileRaManagementBinding.bind(p1)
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package, type and entry of the id. For example, if btn and
        // appBar are found but card_account_status is not, the name of card_account_status goes
        // into the message.
        val resourceName = p1.resources.getResourceName(missingId)
        // NullPointerException is the type thrown for any missing view, and callers see the
        // resource name in its message.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
