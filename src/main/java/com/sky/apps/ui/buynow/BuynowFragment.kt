/*
 * Runs a barcode-scanning screen. The view is inflated in onCreateView and wired in onViewCreated,
 * and the camera permission is checked again on every onResume. With the permission granted, or on
 * platforms below API 23, initBarcodeScanner creates the scanner once per view and starts its
 * preview. Otherwise a dialog asks for the permission and hands the answer to
 * CameraPermissionCallback. onPause releases the scanner, and the next onResume starts it again.
 * Decode and error results go to callback objects that hold this fragment, while view model output
 * is handled by a job launched on the fragment's lifecycle scope.
 */
package com.sky.apps.ui.buynow

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import com.sky.apps.application.App
import java.lang.ref.WeakReference
import unnamed.AutoFocusMode
import unnamed.BackClickListener
import unnamed.BarcodeScanner
import unnamed.BuynowObserversJob
import unnamed.CameraPermissionCallback
import unnamed.DialogUtils
import unnamed.EnterSerialClickAction
import unnamed.FragmentBuynowBinding
import unnamed.LifecycleScopes
import unnamed.PermissionCompat
import unnamed.ScanDecodeCallback
import unnamed.ScanErrorCallback
import unnamed.ScanMode
import unnamed.ViewClickUtils

class BuynowFragment : Hilt_BuynowFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBuynowBinding
    private val tag = BuynowFragment::class.java.simpleName
    val viewModel: BuynowFragmentVM by viewModels()

    /**
     * Created on first use for each view and then reused; null until the camera permission check passes.
     */
    var codeScanner: BarcodeScanner? = null

    override fun onResume() {
        Log.d(tag, "onResume:")
        super.onResume()
        // Because this runs on each resume, every return to the foreground re-checks the
        // permission and restarts the preview.
        checkCameraPermission()
    }

    override fun onPause() {
        Log.d(tag, "onPause:")
        // Does nothing while no scanner exists, such as when the permission has not been granted
        // yet.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView: ")
        binding = FragmentBuynowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        // A new view needs a scanner bound to its own scannerView.
        codeScanner = null
        initView()
        initObservers()
    }

    private fun initView() {
        Log.d(tag, "initView:")

        binding.btnBack.setOnClickListener(BackClickListener(this))

        val layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The header gets new full-size params with a 31-pixel top margin.
        layoutParams.setMargins(0, 31, 0, 0)
        binding.layoutHeader.layoutParams = layoutParams

        ViewClickUtils.setClickAction(binding.layoutEnterSerial, EnterSerialClickAction(this))
    }

    private fun initObservers() {
        Log.d(tag, "initObservers:")
        LifecycleScopes.of(this).launchWhenActive(BuynowObserversJob(this, null))
    }

    private fun checkCameraPermission() {
        Log.d(tag, "checkCameraPermission:")
        // Below API 23 the camera permission is granted at install time, so the scanner starts
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                requestForCameraPermission()
            } else {
                initBarcodeScanner()
            }
        } else {
            initBarcodeScanner()
        }
    }

    private fun requestForCameraPermission() {
        Log.d(tag, "requestForCameraPermission:")
        // The dialog cannot be cancelled, so the user must pick confirm or cancel, and
        // CameraPermissionCallback receives the result.
        DialogUtils.showDialog(
            activityRef = WeakReference(requireActivity()),
            title = getString(R.string.cameraPermission),
            message = getString(R.string.weNeedCameraPermissionToScanBarcode),
            btnPositive = requireContext().getString(R.string.confirm),
            btnNegative = requireContext().getString(R.string.cancel),
            cancelable = false,
            onResult = CameraPermissionCallback(this)
        )
    }

    fun initBarcodeScanner() {
        Log.d(tag, "initBarcodeScanner:")
        try {
            if (codeScanner == null) {
                codeScanner = BarcodeScanner(App.getInstance(), binding.scannerView)
            }

            // These settings are applied on every call, including when an existing scanner is
            // reused, before startPreview.
            codeScanner?.run {
                camera = -1

                formats = BarcodeScanner.ALL_FORMATS
                autoFocusMode = AutoFocusMode.SAFE
                scanMode = ScanMode.SINGLE
                isAutoFocusEnabled = true
                isFlashEnabled = false

                // The qualified this refers to the fragment, because a plain this inside run
                // refers to the scanner.
                decodeCallback = ScanDecodeCallback(this@BuynowFragment)

                errorCallback = ScanErrorCallback(this@BuynowFragment)

                startPreview()
            }

        } catch (e: Exception) {
            // Any exception while creating or starting the scanner is logged and reported to the
            // user instead of escaping.
            e.printStackTrace()
            Log.e(tag, "initBarcodeScanner: error happened: $e")
            showMessage(getString(R.string.failedToStartCamera), isSuccess = false)
        }
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
