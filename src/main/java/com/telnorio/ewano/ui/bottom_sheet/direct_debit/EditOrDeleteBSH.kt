/*
 * Shows a bottom sheet with edit and delete options for a contract. onCreateView binds its layout.
 * onViewCreated gives each row a debounced click listener built from EditOrDeleteLambda, this
 * sheet and a different number. deleteAction and editAction are public nullable fields that stay
 * null unless the code creating the sheet assigns them.
 */
package com.telnorio.ewano.ui.bottom_sheet.direct_debit

import app.directdebit.contract.ManageVellaRelClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bottomsheet.EditOrDeleteLambda
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.BottomSheetEditOrDeleteBinding

@AndroidEntryPoint
class EditOrDeleteBSH : Hilt_EditOrDeleteBSH() {

    /**
     * Cleared in onDestroyView; onViewCreated depends on onCreateView having set it first.
     */
    private var binding: BottomSheetEditOrDeleteBinding? = null
    var deleteAction: ManageVellaRelClickHandler? = null
    var editAction: ManageVellaRelClickHandler? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Edit / delete contract sheet layout
        binding = BottomSheetEditOrDeleteBinding.bind(inflater.inflate(2131558460, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding!!) {
            itemEditContract.setDebouncedClickListener(EditOrDeleteLambda(this@EditOrDeleteBSH, 0))
            itemDeleteContract.setDebouncedClickListener(EditOrDeleteLambda(this@EditOrDeleteBSH, 2))
        }
    }
}
