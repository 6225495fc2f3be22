/*
 * Builds a SessionBinding from an inflated root by resolving each required child by resource ID in
 * a fixed order and throwing a NullPointerException naming the first absent one. The object is a
 * View-to-binding function, so it can serve as a binding factory. Two included layouts, the header
 * and the loading container, are wrapped through their own bind calls, and the root, after a cast,
 * is handed to the result with the nested bindings and the session views the screen updates.
 */
package app.session

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.LayoutLoadingViewBinding
import com.telnorio.ewano.databinding.LayoutHeaderBinding
import com.telnorio.ewano.databinding.SessionBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

object SessionBinder : (View) -> SessionBinding {

    // Every required child is looked up in turn; the first missing one fails with its resource name
    override fun invoke(view: View): SessionBinding {
        val header: LayoutHeaderBinding
        val container: LayoutLoadingViewBinding
        // The raw ID drives the lookup; getResourceName runs only when the view is missing, to put
        // a readable name in the exception message.
        val cardId: Int = 2131362645
        // findViewById checks the root and its descendants and yields null on no match, which the
        // elvis converts into the failure.
        val card: MaterialCardView = view.findViewById<MaterialCardView>(cardId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        cardId
                    )
                )
            )
        val cardTextId: Int = 2131362647
        val cardText: TextView = view.findViewById<TextView>(cardTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        cardTextId
                    )
                )
            )
        val headerId: Int = 2131362980
        val headerView: View = view.findViewById<View>(headerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        headerId
                    )
                )
            )
        // The header view is handed to LayoutHeaderBinding.bind, so the header binding is built
        // from that subtree.
        header = LayoutHeaderBinding.bind(headerView)
        val iconId: Int = 2131363028
        val icon: ImageView = view.findViewById<ImageView>(iconId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        iconId
                    )
                )
            )
        val containerId: Int = 2131363264
        val containerView: View = view.findViewById<View>(containerId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        containerId
                    )
                )
            )
        // The container view goes to LayoutLoadingViewBinding.bind, giving the result a nested
        // binding for the loading layout.
        container = LayoutLoadingViewBinding.bind(containerView)
        val deviceTextId: Int = 2131363300
        val deviceText: TextView = view.findViewById<TextView>(deviceTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        deviceTextId
                    )
                )
            )
        val labelTextId: Int = 2131363502
        val labelText: TextView = view.findViewById<TextView>(labelTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        labelTextId
                    )
                )
            )
        val dateTextId: Int = 2131363850
        val dateText: TextView = view.findViewById<TextView>(dateTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        dateTextId
                    )
                )
            )
        // The cast throws ClassCastException unless the root is a ConstraintLayout; after it, view
        // is smart-cast for the later lookups and for the constructor call.
        view as ConstraintLayout
        val sessionsListId: Int = 2131363855
        // The sessions list must be a RecyclerView, since findViewById is typed to that class
        // here.
        val sessionsList: RecyclerView = view.findViewById<RecyclerView>(sessionsListId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        sessionsListId
                    )
                )
            )
        val timeTextId: Int = 2131363857
        val timeText: TextView = view.findViewById<TextView>(timeTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        timeTextId
                    )
                )
            )
        val secondLabelTextId: Int = 2131364012
        val secondLabelText: TextView = view.findViewById<TextView>(secondLabelTextId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        secondLabelTextId
                    )
                )
            )
        // This is the last lookup; any missing view before it has already thrown, so the binding
        // is built only when all are present.
        val terminateButtonId: Int = 2131364034
        val terminateButton: MaterialButton = view.findViewById<MaterialButton>(terminateButtonId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(
                        terminateButtonId
                    )
                )
            )
        // The root is passed in as the smart-cast ConstraintLayout, along with both nested
        // bindings and the device, date, list, time and terminate-button views.
        return SessionBinding(view, header, container, deviceText, dateText, sessionsList, timeText, terminateButton)
    }
}
