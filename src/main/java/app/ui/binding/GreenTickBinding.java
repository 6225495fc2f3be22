/*
 * Inflates a single-view row whose root is itself a GreenTickSingleTextView, and exposes that one
 * view through two fields and two getters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnorio.ewano.ui.view.GreenTickSingleTextView;

public final class GreenTickBinding {
    public final GreenTickSingleTextView firstTickView;
    public final GreenTickSingleTextView packageFilterViewItem;

    public static GreenTickBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View itemRootView = inflater.inflate(2131558772, parent, false);
        // Checks the inflate result before the cast and throws with the message rootView, instead
        // of failing later on a null field.
        if (itemRootView == null) {
            throw new NullPointerException("rootView");
        }
        GreenTickSingleTextView greenTickSingleTextView = (GreenTickSingleTextView) itemRootView;
        // The same object fills both fields, so getRoot and getTextView return one view; changing
        // its text changes the row root.
        return new GreenTickBinding(greenTickSingleTextView, greenTickSingleTextView);
    }

    public GreenTickBinding(GreenTickSingleTextView rootView, GreenTickSingleTextView packageFilterViewItem) {
        this.firstTickView = rootView;
        this.packageFilterViewItem = packageFilterViewItem;
    }

    /** The text view, under the name the charity category rows read it by. */
    public GreenTickSingleTextView getTextView() {
        return packageFilterViewItem;
    }

    /** The layout's root view. */
    public GreenTickSingleTextView getRoot() {
        return firstTickView;
    }
}
