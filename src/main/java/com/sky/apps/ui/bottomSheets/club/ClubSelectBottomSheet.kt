/*
 * Shows a bottom sheet with a close button and three club cards, and reports which club the user
 * picks. onCreateView inflates the layout and stores its binding, and onViewCreated then wires the
 * buttons, so the binding has to exist before any click handler is bound. Each card click logs a
 * click label, dismisses the sheet and then passes the matching ClubEnum to the optional callback.
 * With no callback given, a pick only dismisses the sheet.
 */
package com.sky.apps.ui.bottomSheets.club

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.SheetClubSelectBinding
import com.sky.apps.application.ClubEnum
import com.sky.apps.ui.base.BaseBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ButtonBinder
import unnamed.DismissClickListener

@AndroidEntryPoint
class ClubSelectBottomSheet(
    private val clubSelectedCallback: ((clubName: ClubEnum) -> Unit)? = null
) : BaseBottomSheet() {

    private lateinit var binding: SheetClubSelectBinding
    private val TAG = ClubSelectBottomSheet::class.java.simpleName

    override fun onResume() {
        super.onResume()
        TAG.logScreen(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        logPrefixedScreen(viewPrefix + TAG)
        binding.btnClose.setOnClickListener(
            DismissClickListener(this)
        )

        // All three cards follow this pattern and differ only in log label and ClubEnum constant;
        // this card sends ESTEGHLAL, the next PERSPOLIS and the last TRAXTOR, each after the
        // dismiss call.
        ButtonBinder.state.bind(binding.esteghlalCard) {
            logClick(constraintPrefix + "esteghlal_card")
            dismissBottomSheet()
            clubSelectedCallback?.invoke(ClubEnum.ESTEGHLAL)
        }

        ButtonBinder.state.bind(binding.persPolisCard) {
            logClick(constraintPrefix + "perspolis_card")
            dismissBottomSheet()
            clubSelectedCallback?.invoke(ClubEnum.PERSPOLIS)
        }

        ButtonBinder.state.bind(binding.traxtorCard) {
            logClick(constraintPrefix + "teraktor_card")
            dismissBottomSheet()
            clubSelectedCallback?.invoke(ClubEnum.TRAXTOR)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.sheet_club_select, null, false)
        binding = SheetClubSelectBinding.bind(root)
        return binding.root
    }

    companion object {
        private const val zeroIndex = 0
    }

}
