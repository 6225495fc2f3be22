/*
 * Finishes map setup once the map arrives. It stores the map on the fragment, centers the camera
 * on the passed address or a default point, adjusts the map's UI settings, starts the permission
 * and location checks, and attaches camera listeners. The map is stored first because every later
 * step reads it from the fragment.
 */
package app.map

import android.os.RemoteException
import com.telnorio.ewano.ui.fragments.map.MapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import java.util.Objects

class MapReadyHandler(val fragment: MapFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        Objects.toString(googleMap)
        fragment.googleMap = googleMap

        // Camera start point when the passed address has no coordinates
        var longitude = 51.4042605
        var latitude = 35.7606723
        // Each coordinate of the passed item replaces its default separately, so an item can
        // override the latitude and keep the default longitude.
        if (fragment.args.item != null) {
            if (!fragment.args.item?.latitude.equals("")) {
                latitude = fragment.args.item?.latitude?.toDouble()!!
            }
            if (!fragment.args.item?.longitude.equals("")) {
                longitude = fragment.args.item?.longitude?.toDouble()!!
            }
        }

        val cameraMap = fragment.googleMap
        val update = CameraUpdateFactory.newLatLng(LatLng(latitude, longitude))
        try {
            cameraMap.a.u0(update.a)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val settingsMap = fragment.googleMap
        val uiSettings = try {
            // The settings object is created on first use and cached on the map, so later lookups
            // reuse it.
            if (settingsMap.b == null) {
                settingsMap.b = UiSettings(settingsMap.a.d1())
            }
            settingsMap.b
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            uiSettings.a.G0()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        fragment.requestLocationPermission()
        fragment.checkLocationEnabled()

        // Two separate MapCameraListener instances, both bound to the same fragment, are
        // registered through different methods.
        fragment.googleMap?.b(
            MapCameraListener(
                fragment
            )
        )
        fragment.googleMap.c(
            MapCameraListener(
                fragment
            )
        )
    }
}
