/*
 * Checks that a view holds five required child views, looking each up by id in a fixed order, and
 * only then builds the child debts-status binding from the root. The id variable is updated before
 * every lookup, so a failed lookup ends the chain with an exception that names the first missing
 * view. One shared instance sits in the companion object.
 */
package app.debts.status

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.FragmentChildOfDebtsStatusBinding
import androidx.viewbinding.ViewBindings

class ChildOfDebtsStatusBinder : (View) -> FragmentChildOfDebtsStatusBinding {
    override fun invoke(p0: View): FragmentChildOfDebtsStatusBinding {
        // Must be reassigned before each lookup, or the error message would name the wrong view.
        var id = 2131362618
        val image = ViewBindings.findChildViewById(p0, 2131362618) as AppCompatImageView?
        if (image != null) {
            id = 2131363475
            val firstContainer = ViewBindings.findChildViewById(p0, 2131363475) as LinearLayoutCompat?
            if (firstContainer != null) {
                id = 2131363667
                val list = ViewBindings.findChildViewById(p0, 2131363667) as RecyclerView?
                if (list != null) {
                    id = 2131363949
                    val text = ViewBindings.findChildViewById(p0, 2131363949) as TextView?
                    if (text != null) {
                        id = 2131364001
                        val secondContainer = ViewBindings.findChildViewById(p0, 2131364001) as LinearLayoutCompat?
                        if (secondContainer != null) {
                            // The root view must be a ConstraintLayout.
                            p0 as ConstraintLayout
                            // A root of another type fails at the cast above with
                            // ClassCastException rather than with the missing-view message.
                            return FragmentChildOfDebtsStatusBinding.bind(p0)
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the stored id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(id))
    }

    companion object{
        val BINDER:ChildOfDebtsStatusBinder = ChildOfDebtsStatusBinder()
    }
}
