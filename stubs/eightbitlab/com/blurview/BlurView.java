// Stand-in for BlurView (eightbitlab, not served here): a plain frame that keeps the blur settings it is
// given and draws its children unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  private ViewGroup rootView;
  private float blurRadius;

  public BlurView(Context context) {
    super(context);
  }

  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Takes the view whose content would be blurred behind this one; returns the settings facade. */
  public BlurViewFacade setupWith(ViewGroup rootView) {
    this.rootView = rootView;
    return new BlurViewFacade(this);
  }

  void setBlurRadiusValue(float radius) {
    this.blurRadius = radius;
  }

  public float getBlurRadius() {
    return blurRadius;
  }
}
