/*
 * Immutable value holding one arc's start angle, end angle and color, with equality, hashing and
 * text form based on all three.
 */
package app.ui.callbacks;

import androidx.compose.runtime.BundleHelper;

public final class ArcSegment {
    public final int color;
    public final float endAngle;
    public final float startAngle;

    public ArcSegment(float f, float f2, int i) {
        this.startAngle = f;
        this.endAngle = f2;
        this.color = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArcSegment)) {
            return false;
        }
        ArcSegment arcSegment = (ArcSegment) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike the
        // == operator.
        return Float.compare(this.startAngle, arcSegment.startAngle) == 0 && Float.compare(this.endAngle, arcSegment.endAngle) == 0 && this.color == arcSegment.color;
    }

    public final int hashCode() {
        // The hash starts from startAngle's bits times 31, folds in endAngle through hashStep and
        // then adds color.
        return kotlin.collections.AppHelpers.hashStep(this.endAngle, Float.floatToIntBits(this.startAngle) * 31, 31) + this.color;
    }

    public final String toString() {
        // The text form is labelled SegmentAngle rather than the class name.
        StringBuilder sb = new StringBuilder("SegmentAngle(startAngle=");
        sb.append(this.startAngle);
        sb.append(", endAngle=");
        sb.append(this.endAngle);
        sb.append(", color=");
        return BundleHelper.appendIntChar(sb, this.color, ')');
    }
}
