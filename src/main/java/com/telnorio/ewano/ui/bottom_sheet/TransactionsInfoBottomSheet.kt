/*
 * Shows its inflated layout and logs a screen view to MainActivity under the TAG it inherits from
 * BaseBottomSheet, since it overrides none.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.CodecUtils

import com.telnorio.ewano.ui.activity.MainActivity

class TransactionsInfoBottomSheet : BaseBottomSheet() {
    private lateinit var binding: CodecUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CodecUtils.inflate(layoutInflater,container,false)

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws a ClassCastException if the sheet is hosted by any activity but
        // MainActivity.
        var activity= requireActivity() as MainActivity
        activity.logScreenView(TAG)
    }
}
