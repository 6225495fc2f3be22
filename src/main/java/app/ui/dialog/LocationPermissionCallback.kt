package app.ui.dialog

/**
 * Result of a runtime request for the location permissions (fine or coarse): granted, denied, or
 * denied for good (the system no longer shows the request, so only the app settings can grant it).
 */
interface LocationPermissionCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()

    fun onPermissionRevoked()
}
