/*
 * Shows a dialog sheet with a title and an optional store button, both taken from the fragment
 * arguments. The style is set in onCreate, before the dialog exists, and the views are filled in
 * from onViewCreated. Buy, OK and close clicks are handed to listener objects that receive this
 * sheet.
 */
package com.sky.apps.ui.bottomSheets.gift

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.SheetGetGiftBinding
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.GetGiftBuyListener
import unnamed.GetGiftCloseListener
import unnamed.GetGiftOkListener

class GetGiftBottomSheet(
    private val callback: (isSuccessful: Boolean, isNetworkFail: Boolean) -> Unit
) : BaseBottomSheet() {
    private val tag = GetGiftBottomSheet::class.java.simpleName
    lateinit var binding: SheetGetGiftBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style is set here, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        Log.d(tag, "onCreateView:")
        // The root is not attached here, because the dialog adds the returned view itself.
        binding = SheetGetGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    private fun initView() {
        Log.d(tag, "initView: ")
        // Missing arguments or a missing "title" throw inside this block and are swallowed, which
        // leaves the title unset and skips the button text. The listeners below are still
        // attached.
        try{
            binding.title.text = requireArguments().getString("title")!!
            // When "button_text" is absent, the button keeps the visibility set in the layout.
            requireArguments().getString("button_text")?.let {
                binding.btnBuyFromStore.visibility = View.VISIBLE
                binding.btnBuyFromStore.text = it
            }
        }catch (e: Exception){}
        // All three listeners get this sheet, so they can act on it.
        binding.btnBuyFromStore.setOnClickListener(GetGiftBuyListener(this))
        binding.btnOk.setOnClickListener(GetGiftOkListener(this))
        binding.btnClose.setOnClickListener(GetGiftCloseListener(this))
    }



    companion object{
        const val DEFAULT_FLAG = 0
    }
}
