/*
 * NumberPicker that gives each child text view a fixed color resource as the child is added,
 * through each of the three addView overloads it overrides.
 */
package com.telnorio.ewano.util.widgets.persianDatePickerLibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

public class PersianNumberPicker extends NumberPicker {

    public PersianNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void applyPersianTextColor(View child) {
        // Children that are not text views are left unchanged; the color is looked up from the
        // child's own context resources.
        if (child instanceof TextView) {
            ((TextView) child).setTextColor(child.getContext().getResources().getColor(2131100457));
        }
    }

    @Override
    public final void addView(View child) {
        // The parent adds the child first, so the color is applied to a view already in the
        // hierarchy.
        super.addView(child);
        applyPersianTextColor(child);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyPersianTextColor(child);
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyPersianTextColor(child);
    }

    public void setTypeFace(Typeface typeface) {
        super.invalidate();
    }
}
