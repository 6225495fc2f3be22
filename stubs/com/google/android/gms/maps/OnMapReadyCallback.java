// Stand-in for play-services-maps' OnMapReadyCallback (maps are not rebuilt here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
