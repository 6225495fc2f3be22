/*
 * Finds and keeps the views of a payment screen: amount displays, a plate view, an agreement
 * checkbox, pay and cancel buttons, text labels, a list, and nested header and footer bindings.
 * The static bind walks the root's children in a fixed order and binds the nested header and
 * footer views as it reaches them. It returns a filled instance only when every required view
 * exists. On the first missing view it throws a NullPointerException whose message names that
 * view's resource, so bind never returns a partly filled binding. The constructor only stores its
 * arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.ui.view.AmountRialView;
import com.telnorio.ewano.ui.view.VehiclePlateView;
import com.telnorio.ewano.util.view.LoadingButton;

public final class PaymentScreenBinding {
    /**
     * amountView and balanceView share the AmountRialView type and differ only by the ID each was
     * found under; amountView is looked up first.
     */
    public final AmountRialView amountView;
    public final AmountRialView balanceView;
    public final AppCompatCheckBox agreeCheckBox;
    public final LinearLayout bottomLayout;
    /**
     * cancelButton and payButton are both LoadingButton; bind finds cancelButton near the start of
     * the chain and payButton only after the footer is bound.
     */
    public final LoadingButton cancelButton;
    public final ConstraintLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final TextView feeText;
    public final TextView hintText;
    public final RecyclerView itemsList;
    public final TextView labelText;
    /**
     * Holds the result of ContainerBinding.bind on the footer view found during bind, not a view
     * looked up directly on this root.
     */
    public final ContainerBinding footerBinding;
    /**
     * Built by HeaderBinding.bind from the included header view, which itself throws a named
     * exception if the icon or title inside it is missing.
     */
    public final HeaderBinding headerBinding;
    public final TextView noteText;
    public final LoadingButton payButton;
    public final ConstraintLayout payParentLayout;
    public final VehiclePlateView plateView;
    public final ImageView logoImage;
    public final RelativeLayout summaryLayout;
    public final TextView titleText;
    public final TextView totalText;

    /**
     * Parameters follow bind's lookup order, not field order. Many share a type (six TextViews,
     * two LoadingButtons, two AmountRialViews, two ConstraintLayouts and two LinearLayouts), so a
     * swapped argument compiles and binds the wrong view.
     */
    public PaymentScreenBinding(LoadingButton cancelButton, ConstraintLayout contentLayout, LinearLayout detailsLayout,
            HeaderBinding headerBinding, ImageView logoImage, TextView titleText, RecyclerView itemsList,
            ContainerBinding footerBinding, LoadingButton payButton, VehiclePlateView plateView,
            ConstraintLayout payParentLayout, AmountRialView amountView, AppCompatCheckBox agreeCheckBox,
            LinearLayout bottomLayout, TextView feeText, RelativeLayout summaryLayout, TextView totalText,
            AmountRialView balanceView, TextView labelText, TextView hintText, TextView noteText) {
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.headerBinding = headerBinding;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.itemsList = itemsList;
        this.footerBinding = footerBinding;
        this.payButton = payButton;
        this.plateView = plateView;
        this.payParentLayout = payParentLayout;
        this.amountView = amountView;
        this.agreeCheckBox = agreeCheckBox;
        this.bottomLayout = bottomLayout;
        this.feeText = feeText;
        this.summaryLayout = summaryLayout;
        this.totalText = totalText;
        this.balanceView = balanceView;
        this.labelText = labelText;
        this.hintText = hintText;
        this.noteText = noteText;
    }

    // Some of the looked-up views are only checked for presence and not kept.
    public static PaymentScreenBinding bind(View rootView) {
        // id is set to each view's ID just before its lookup, so when the chain ends early the
        // throw names the first missing view. For example, with cancelButton found but
        // contentLayout missing, id holds contentLayout's ID.
        int id = 2131362030;
        // findChildViewById searches the root's children, not the root itself, and returns null
        // when the root is not a ViewGroup; in that case binding fails on this first ID.
        if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362030) != null) {
            id = 2131362191;
            // Each lookup is cast to the expected widget type, so a view of another class under
            // this ID throws ClassCastException rather than the named exception.
            LoadingButton cancelButton = (LoadingButton) ViewBindings.findChildViewById(rootView, 2131362191);
            if (cancelButton != null) {
                id = 2131362192;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362192);
                if (contentLayout != null) {
                    id = 2131362755;
                    if ((FrameLayout) ViewBindings.findChildViewById(rootView, 2131362755) != null) {
                        id = 2131362812;
                        LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131362812);
                        if (detailsLayout != null) {
                            id = 2131362980;
                            View headerView = ViewBindings.findChildViewById(rootView, 2131362980);
                            if (headerView != null) {
                                // The header's own children are bound here, before the rest of the
                                // chain. A missing icon or title inside it therefore throws from
                                // HeaderBinding.bind and is reported ahead of any later missing
                                // view.
                                HeaderBinding headerBinding = HeaderBinding.bind(headerView);
                                id = 2131363058;
                                ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363058);
                                if (logoImage != null) {
                                    id = 2131363142;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363142);
                                    if (titleText != null) {
                                        id = 2131363247;
                                        if ((LinearLayout) ViewBindings.findChildViewById(rootView, 2131363247) != null) {
                                            id = 2131363258;
                                            // Only the list widget is bound here; nothing in this
                                            // class sets an adapter or layout manager on it.
                                            RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131363258);
                                            if (itemsList != null) {
                                                id = 2131363271;
                                                View footerView = ViewBindings.findChildViewById(rootView, 2131363271);
                                                if (footerView != null) {
                                                    // The footer is bound before the pay button is
                                                    // looked up, so any exception from this call
                                                    // surfaces ahead of later missing views.
                                                    ContainerBinding footerBinding = ContainerBinding.bind(footerView);
                                                    id = 2131363552;
                                                    LoadingButton payButton = (LoadingButton) ViewBindings.findChildViewById(rootView, 2131363552);
                                                    if (payButton != null) {
                                                        id = 2131363611;
                                                        VehiclePlateView plateView = (VehiclePlateView) ViewBindings.findChildViewById(rootView, 2131363611);
                                                        if (plateView != null) {
                                                            id = 2131363640;
                                                            ConstraintLayout payParentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131363640);
                                                            if (payParentLayout != null) {
                                                                id = 2131363642;
                                                                // Keep this ID paired with amountView and the later
                                                                // one with balanceView; both casts succeed for
                                                                // either view, so a mix-up would not fail.
                                                                AmountRialView amountView = (AmountRialView) ViewBindings.findChildViewById(rootView, 2131363642);
                                                                if (amountView != null) {
                                                                    id = 2131363820;
                                                                    AppCompatCheckBox agreeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131363820);
                                                                    if (agreeCheckBox != null) {
                                                                        id = 2131363826;
                                                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363826);
                                                                        if (bottomLayout != null) {
                                                                            id = 2131363827;
                                                                            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363827);
                                                                            if (feeText != null) {
                                                                                id = 2131363999;
                                                                                RelativeLayout summaryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131363999);
                                                                                if (summaryLayout != null) {
                                                                                    id = 2131364003;
                                                                                    TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, 2131364003);
                                                                                    if (totalText != null) {
                                                                                        id = 2131364005;
                                                                                        AmountRialView balanceView = (AmountRialView) ViewBindings.findChildViewById(rootView, 2131364005);
                                                                                        if (balanceView != null) {
                                                                                            id = 2131364140;
                                                                                            // The last presence-only check; failing it skips the
                                                                                            // label, hint and note lookups that follow.
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364140) != null) {
                                                                                                id = 2131364386;
                                                                                                TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, 2131364386);
                                                                                                if (labelText != null) {
                                                                                                    id = 2131364419;
                                                                                                    TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, 2131364419);
                                                                                                    if (hintText != null) {
                                                                                                        id = 2131364442;
                                                                                                        TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, 2131364442);
                                                                                                        if (noteText != null) {
                                                                                                            ConstraintLayout parent = (ConstraintLayout) rootView;
                                                                                                            // All nineteen looked-up views kept here are
                                                                                                            // non-null and both nested bindings have been built.
                                                                                                            // The arguments are passed in lookup order to match
                                                                                                            // the constructor.
                                                                                                            return new PaymentScreenBinding(cancelButton, contentLayout, detailsLayout, headerBinding, logoImage, titleText, itemsList, footerBinding, payButton, plateView, payParentLayout, amountView, agreeCheckBox, bottomLayout, feeText, summaryLayout, totalText, balanceView, labelText, hintText, noteText);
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
        // Reached only when some lookup returned null; getResourceName maps the saved numeric ID
        // to its entry name, so the message points at the missing view.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
