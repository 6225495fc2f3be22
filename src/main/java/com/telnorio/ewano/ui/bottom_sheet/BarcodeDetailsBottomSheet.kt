/*
 * A bottom sheet on the shared base sheet whose view comes from CodecUtils' inflate call. After
 * the view is created it logs a screen view through MainActivity, so any other host activity makes
 * the cast throw.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CodecUtils
import com.telnorio.ewano.ui.activity.MainActivity

class BarcodeDetailsBottomSheet : BaseBottomSheet() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = CodecUtils.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).logScreenView("")
    }
}
