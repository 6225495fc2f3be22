/*
 * Binds the home host layout from its root view. It walks a fixed sequence of child-view lookups,
 * each nested inside the success of the one before, and only when all of them succeed does it hand
 * the root to FragmentHomeHostBinding.bind. The local id always holds the identifier of the lookup
 * in progress. Because of this, leaving the nest at any depth leads to one shared failure path
 * that names the missing view. Callers use the companion's single instance.
 */
package home.navigation

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.TargetAndKind
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.card.MaterialCardView
import com.telnorio.ewano.databinding.FragmentHomeHostBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

public class HomeHostBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    Function1<View, FragmentHomeHostBinding> {

    // Looks up every required child view in order; the first missing one is reported by its resource name.
    public override fun invoke(p0: View): FragmentHomeHostBinding {
        // Lookups search p00's children, not p00 itself. If p00 is not a ViewGroup,
        // findChildViewById returns null, and the first identifier is reported as missing.
        val p00: View = p0
        // id is reassigned just before each lookup and never after it. When a lookup yields null
        // and control drops to the end of the method, id still holds that lookup's identifier.
        var id: Int = 2131362214
        // Each lookup uses a nullable cast. A missing view gives null and takes the failure path,
        // but a view found with the wrong class throws ClassCastException instead of the
        // missing-view message.
        val fragmentHomeHost_cl = ViewBindings.findChildViewById(p00, 2131362214) as ConstraintLayout?
        if (fragmentHomeHost_cl != null) {
            id = 2131362209
            val fragmentHomeHost_activeProductRv = ViewBindings.findChildViewById(p00, 2131362209) as RecyclerView?
            if (fragmentHomeHost_activeProductRv != null) {
                id = 2131362241
                // Here, and at the other lookups whose result is not kept, only the view's
                // presence and type are checked.
                if (ViewBindings.findChildViewById(p00, 2131362241) as ConstraintLayout? != null) {
                    id = 2131362238
                    if (ViewBindings.findChildViewById(p00, 2131362238) as ScrollingPagerIndicator? != null) {
                        id = 2131362244
                        val fragmentHomeHost_services = ViewBindings.findChildViewById(p00, 2131362244) as RecyclerView?
                        if (fragmentHomeHost_services != null) {
                            id = 2131362570
                            if (ViewBindings.findChildViewById(p00, 2131362570) as ConstraintLayout? != null) {
                                id = 2131362903
                                val fragmentHomeHost_updateBalance = ViewBindings.findChildViewById(p00, 2131362903) as MaterialCardView?
                                if (fragmentHomeHost_updateBalance != null) {
                                    id = 2131362904
                                    val fragmentHomeHost_updateBalanceIv = ViewBindings.findChildViewById(p00, 2131362904) as ImageView?
                                    if (fragmentHomeHost_updateBalanceIv != null) {
                                        id = 2131362905
                                        val fragmentHomeHost_updateBalanceTv = ViewBindings.findChildViewById(p00, 2131362905) as TextView?
                                        if (fragmentHomeHost_updateBalanceTv != null) {
                                            id = 2131362980
                                            // This child is taken as a plain View, so any view
                                            // class passes the type check.
                                            val loyaltyPromotionView = ViewBindings.findChildViewById(p00, 2131362980) as View?
                                            if (loyaltyPromotionView != null) {
                                                val fragmentHomeHost_loyaltyPromotionLayout = TargetAndKind.p(loyaltyPromotionView)
                                                // The root view must be a LinearLayout.
                                                p00 as LinearLayout
                                                // The root cast comes after the earlier lookups. A
                                                // wrong root class is therefore detected only once
                                                // every view before it was found, and it throws
                                                // ClassCastException rather than reaching the
                                                // missing-view message.
                                                id = 2131363269
                                                val oweBalanceView = ViewBindings.findChildViewById(p00, 2131363269) as View?
                                                if (oweBalanceView != null) {
                                                    val fragmentHomeHost_oweBalanceLayout = TargetAndKind.q(oweBalanceView)
                                                    id = 2131363291
                                                    if (ViewBindings.findChildViewById(p00, 2131363291) as ConstraintLayout? != null) {
                                                        id = 2131363805
                                                        val fragmentHomeHost_bannerCard = ViewBindings.findChildViewById(p00, 2131363805) as MaterialCardView?
                                                        if (fragmentHomeHost_bannerCard != null) {
                                                            id = 2131363806
                                                            val fragmentHomeHost_bannerIcon = ViewBindings.findChildViewById(p00, 2131363806) as ImageView?
                                                            if (fragmentHomeHost_bannerIcon != null) {
                                                                id = 2131363807
                                                                val fragmentHomeHost_bannerTitle = ViewBindings.findChildViewById(p00, 2131363807) as TextView?
                                                                if (fragmentHomeHost_bannerTitle != null) {
                                                                    id = 2131363845
                                                                    val fragmentHomeHost_bannerRv = ViewBindings.findChildViewById(p00, 2131363845) as RecyclerView?
                                                                    if (fragmentHomeHost_bannerRv != null) {
                                                                        id = 2131363870
                                                                        // This is the last lookup. Its success is the only
                                                                        // way to reach bind, so bind runs at most once per
                                                                        // call and never after a failure.
                                                                        val fragmentHomeHost_bannerShimmer = ViewBindings.findChildViewById(p00, 2131363870) as ShimmerFrameLayout?
                                                                        if (fragmentHomeHost_bannerShimmer != null) {
                                                                            // Reached only when all the stored views and
                                                                            // the presence-checked views were found; the
                                                                            // generated bind keeps each under its field.
                                                                            return FragmentHomeHostBinding.bind(p00)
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
        // getResourceName returns the full package:type/entry name of id. It throws
        // Resources.NotFoundException if id names no resource, and that exception then replaces
        // the message below.
        val resourceName: String = p00.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    public companion object {
        /**
         * The class keeps no fields and invoke reads no per-instance state, so this one instance
         * serves every bind.
         */
        public val instance: HomeHostBinder = HomeHostBinder(1, FragmentHomeHostBinding::class.java, "bind",
                "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentHomeHostBinding;", 0)
    }
}
