/*
 * Starts the scanner once camera access is available. After a short wait it either requests the
 * camera permission, routing the answer through a PermissionResultCallback, or calls initScanner
 * directly. The direct call happens when the permission is already granted or the OS version
 * predates runtime permissions.
 */
package app.qrscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import androidx.core.content.ContextCompat
import app.ui.dialog.PermissionResultCallback
import kotlinx.coroutines.delay
import permissions.PermissionRequester
import app.wrapper.TaggedDispatcher

internal suspend fun cameraPermissionRequester(fragment: QrScannerFragment) {
    delay(400)
    val activity = fragment.requireActivity()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        try {
            val dispatcher = TaggedDispatcher(fragment, 23)
            PermissionRequester.request(
                fragment.requireActivity(),
                arrayOf(Manifest.permission.CAMERA), null,
                PermissionResultCallback(dispatcher, 0)
            )

        } catch (e: Exception) {
            e.toString()
            e.printStackTrace()
        }
    } else {
        fragment.initScanner()
    }

}
