/*
 * Builds a VehiclePriceInvoiceBinding from an inflated view tree by looking up 38 child views by
 * resource ID in a fixed order and stopping at the first one that is absent. Fifteen results reach
 * the binding, one of them as the ContainerBinding wrapped around an included view; the other 23
 * are only checked for presence. A missing view ends in a NullPointerException that names that
 * view's resource. A view of the wrong type ends instead in a ClassCastException from its cast.
 */
package app.carprice

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ContainerBinding
import binding.VehiclePriceInvoiceBinding
import androidx.viewbinding.ViewBindings
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

object VehiclePriceInvoiceBinder: (View) -> VehiclePriceInvoiceBinding {
    /**
     * Each lookup is nested inside the success of the one before, so the return is reached only
     * when every view exists and any null falls through all the ifs to the throw at the end. For
     * example, if the first three lookups succeed and the one for 2131362333 returns null, id was
     * last set just before that lookup and the message names that resource.
     */
    override fun invoke(p1: View): VehiclePriceInvoiceBinding {
        // id always holds the view being looked up, so a missing one can be reported
        var id = 2131362118
        // ViewBindings.findChildViewById searches below p1 rather than p1 itself; this first view
        // is required but not kept, so only its presence is tested.
        if ((ViewBindings.findChildViewById(p1, 2131362118) as TextView?) != null) {
            id = 2131362302
            // The cast to MaterialButton? lets null through for a missing view but throws
            // ClassCastException if the view exists with another type, a case the resource-name
            // message never reports.
            val firstButton = ViewBindings.findChildViewById(p1, 2131362302) as MaterialButton?
            if (firstButton != null) {
                id = 2131362303
                val secondButton = ViewBindings.findChildViewById(p1, 2131362303) as MaterialButton?
                if (secondButton != null) {
                    id = 2131362333
                    // The three buttons are found one after another and become the first three
                    // constructor arguments in the same order.
                    val thirdButton = ViewBindings.findChildViewById(p1, 2131362333) as MaterialButton?
                    if (thirdButton != null) {
                        id = 2131362422
                        // Presence-only checks like this one still bind the layout: removing this
                        // view makes the method throw here even though the binding never holds it.
                        if ((ViewBindings.findChildViewById(p1, 2131362422) as FrameLayout?) != null) {
                            id = 2131362461
                            // The chart is kept as the fourth constructor argument, right after
                            // the three buttons.
                            val lineChart = ViewBindings.findChildViewById(p1, 2131362461) as LineChart?
                            if (lineChart != null) {
                                id = 2131362498
                                val firstLayout = ViewBindings.findChildViewById(p1, 2131362498) as ConstraintLayout?
                                if (firstLayout != null) {
                                    id = 2131362499
                                    // Only the ConstraintLayouts at 2131362498 and 2131362512
                                    // reach the binding; the one checked here and the one at
                                    // 2131362503 do not.
                                    if ((ViewBindings.findChildViewById(p1, 2131362499) as ConstraintLayout?) != null) {
                                        id = 2131362503
                                        if ((ViewBindings.findChildViewById(p1, 2131362503) as ConstraintLayout?) != null) {
                                            id = 2131362512
                                            val secondLayout = ViewBindings.findChildViewById(p1, 2131362512) as ConstraintLayout?
                                            if (secondLayout != null) {
                                                id = 2131362577
                                                if ((ViewBindings.findChildViewById(p1, 2131362577) as ConstraintLayout?) != null) {
                                                    id = 2131362655
                                                    // Both card views, here and at 2131362661, are
                                                    // required but not passed on; the third card view,
                                                    // at 2131363116, is treated the same way.
                                                    if ((ViewBindings.findChildViewById(p1, 2131362655) as MaterialCardView?) != null) {
                                                        id = 2131362661
                                                        if ((ViewBindings.findChildViewById(p1, 2131362661) as MaterialCardView?) != null) {
                                                            id = 2131362837
                                                            if ((ViewBindings.findChildViewById(p1, 2131362837) as ConstraintLayout?) != null) {
                                                                id = 2131362933
                                                                // This is the only FrameLayout kept; the one at
                                                                // 2131362422 was only checked.
                                                                val frameLayout = ViewBindings.findChildViewById(p1, 2131362933) as FrameLayout?
                                                                if (frameLayout != null) {
                                                                    id = 2131362980
                                                                    if ((ViewBindings.findChildViewById(p1, 2131362980) as TextView?) != null) {
                                                                        id = 2131362982
                                                                        if ((ViewBindings.findChildViewById(p1, 2131362982) as ConstraintLayout?) != null) {
                                                                            id = 2131363113
                                                                            if ((ViewBindings.findChildViewById(p1, 2131363113) as ConstraintLayout?) != null) {
                                                                                id = 2131363116
                                                                                if ((ViewBindings.findChildViewById(p1, 2131363116) as MaterialCardView?) != null) {
                                                                                    id = 2131363178
                                                                                    // The two ImageViews, here and at 2131363200, are
                                                                                    // required but not kept, so the binding exposes no
                                                                                    // image view.
                                                                                    if ((ViewBindings.findChildViewById(p1, 2131363178) as ImageView?) != null) {
                                                                                        id = 2131363200
                                                                                        if ((ViewBindings.findChildViewById(p1, 2131363200) as ImageView?) != null) {
                                                                                            id = 2131363264
                                                                                            // Looked up as a plain View with no cast, so any
                                                                                            // view type passes this step; its inner structure is
                                                                                            // handled by ContainerBinding.bind on the next line.
                                                                                            val includedView = ViewBindings.findChildViewById<View>(p1, 2131363264)
                                                                                            if (includedView != null) {
                                                                                                // The included view is wrapped before the text
                                                                                                // lookups below, and the resulting ContainerBinding,
                                                                                                // not the raw view, is passed to the constructor in
                                                                                                // eighth position.
                                                                                                val containerBinding = ContainerBinding.bind(includedView)
                                                                                                id = 2131364224
                                                                                                // Of the 16 TextView lookups from here to the end,
                                                                                                // seven are kept as firstText through seventhText
                                                                                                // and nine are only checked for presence.
                                                                                                val firstText = ViewBindings.findChildViewById(p1, 2131364224) as TextView?
                                                                                                if (firstText != null) {
                                                                                                    id = 2131364225
                                                                                                    if ((ViewBindings.findChildViewById(p1, 2131364225) as TextView?) != null) {
                                                                                                        id = 2131364240
                                                                                                        if ((ViewBindings.findChildViewById(p1, 2131364240) as TextView?) != null) {
                                                                                                            id = 2131364241
                                                                                                            if ((ViewBindings.findChildViewById(p1, 2131364241) as TextView?) != null) {
                                                                                                                id = 2131364242
                                                                                                                // Kept text views are passed in the order they are
                                                                                                                // looked up, so secondText is the fifth text lookup
                                                                                                                // from this point, not the second.
                                                                                                                val secondText = ViewBindings.findChildViewById(p1, 2131364242) as TextView?
                                                                                                                if (secondText != null) {
                                                                                                                    id = 2131364247
                                                                                                                    if ((ViewBindings.findChildViewById(p1, 2131364247) as TextView?) != null) {
                                                                                                                        id = 2131364248
                                                                                                                        if ((ViewBindings.findChildViewById(p1, 2131364248) as TextView?) != null) {
                                                                                                                            id = 2131364249
                                                                                                                            val thirdText = ViewBindings.findChildViewById(p1, 2131364249) as TextView?
                                                                                                                            if (thirdText != null) {
                                                                                                                                id = 2131364255
                                                                                                                                if ((ViewBindings.findChildViewById(p1, 2131364255) as TextView?) != null) {
                                                                                                                                    id = 2131364256
                                                                                                                                    if ((ViewBindings.findChildViewById(p1, 2131364256) as TextView?) != null) {
                                                                                                                                        id = 2131364257
                                                                                                                                        val fourthText = ViewBindings.findChildViewById(p1, 2131364257) as TextView?
                                                                                                                                        if (fourthText != null) {
                                                                                                                                            id = 2131364289
                                                                                                                                            val fifthText = ViewBindings.findChildViewById(p1, 2131364289) as TextView?
                                                                                                                                            if (fifthText != null) {
                                                                                                                                                id = 2131364290
                                                                                                                                                if ((ViewBindings.findChildViewById(p1, 2131364290) as TextView?) != null) {
                                                                                                                                                    id = 2131364291
                                                                                                                                                    val sixthText = ViewBindings.findChildViewById(p1, 2131364291) as TextView?
                                                                                                                                                    if (sixthText != null) {
                                                                                                                                                        id = 2131364313
                                                                                                                                                        // seventhText is the last view kept; only one more
                                                                                                                                                        // presence check follows before the binding is
                                                                                                                                                        // built.
                                                                                                                                                        val seventhText = ViewBindings.findChildViewById(p1, 2131364313) as TextView?
                                                                                                                                                        if (seventhText != null) {
                                                                                                                                                            id = 2131364320
                                                                                                                                                            // This last check is required for success but adds
                                                                                                                                                            // nothing to the binding.
                                                                                                                                                            if ((ViewBindings.findChildViewById(p1, 2131364320) as TextView?) != null) {
                                                                                                                                                                // Requires the root view itself to be a
                                                                                                                                                                // ConstraintLayout and throws ClassCastException
                                                                                                                                                                // otherwise; this runs only after every child lookup
                                                                                                                                                                // has succeeded.
                                                                                                                                                                p1 as ConstraintLayout
                                                                                                                                                                // Arguments follow lookup order: three buttons, the
                                                                                                                                                                // chart, the two kept layouts, the FrameLayout, the
                                                                                                                                                                // container binding, then the seven text views.
                                                                                                                                                                return VehiclePriceInvoiceBinding(firstButton, secondButton, thirdButton, lineChart, firstLayout, secondLayout, frameLayout, containerBinding, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText)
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
        // Reached only when a lookup returned null; getResourceName turns the id left by the last
        // assignment into its full resource name, and it throws Resources.NotFoundException itself
        // if p1's resources do not know that ID.
        throw NullPointerException("Missing required view with ID: " + p1.resources.getResourceName(id))
    }
}
