/*
 * Shows a bottom sheet with a title, a message, a close button and a submit button, all filled
 * from constructor arguments. onCreateView binds the inflated layout. onViewCreated then sets the
 * texts, optionally restyles the submit button, and attaches MessageCloseListener and
 * MessageSubmitListener, each constructed with this sheet.
 */
package com.sky.apps.ui.bottomSheets.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.BottomSheetMessageBinding
import unnamed.ClubUtil
import unnamed.MessageCloseListener
import unnamed.MessageSubmitListener

class MessageBottomSheet(private val title: String,
                         private val description:String,
                         private var buttonText:String,
                         private val tintButton:Boolean
                         ) : BaseBottomSheet() {
    companion object {
        const val UNSET_CODE = 0
    }

    private lateinit var binding: BottomSheetMessageBinding

    private val tag = MessageBottomSheet::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(tag, "onViewCreated: ")

        requireView().findViewById<TextView>(R.id.titleTv).text = title
        requireView().findViewById<TextView>(R.id.alertTv).text = description
        // The submit button takes ClubUtil.buttonColor as its tint only when tintButton is true;
        // otherwise it keeps the tint from the layout.
        if (tintButton) {
            binding.submitBtn.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), ClubUtil.buttonColor)
        }
        // If buttonText is empty, the button keeps the label defined in the layout, so a caller
        // passes an empty string to keep that default.
        if (buttonText.isNotEmpty()){
            binding.submitBtn.text = buttonText
        }

        binding.closeBtn.setOnClickListener(MessageCloseListener(this))
        binding.submitBtn.setOnClickListener(MessageSubmitListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")

        binding = inflater.inflate(R.layout.bottom_sheet_message, container, false).let {
            BottomSheetMessageBinding.bind(it)
        }

        return binding.root
    }
}
