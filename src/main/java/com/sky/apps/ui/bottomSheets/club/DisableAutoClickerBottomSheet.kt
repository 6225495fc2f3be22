/*
 * Bottom sheet with a close button and a back-to-club-game button, each given a listener object
 * that receives this sheet. The binding is created in onCreateView, used in onViewCreated and
 * cleared in onDestroyView, so it is non-null only while the view exists.
 */
package com.sky.apps.ui.bottomSheets.club

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.BottomSheetDisableAutoClickerBinding
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.AutoClickerCloseListener
import unnamed.BackToClubListener

class DisableAutoClickerBottomSheet(
    val settingCallback:() -> Unit,
    val backToClubGameCallBack:() -> Unit
) : BaseBottomSheet() {


    var binding: BottomSheetDisableAutoClickerBinding?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.closeBtn.setOnClickListener(AutoClickerCloseListener(this))


        binding!!.backToGameClubPageBtn.setOnClickListener(BackToClubListener(this))


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        val root = inflater.inflate(R.layout.bottom_sheet_disable_auto_clicker, container, false)
        binding= BottomSheetDisableAutoClickerBinding.bind(root)
        return binding!!.root
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val zeroIndex = 0
    }
}
