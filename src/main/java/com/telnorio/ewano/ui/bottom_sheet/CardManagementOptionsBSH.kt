/*
 * Shows edit and delete options for a card passed in the arguments and hands the choice to
 * CardManagementOptionsAction along with this sheet. The callback from the secondary constructor
 * is also stored in a view model, so a sheet recreated through the no-argument constructor can
 * pick it up again in onViewCreated.
 */
package com.telnorio.ewano.ui.bottom_sheet

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.telnorio.ewano.ui.activity.MainActivity
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.BottomSheetCardManagementOptionsBinding
import sheets.CardManagementOptionsCallBack
import app.cardselection.CardManagementOptionsAction
import java.util.Objects

class CardManagementOptionsBSH<T>() : BaseBottomSheet() {
    private val viewModel: CardManagementOptionsBshViewModel<T> by viewModels()

    private var callBack: CardManagementOptionsCallBack? = null

    constructor(callBack: CardManagementOptionsCallBack) : this() {
        this.callBack = callBack
    }

    override val TAG = "CardManagementOptionsBSH"
    private var entity: Parcelable? = null
    private var binding: BottomSheetCardManagementOptionsBinding? = null
    val callback get() = callBack
    val selectedOption get() = entity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetCardManagementOptionsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation callBack is null, so the copy held by the view model is used instead.
        callBack = callBack ?: viewModel.state

        Objects.toString(callBack)
        Objects.toString(viewModel.state)
        // Writing it back lets the next recreation find it.
        viewModel.state = callBack
        Objects.toString(viewModel.state)
        Objects.toString(callBack)

        (requireActivity() as MainActivity).logScreenView(TAG)

        // requireArguments throws if the sheet was shown without arguments, and a missing key
        // gives null.
        entity = requireArguments().getParcelable("ENTITY_KEY")

        // Edit passes index 0 and delete passes 1.
        binding!!.itemEditCard.setDebouncedClickListener { CardManagementOptionsAction(this, 0)() }
        binding!!.itemDeleteCard.setDebouncedClickListener { CardManagementOptionsAction(this, 1)() }
    }
}
