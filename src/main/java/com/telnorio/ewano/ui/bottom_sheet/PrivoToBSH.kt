/*
 * Shows a titled list of gift entries in a bottom sheet and reports a pick back to the caller. The
 * lazily built adapter gets updateDataOnServer as its click handler. A click marks that row
 * checked, closes the sheet and then notifies the callback, after which checkedGift reads the
 * picked entry at the adapter's checked position.
 */
package com.telnorio.ewano.ui.bottom_sheet

import callbacks.FragmentToFragmentCallback
import app.ui.delegates.DelegateAdapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telnorio.ewano.databinding.LayoutRecyclerItemsBinding
import com.telnorio.ewano.ui.activity.MainActivity

class PrivoToBSH(val giftProductEntity: List<Any>,
                    private val giftCategoryName: String,
                    val callback: FragmentToFragmentCallback,
) : BaseBottomSheet() {
    private var _binding: LayoutRecyclerItemsBinding? = null
    private val binding get() = _binding!!
    override val TAG = PrivoToBSH::class.java.simpleName
    /**
     * Built on first access, which is normally onViewCreated, with updateDataOnServer bound as the
     * row click handler.
     */
    private val adapter by lazy { DelegateAdapter(::updateDataOnServer) }

    /** The gift the sheet marked checked (the adapter's checked row), null before a pick. */
    val checkedGift: Any? get() = giftProductEntity.getOrNull(adapter.checkedPosition)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = LayoutRecyclerItemsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).logScreenView(TAG)
        binding.categoryTitle.text = giftCategoryName
        binding.recyclerView.adapter= adapter
        adapter.updateItems(giftProductEntity)
    }
    /**
     * The clicked view's tag must hold the row's Int position in giftProductEntity, or the cast
     * throws. Checking comes before the callback, so checkedGift already points at the pick when
     * backClicked runs.
     */
    private fun updateDataOnServer(view: View) {
        adapter.setChecked((view.tag as Int), giftProductEntity)
        dismiss()
        callback.backClicked(null, 0)
    }
}
