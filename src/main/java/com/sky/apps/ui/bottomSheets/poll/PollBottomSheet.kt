/*
 * Shows a poll sheet with a slider from 0 to 40 plus rate and close buttons. Their handlers are
 * separate listener objects, each given this sheet. onResult is a nullable text callback that a
 * caller can assign.
 */
package com.sky.apps.ui.bottomSheets.poll

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.CloseClickListener
import unnamed.RateClickListener
import unnamed.SheetPollBinding
import unnamed.SliderChangeListener

class PollBottomSheet : BaseBottomSheet() {

    var onResult: ((String) -> Unit)? = null

    companion object {
        const val initialValue = 0
    }

    private val logTag = PollBottomSheet::class.java.simpleName
    lateinit var binding: SheetPollBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(logTag, "onViewCreated: ")
        val slider = binding.slider

        // Configure slider properties
        slider.valueFrom = 0f
        slider.valueTo = 40f
        slider.stepSize = 1f
        // The slider starts at the face view's stateValue, which must be a whole number from 0 to
        // 40 to match the range and step set above.
        slider.value = binding.faceView.stateValue

        // Set up a listener to handle slider changes
        slider.addOnChangeListener(SliderChangeListener(this))
        binding.rate.setOnClickListener(RateClickListener(this))
        binding.btnClose.setOnClickListener(CloseClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(logTag, "onCreateView: ")
        // The result of super is discarded, and the returned view comes from SheetPollBinding,
        // inflated with the fragment's own layoutInflater rather than the inflater parameter.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = SheetPollBinding.inflate(layoutInflater)
        return binding.root
    }
}
