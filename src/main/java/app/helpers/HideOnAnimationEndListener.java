/*
 * An animator listener that acts only when an animation ends. It runs the callback first, then
 * hides the view through ViewAnimations, and last clears the shared AnimationFlags.isAnimating
 * flag.
 */
package app.helpers;

import android.animation.Animator;
import android.view.View;

import app.navigation2.NavActionLambda;

public final class HideOnAnimationEndListener implements Animator.AnimatorListener {
    public final NavActionLambda callback;
    public final View view;

    public HideOnAnimationEndListener(NavActionLambda callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        callback.invoke();
        int mode = ViewAnimations.mode;
        ViewAnimations.hide(view);
        // Cleared only after the callback and the hide have both run.
        AnimationFlags.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }
}
