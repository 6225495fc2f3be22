/*
 * Checks that a root view holds every required child view and then builds the fragment's binding
 * from it. Lookups run in a fixed order, each nested inside the previous view's non-null check, so
 * a view is searched only once all earlier ones were found. The two included layouts, header and
 * includeSecondFrozen, are bound with their own binding classes on the way. The id variable always
 * holds the id of the lookup in progress, so the single throw at the end can name whichever view
 * was missing first.
 */
package card.management

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import app.ui.binding.ContainerBinding
import com.telnorio.ewano.databinding.FragmentEwanoCardManagementBinding
import app.ui.binding.HeaderBinding
import com.google.android.material.appbar.AppBarLayout

object CardManagementBinder {
    /**
     * Returns only when all 17 lookups succeed and the root casts to CoordinatorLayout. Otherwise
     * it throws, so callers never receive a partly checked binding. The lookups search the whole
     * subtree of rootView, so a child nested at any depth counts as present.
     */
    public fun bind(rootView: View): FragmentEwanoCardManagementBinding {
        // id of the view looked up last, reported when it is missing
        var id = R.id.appBar
        // Fails fast: if appBar is absent, nothing else is looked up and id still names appBar for
        // the message.
        val appBar: AppBarLayout? = rootView.findViewById(R.id.appBar)
        if (appBar != null)
        {
            // Each step sets id before its lookup, so a null result leaves id naming that view.
            // For example, if cardView is missing, the loop stops with id equal to R.id.cardView,
            // and that name is reported.
            id = R.id.balance
            val balance: TextView? = rootView.findViewById(R.id.balance)
            if (balance != null)
            {
                id = R.id.balanceSection
                val balanceSection: ConstraintLayout? = rootView.findViewById(R.id.balanceSection)
                if (balanceSection != null)
                {
                    id = R.id.cardView
                    val cardView: CardView? = rootView.findViewById(R.id.cardView)
                    if (cardView != null)
                    {
                        id = R.id.copy
                        val copy: ImageView? = rootView.findViewById(R.id.copy)
                        if (copy != null)
                        {
                            id = R.id.creditSection
                            val creditSection: LinearLayout? = rootView.findViewById(R.id.creditSection)
                            if (creditSection != null)
                            {
                                id = R.id.creditTitle
                                val creditTitle: TextView? = rootView.findViewById(R.id.creditTitle)
                                if (creditTitle != null)
                                {
                                    id = R.id.cardNumber
                                    val cardNumber: TextView? = rootView.findViewById(R.id.cardNumber)
                                    if (cardNumber != null)
                                    {
                                        id = R.id.cardLogo
                                        val cardLogo: AppCompatImageView? = rootView.findViewById(R.id.cardLogo)
                                        if (cardLogo != null)
                                        {
                                            id = R.id.header
                                            // The header is fetched as a plain View because it is
                                            // an included layout whose children are bound
                                            // separately on the next line.
                                            val header: View? = rootView.findViewById(R.id.header)
                                            if (header != null)
                                            {
                                                // Binding the header happens before favorite is
                                                // searched, so any failure inside HeaderBinding.bind
                                                // surfaces ahead of a missing favorite.
                                                val editAction: HeaderBinding = HeaderBinding.bind(header)
                                                id = R.id.favorite
                                                val favorite: ImageView? = rootView.findViewById(R.id.favorite)
                                                if (favorite != null)
                                                {
                                                    id = R.id.fund
                                                    val fund: ImageView? = rootView.findViewById(R.id.fund)
                                                    if (fund != null)
                                                    {
                                                        id = R.id.cardInfo
                                                        val cardInfo: TextView? = rootView.findViewById(R.id.cardInfo)
                                                        if (cardInfo != null)
                                                        {
                                                            id = R.id.imageCont
                                                            val imageCont: ConstraintLayout? = rootView.findViewById(R.id.imageCont)
                                                            if (imageCont != null)
                                                            {
                                                                id = R.id.includeSecondFrozen
                                                                // Like header, includeSecondFrozen is an included
                                                                // layout, fetched as View and handed to its own
                                                                // binding class.
                                                                val includeSecondFrozen: View? = rootView.findViewById(R.id.includeSecondFrozen)
                                                                if (includeSecondFrozen != null)
                                                                {
                                                                    // ContainerBinding.bind runs before scope and
                                                                    // services are looked up, so its failures come
                                                                    // first.
                                                                    val pullLayout: ContainerBinding = ContainerBinding.bind(includeSecondFrozen)
                                                                    id = R.id.scope
                                                                    val scope: NestedScrollView? = rootView.findViewById(R.id.scope)
                                                                    if (scope != null)
                                                                    {
                                                                        id = R.id.services
                                                                        val services: RecyclerView? = rootView.findViewById(R.id.services)
                                                                        // services is the last required view. Reaching the
                                                                        // inside of this block means every earlier lookup
                                                                        // returned non-null.
                                                                        if (services != null)
                                                                        {
                                                                            // This cast throws ClassCastException rather than
                                                                            // the missing-view exception if the layout root is
                                                                            // not a CoordinatorLayout. The root type is
                                                                            // therefore a requirement of this binder.
                                                                            rootView as CoordinatorLayout
                                                                            // The binding is built from the cast root, not from
                                                                            // the views collected above.
                                                                            return FragmentEwanoCardManagementBinding.bind(rootView)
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
        // Reached only when some lookup returned null. getResourceName yields the full
        // package:type/entry name of the id, so the message names the exact missing view. A
        // missing id would make getResourceName itself throw.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)) )
    }
}
