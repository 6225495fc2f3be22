// Stand-in for BlurView's settings facade (eightbitlab, not served here): keeps the radius on the view.
package eightbitlab.com.blurview;

public class BlurViewFacade {
  private final BlurView view;

  BlurViewFacade(BlurView view) {
    this.view = view;
  }

  public BlurViewFacade setBlurRadius(float radius) {
    view.setBlurRadiusValue(radius);
    return this;
  }
}
