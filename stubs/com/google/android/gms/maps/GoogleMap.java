// Stand-in for play-services-maps' GoogleMap (maps are a service that is not rebuilt here): it draws
// no map, but keeps the camera position and reports each finished camera move as the real one does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
  private boolean myLocationEnabled;
  private OnCameraIdleListener onCameraIdleListener;

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void moveCamera(CameraUpdate update) {
    float zoom = update.zoom != null ? update.zoom : cameraPosition.zoom;
    cameraPosition = new CameraPosition(update.target, zoom);
    if (onCameraIdleListener != null) {
      onCameraIdleListener.onCameraIdle();
    }
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setMyLocationEnabled(boolean enabled) {
    myLocationEnabled = enabled;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }
}
