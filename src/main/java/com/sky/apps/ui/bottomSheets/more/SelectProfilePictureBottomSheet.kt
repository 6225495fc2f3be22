/*
 * Offers camera, gallery and delete as three buttons, reports the pick under KEY_RESULT_CALLBACK
 * through the fragment result API, and then closes. onCreateView inflates the binding, and
 * onViewCreated then calls initView to attach the listeners, so the binding exists before any
 * listener is set.
 */
package com.sky.apps.ui.bottomSheets.more

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.SheetSelectProfilePictureBinding

class SelectProfilePictureBottomSheet : BaseBottomSheet() {

    lateinit var binding: SheetSelectProfilePictureBinding
    val TAG: String = SelectProfilePictureBottomSheet::class.java.simpleName

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)

        initView()

    }

    private fun initView() {
        Log.d(TAG, "initView: ")

        // The choice is sent as a plain integer under KEY_RESULT: 1 for camera, 2 for gallery and
        // 3 for delete. The receiver must map these same numbers.
        binding.btnCamera.setOnClickListener {
            setFragmentResult(KEY_RESULT_CALLBACK, bundleOf(KEY_RESULT to 1))
            dismiss()
        }
        binding.btnGallery.setOnClickListener {
            setFragmentResult(KEY_RESULT_CALLBACK, bundleOf(KEY_RESULT to 2))
            dismiss()
        }
        binding.btnDelete.setOnClickListener {
            setFragmentResult(KEY_RESULT_CALLBACK, bundleOf(KEY_RESULT to 3))
            dismiss()
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the framework attaches the returned root.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sheet_select_profile_picture,
                container,
                false
            )
        binding?.lifecycleOwner = this
        return binding.root
    }

}
