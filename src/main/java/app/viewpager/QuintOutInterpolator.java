package app.viewpager;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {

    public final int mode;

    public QuintOutInterpolator(int mode) { this.mode = mode; }

    // Every mode uses the same quintic ease-out curve.
    @Override
    public final float getInterpolation(float value) {
        // At t = 0.5 the result is (-0.5)^5 + 1 = 0.96875. The curve maps 0 to 0 and 1 to 1.
        return switch (mode) {
            // quintOut formula: f(t) = (t - 1)^5 + 1
            default -> ((value - 1.0f) * (value - 1.0f) * (value - 1.0f) * (value - 1.0f) * (value - 1.0f)) + 1.0f;
        }; }

}
