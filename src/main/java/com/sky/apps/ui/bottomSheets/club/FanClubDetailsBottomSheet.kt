/*
 * Bottom sheet that inflates its fan club details layout and keeps the binding; this class sets no
 * listeners or text on it.
 */
package com.sky.apps.ui.bottomSheets.club

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.BottomSheetFanClubDetailsBinding
import com.sky.apps.ui.base.BaseBottomSheet

class FanClubDetailsBottomSheet : BaseBottomSheet() {

    private var binding: BottomSheetFanClubDetailsBinding? = null
    /**
     * Fixed log tag of 23 characters, the length limit older Android versions put on log tags.
     */
    private val tag = "FanClubDetailsBottomShe"
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        val root = inflater.inflate(R.layout.bottom_sheet_fan_club_details, container, false)
        binding = BottomSheetFanClubDetailsBinding.bind(root)
        return binding!!.root
    }
}
