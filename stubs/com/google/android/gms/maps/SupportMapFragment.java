// Stand-in for play-services-maps' SupportMapFragment (maps are a service that is not rebuilt here):
// an empty view that hands its GoogleMap to each getMapAsync caller once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private boolean ready;

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ready = true;
    for (OnMapReadyCallback callback : waiting) {
      callback.onMapReady(map);
    }
    waiting.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (ready) {
      callback.onMapReady(map);
    } else {
      waiting.add(callback);
    }
  }
}
