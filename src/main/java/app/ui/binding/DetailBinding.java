/*
 * Serves as one holder for several row and screen layouts of different shapes. The fields are
 * typed View or TextView so that each constructor can map its own layout's views into the same
 * eleven slots. The inflate factory builds a row from one layout, finds ten children in a fixed
 * order and throws a named exception on the first one that is missing. Callers reading a slot must
 * know which constructor filled it, since one field can hold an image, a card, a list or a text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.ui.view.CircularProgressView;
import com.telnorio.ewano.util.view.LoadingButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DetailBinding {
    /**
     * Typed as View because the constructors put a FrameLayout, an ImageView, a plain View, an
     * EditText or a MaterialCardView here.
     */
    public final View badgeView;
    public final View dividerView;
    public final TextView footerText;
    /**
     * Usually a TextView, but one constructor passes a ConstraintLayout, so the field stays a
     * View.
     */
    public final View iconView;
    public final View imageView;
    public final View secondImageView;
    /**
     * Not always a layout root: two constructors fill it with a TextView and one with a
     * MaterialButton, so code that treats it as the whole row must know which constructor set it.
     */
    public final View rootView;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Used by inflate, with arguments in its lookup order. Three image arguments and six TextViews
     * share types, so a swapped argument still compiles.
     */
    public DetailBinding(ConstraintLayout rootView, ImageView dividerView, ImageView imageView, AppCompatImageView secondImageView, TextView titleText, FrameLayout badgeView, TextView subtitleText, TextView valueText, TextView statusText, TextView footerText, TextView iconView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.titleText = titleText;
        this.badgeView = badgeView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.iconView = iconView;
    }

    /**
     * Inflates without attaching to parent, so the caller must add the returned root itself.
     * parent is still passed so the layout's own params resolve against it.
     */
    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View itemRootView = inflater.inflate(2131558712, parent, false);
        // id is set to each child's ID just before its lookup. When a lookup returns null, the
        // nested ifs all fall through and the throw below names that ID. For example, if the
        // divider and both images are found but the title is missing, id was last set to the
        // title's ID.
        int id = 2131362235;
        ImageView dividerView = (ImageView) ViewBindings.findChildViewById(itemRootView, 2131362235);
        if (dividerView != null) {
            id = 2131362336;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemRootView, 2131362336);
            if (imageView != null) {
                id = 2131362337;
                AppCompatImageView imageView2 = (AppCompatImageView) ViewBindings.findChildViewById(itemRootView, 2131362337);
                if (imageView2 != null) {
                    id = 2131362857;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(itemRootView, 2131362857);
                    if (titleText != null) {
                        id = 2131363460;
                        FrameLayout badgeView = (FrameLayout) ViewBindings.findChildViewById(itemRootView, 2131363460);
                        if (badgeView != null) {
                            id = 2131364342;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(itemRootView, 2131364342);
                            if (subtitleText != null) {
                                id = 2131364343;
                                TextView valueText = (TextView) ViewBindings.findChildViewById(itemRootView, 2131364343);
                                if (valueText != null) {
                                    id = 2131364344;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(itemRootView, 2131364344);
                                    if (statusText != null) {
                                        id = 2131364345;
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(itemRootView, 2131364345);
                                        if (footerText != null) {
                                            id = 2131364346;
                                            TextView iconView = (TextView) ViewBindings.findChildViewById(itemRootView, 2131364346);
                                            if (iconView != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // a layout with another root type fails here with
                                                // ClassCastException rather than the named
                                                // exception.
                                                return new DetailBinding((ConstraintLayout) itemRootView, dividerView, imageView, imageView2, titleText, badgeView, subtitleText, valueText, statusText, footerText, iconView);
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
        // Reached only when some lookup returned null; getResourceName turns the saved numeric ID
        // into its resource name for the message.
        String resourceName = itemRootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills every slot from a layout with a ConstraintLayout in dividerView and a MaterialCardView
     * in imageView. Nothing is looked up or checked here.
     */
    public DetailBinding(ConstraintLayout rootView, ConstraintLayout dividerView, MaterialCardView imageView, ImageView secondImageView, ImageView badgeView, TextView titleText, TextView subtitleText, TextView valueText, TextView statusText, TextView footerText, TextView iconView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.badgeView = badgeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.iconView = iconView;
    }

    /**
     * Maps a LinearLayout-based layout. Two RecyclerViews go into the image slots, a
     * ConstraintLayout into iconView and a MaterialButton into rootView.
     */
    public DetailBinding(LinearLayout layout, TextView titleText, TextView subtitleText, ConstraintLayout iconView, MaterialButton rootView, TextView valueText, TextView statusText, View dividerView, RecyclerView imageView, TextView footerText, RecyclerView secondImageView, View badgeView) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.rootView = rootView;
        this.valueText = valueText;
        this.statusText = statusText;
        this.dividerView = dividerView;
        this.imageView = imageView;
        this.footerText = footerText;
        this.secondImageView = secondImageView;
        this.badgeView = badgeView;
    }

    /**
     * For a form-like layout: the loading button sits in imageView, a LinearLayout in
     * secondImageView and the EditText in badgeView, with TextViews in every other slot.
     */
    public DetailBinding(LinearLayout layout, TextView titleText, TextView subtitleText, LoadingButton imageView, LinearLayout secondImageView, EditText badgeView, TextView valueText, TextView statusText, TextView footerText, TextView iconView, TextView rootView, TextView dividerView) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.badgeView = badgeView;
        this.valueText = valueText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.iconView = iconView;
        this.rootView = rootView;
        this.dividerView = dividerView;
    }

    /**
     * Takes no root layout. rootView and iconView both get TextViews, and the CircularProgressView
     * goes into secondImageView.
     */
    public DetailBinding(ImageView dividerView, TextView titleText, TextView subtitleText, ImageView imageView, CircularProgressView secondImageView, TextView valueText, MaterialCardView badgeView, TextView statusText, TextView footerText, TextView iconView, TextView rootView) {
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.valueText = valueText;
        this.badgeView = badgeView;
        this.statusText = statusText;
        this.footerText = footerText;
        this.iconView = iconView;
        this.rootView = rootView;
    }
}
