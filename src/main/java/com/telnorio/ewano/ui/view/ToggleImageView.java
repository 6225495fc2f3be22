/*
 * Image view that flips between an on and an off picture on each tap and reports the new state
 * through the listener's BalanceAdapter callback. state holds 1 for on and 2 for off. setOn and
 * setOff change it without notifying, while onClick, setChecked and setUnchecked can also invoke
 * the callback.
 */
package com.telnorio.ewano.ui.view;

import app.di.InputLayoutStyleables;

import app.wrapper.TaggedDispatcher;

import banner.BalanceAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ToggleImageView extends AppCompatImageView implements View.OnClickListener {

    public int onImageResId = 0;
    public int offImageResId = 0;

    /**
     * Starts at 2, off, which matches the off image the constructor shows.
     */
    public int state = 2;
    public TaggedDispatcher listener = null;

    public ToggleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //extract image resource ids here
        Resources.Theme theme = context.getTheme();
        // Index 0 of the styleable is the on image and index 1 the off image; a missing attribute
        // yields 0.
        TypedArray a = theme.obtainStyledAttributes(attrs, InputLayoutStyleables.ToggleImageView, 0, 0);
        try {
            onImageResId = a.getResourceId(0, 0);
            offImageResId = a.getResourceId(1, 0);
        } finally {
            a.recycle();
        }

        // Only the off image is shown at first, so a view with no off attribute keeps whatever
        // image the layout gave it.
        if (offImageResId != 0)
            setImage(offImageResId);
        this.setOnClickListener(this);
    }

    private void setImage(int resId) {
        // Zero means no resource was set, so the current image is kept.
        if (resId != 0) {
            this.setImageResource(resId);
        }
    }

    public final void setOn() {
        state = 1;
        setImage(onImageResId);
    }

    public final void setOff(){
        state = 2;
        setImage(offImageResId);
    }

    public int getState() {
        return state;
    }

    @Override
    public final void onClick(View v) {
        // Any value other than 1 counts as off, so a tap always ends in one of the two states;
        // example: state 2 becomes 1 and the callback receives TRUE.
        if (state == 1) {
            state = 2;
            setImage(offImageResId);
            if (listener != null)
                ((BalanceAdapter) listener.target).onBalancesHiderCallBack.invoke(Boolean.FALSE);
        } else {
            state = 1;
            setImage(onImageResId);
            if (listener != null)
                ((BalanceAdapter) listener.target).onBalancesHiderCallBack.invoke(Boolean.TRUE);
        }
    }

    public void setChecked(boolean balanceView) {
        state = 1;
        setImage(onImageResId);
        // The callback fires only when balanceView is true; with false this behaves like setOn.
        if (balanceView)
            ((BalanceAdapter) listener.target).onBalancesHiderCallBack.invoke(Boolean.TRUE);
    }

    public void setUnchecked(boolean balanceView) {
        state = 2;
        setImage(offImageResId);
        if (balanceView)
            ((BalanceAdapter) listener.target).onBalancesHiderCallBack.invoke(Boolean.FALSE);
    }
}
