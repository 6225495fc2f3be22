/*
 * Builds a SecuritySettingBinding from an inflated root by finding each required child by resource
 * ID and throwing on the first one that is absent. The object is itself a function from View to
 * binding, so it can be passed wherever such a factory is expected. Lookups run in a fixed order,
 * the header view is wrapped through HeaderBinding.bind, and the result holds only the header
 * binding and the two row layouts.
 */
package app.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HeaderBinding
import app.ui.binding.SecuritySettingBinding

object SecuritySettingBinder : (View) -> SecuritySettingBinding {

    // Every required child is looked up in turn; the first missing one fails with its resource name
    override fun invoke(view: View): SecuritySettingBinding {
        val header: HeaderBinding
        val firstRow: ConstraintLayout
        val secondRow: ConstraintLayout
        // The raw resource integer is used for the lookup; getResourceName turns it into a
        // readable name only inside the failure branch.
        val headerId: Int = 2131362980
        // findViewById searches the root and its descendants and returns null when nothing
        // matches, which the elvis turns into a NullPointerException naming the resource.
        val headerView: View = view.findViewById<View>(headerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        headerId
                    )
                )
            )
        header = HeaderBinding.bind(headerView)
        // Like every lookup here, a missing text or icon throws at once, so no later lookup runs
        // and no binding is returned.
        val firstTextId: Int = 2131363527
        val firstText: TextView = view.findViewById<TextView>(firstTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        firstTextId
                    )
                )
            )
        val firstIconId: Int = 2131363530
        val firstIcon: ImageView = view.findViewById<ImageView>(firstIconId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        firstIconId
                    )
                )
            )
        val firstRowId: Int = 2131363531
        val firstRowView: ConstraintLayout = view.findViewById<ConstraintLayout>(firstRowId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        firstRowId
                    )
                )
            )
        firstRow = firstRowView
        // The cast throws ClassCastException unless the root is a ConstraintLayout; after it, view
        // is smart-cast for every remaining lookup.
        view as ConstraintLayout
        val secondTextId: Int = 2131363851
        val secondText: TextView = view.findViewById<TextView>(secondTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        secondTextId
                    )
                )
            )
        val secondIconId: Int = 2131363854
        val secondIcon: ImageView = view.findViewById<ImageView>(secondIconId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        secondIconId
                    )
                )
            )
        val secondRowId: Int = 2131363856
        val secondRowView: ConstraintLayout = view.findViewById<ConstraintLayout>(secondRowId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        secondRowId
                    )
                )
            )
        secondRow = secondRowView
        val thirdTextId: Int = 2131363858
        val thirdText: TextView = view.findViewById<TextView>(thirdTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        thirdTextId
                    )
                )
            )
        val fourthTextId: Int = 2131363859
        val fourthText: TextView = view.findViewById<TextView>(fourthTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        fourthTextId
                    )
                )
            )
        // Reaching this line means every lookup succeeded, so the header binding and both rows are
        // non-null.
        return SecuritySettingBinding(header, firstRow, secondRow)
    }
}
