/*
 * Backs the map fragment's callbacks with one no-argument function whose behavior is chosen by the
 * action code given at construction. Side-effect actions return Unit, action 3 returns the
 * arguments bundle and any other code returns the fragment itself, so callers must know which code
 * they built to use the result.
 */
package app.map

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.ui.fragments.map.MapFragment
import androidx.core.content.ContextCompat

// Callbacks of the map fragment, picked by action:
// 0 back, 1 jump to the current location, 2 accept the selected address,
// 3 navigation arguments, anything else the fragment itself
class MapFragmentAction(
    val fragment: MapFragment,
    val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                fragment.navigateBack()
                return Unit
            }
            1 -> {
                val activity = fragment.requireActivity()
                // Below API 23 permissions are granted at install, so the check is skipped;
                // otherwise either fine or coarse location is enough to use the last fix.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Without a stored fix the tap does nothing and does not ask for permission.
                    val latitude = fragment.lastLocation?.latitude
                    if (latitude != null) {
                        fragment.moveCamera(latitude, fragment.lastLocation!!.longitude)
                    }
                } else {
                    fragment.requestLocationPermission()
                }
                return Unit
            }
            2 -> {
                // The address comes from the text currently shown on screen, not from the stored
                // geocoding result.
                val address = fragment.binding.txtAddress.text.toString().trim().trimEnd()
                // The selected pair holds latitude first and longitude second; both are stored as
                // text in the entity.
                val latitude = fragment.viewModel.selectedLatLng.value.first.toString()
                val longitude = fragment.viewModel.selectedLatLng.value.second.toString()
                // A missing geoInfo leaves province and city empty instead of failing the
                // navigation.
                val province = fragment.viewModel.geoInfo?.province ?: ""
                val city = fragment.viewModel.geoInfo?.city ?: ""
                val entity = AddressDetailsEntity(
                    address = address,
                    latitude = latitude,
                    longitude = longitude,
                    province = province,
                    city = city
                )
                fragment.navigate(
                    SelectedAddressAction(fragment.addressDetails, fragment.args.edit, entity)
                )
                return Unit
            }
            3 -> {
                // A fragment opened without arguments fails here with IllegalStateException.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> return fragment
        }
    }
}
