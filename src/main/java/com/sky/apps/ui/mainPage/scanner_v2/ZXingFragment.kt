/*
 * Scans a barcode with the camera and hands its text back to the screen that opened this one. Each
 * resume waits 400 ms, checks the camera permission, and then either starts the scanner view or
 * asks for the permission through a dialog. Each pause stops the camera. The scanner view passes
 * each decoded code to handleResult, which stores the text in the previous back stack entry's
 * saved state under KEY_SCAN_GIFT_RESULT and then leaves this screen.
 */
package com.sky.apps.ui.mainPage.scanner_v2

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.telnorio.ewano.R
import com.google.zxing.Result
import com.sky.apps.ui.base.BaseFragment
import kotlinx.coroutines.delay
import me.dm7.barcodescanner.zxing.ZXingScannerView
import unnamed.DialogUtils
import unnamed.FragmentZxingScannerBinding
import java.lang.ref.WeakReference

class ZXingFragment : BaseFragment() , ZXingScannerView.ResultHandler {
    private var _binding: FragmentZxingScannerBinding? = null
    /**
     * Taken from the binding in onViewCreated and null until then, so onPause and startCamera
     * depend on the view having been created first.
     */
    private var scannerView: ZXingScannerView? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val tag = ZXingFragment::class.java.name

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onPause() {
        super.onPause()
        scannerView!!.stopCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scannerView = binding.zxingView
        binding.btnBack.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * Storing the text on the previous entry's savedStateHandle lets that screen read it once it
     * is on top again. If result or its text is null, toString on null gives the string "null",
     * and that is what gets stored.
     */
    override fun handleResult(result: Result?) {
        scannerView?.resumeCameraPreview(this)
        val data = result?.text.toString()
        Log.d("Extensions", "setNavigationResult: ")
        NavHostFragment.findNavController(this).previousBackStackEntry?.let { backStackEntry ->
            backStackEntry.savedStateHandle?.set("KEY_SCAN_GIFT_RESULT", data)
        }

        navigateBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentZxingScannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun checkCameraPermission() {
        Log.d(tag, "checkCameraPermission:")
        // If the permission is granted, the camera starts at once; otherwise a dialog explains the
        // need first. Below API 23 the runtime check is skipped and the camera starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
            if (result == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                requestForCameraPermission()
            }
        } else {
            startCamera()
        }
    }

    private fun requestForCameraPermission() {
        Log.d(tag, "requestForCameraPermission:")
        val reference = WeakReference(requireActivity())
        val title = getString(R.string.cameraPermission)
        val message = getString(R.string.weNeedCameraPermissionToScanBarcode)
        val confirmText = requireContext().getString(R.string.confirm)
        val cancelText = requireContext().getString(R.string.cancel)
        // The dialog cannot be dismissed, so the user must choose. Confirm (true) starts the
        // system request with code 0, and any other answer leaves the screen. The next resume runs
        // checkCameraPermission again.
        DialogUtils.showDialog(
            reference,
            title,
            message,
            cancelText,
            confirmText,
            cancelable = false,
            listener = { if (it == true) requestPermissions(arrayOf(Manifest.permission.CAMERA), 0) else navigateBack() }
        )
    }

    /**
     * Registering this fragment as the result handler before startCamera is what routes decoded
     * codes to handleResult.
     */
    private fun startCamera() {
        // Programmatically initialize the scanner view
        scannerView?.setResultHandler(this)
        scannerView?.setAutoFocus(true)
        scannerView?.setAspectTolerance(0.5f)
        scannerView?.startCamera()
    }

    override fun onResume() {
        super.onResume()
        // launchWhenResumed suspends the block while the fragment is not resumed, and the 400 ms
        // delay runs before the permission check. The job belongs to lifecycleScope, so it is
        // cancelled if the fragment is destroyed first.
        lifecycleScope.launchWhenResumed {
            delay(400)
            checkCameraPermission()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy: ")
    }

    override fun onDestroyView() {
        // Cleared before super so the binding no longer refers to the destroyed view; the binding
        // getter throws from here on.
        _binding = null
        super.onDestroyView()
        Log.d(tag, "onDestroyView: ")
    }
}
