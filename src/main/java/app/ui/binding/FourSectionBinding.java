/*
 * Binds a section of four image slots, each a RelativeLayout root with an ImageView inside. bind
 * checks the slot roots, their images, a footer and an error text in a fixed order, and throws
 * naming the first id it cannot find. The result holds the ConstraintLayout root and the four slot
 * roots; the images and the error text must be present but are not held.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.telnorio.ewano.R;

public final class FourSectionBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Slot roots are numbered 1 to 4 in the same order as both the fields and the constructor
     * parameters.
     */
    @NonNull
    public final RelativeLayout fourDetailImage1Root;
    @NonNull
    public final RelativeLayout fourDetailImage2Root;
    @NonNull
    public final RelativeLayout fourDetailImage3Root;
    @NonNull
    public final RelativeLayout fourDetailImage4Root;

    public FourSectionBinding(@NonNull ConstraintLayout rootView,
                              @NonNull RelativeLayout fourDetailImage1Root,
                              @NonNull RelativeLayout fourDetailImage2Root,
                              @NonNull RelativeLayout fourDetailImage3Root,
                              @NonNull RelativeLayout fourDetailImage4Root) {
        this.rootView = rootView;
        this.fourDetailImage1Root = fourDetailImage1Root;
        this.fourDetailImage2Root = fourDetailImage2Root;
        this.fourDetailImage3Root = fourDetailImage3Root;
        this.fourDetailImage4Root = fourDetailImage4Root;
    }

    /**
     * Lookup order is image1 root, image1, footer, image2 root, image2, image3 root, image3,
     * image4 error text, image4 root, image4. Because id is set before each lookup, a layout
     * lacking only four_detail_image3 fails with that id even though slots 1 and 2 and the footer
     * were found.
     */
    @NonNull
    public static FourSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.four_detail_image1_root;
            // Each cast expects the named type; a view of another class under that id throws
            // ClassCastException rather than the missing-id error.
            RelativeLayout fourDetailImage1Root = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.four_detail_image1_root);
            if (fourDetailImage1Root != null) {
                id = R.id.four_detail_image1;
                ImageView fourDetailImage1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.four_detail_image1);
                if (fourDetailImage1 != null) {
                    id = R.id.footer;
                    // footer is passed to EmptyConsumer.bind as soon as it is found, so any
                    // exception from that call happens before slot 2 is checked.
                    View footer = (View) ViewBindings.findChildViewById(rootView, R.id.footer);
                    if (footer != null) {
                        EmptyConsumer.bind(footer);
                        id = R.id.four_detail_image2_root;
                        RelativeLayout fourDetailImage2Root = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.four_detail_image2_root);
                        if (fourDetailImage2Root != null) {
                            id = R.id.four_detail_image2;
                            ImageView fourDetailImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.four_detail_image2);
                            if (fourDetailImage2 != null) {
                                id = R.id.four_detail_image3_root;
                                RelativeLayout fourDetailImage3Root = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.four_detail_image3_root);
                                if (fourDetailImage3Root != null) {
                                    id = R.id.four_detail_image3;
                                    ImageView fourDetailImage3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.four_detail_image3);
                                    if (fourDetailImage3 != null) {
                                        // Slot 4's error text is checked before the slot 4 root,
                                        // unlike the root-then-image order used for the other
                                        // slots.
                                        id = R.id.four_detail_image4_error;
                                        TextView fourDetailImage4Error = (TextView) ViewBindings.findChildViewById(rootView, R.id.four_detail_image4_error);
                                        if (fourDetailImage4Error != null) {
                                            id = R.id.four_detail_image4_root;
                                            RelativeLayout fourDetailImage4Root = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.four_detail_image4_root);
                                            if (fourDetailImage4Root != null) {
                                                id = R.id.four_detail_image4;
                                                ImageView fourDetailImage4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.four_detail_image4);
                                                if (fourDetailImage4 != null) {
                                                    // This cast throws ClassCastException unless bind
                                                    // was given a ConstraintLayout, even after every
                                                    // child was found.
                                                    return new FourSectionBinding((ConstraintLayout) rootView,
                                                            fourDetailImage1Root,
                                                            fourDetailImage2Root,
                                                            fourDetailImage3Root,
                                                            fourDetailImage4Root);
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
        // getResourceName expands the saved id, for example the one for four_detail_image4_error,
        // into a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
