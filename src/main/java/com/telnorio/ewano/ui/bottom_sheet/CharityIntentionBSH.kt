/*
 * Shows a list of charity intentions in a bottom sheet and reports every user action through the
 * single itemClick listener. Plain item taps pass the tapped entity on unchanged. Add, delete and
 * edit taps are sent as new entities whose id is "-1", "-2" or "-3", with the affected intention's
 * id in the last field for delete and edit. The binding lives only between onCreateView and
 * onDestroyView, and the adapter is built on first use in onViewCreated, after the activity is
 * attached.
 */
package com.telnorio.ewano.ui.bottom_sheet

import app.ui.delegates.DelegateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding
import app.charity.CharityPDPSelectionListener
import com.telnorio.ewano.ui.activity.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setDebouncedClickListener

@AndroidEntryPoint
class CharityIntentionBSH(
    val list: ArrayList<Any>,
    var selectedIndex: Int,
    private val itemClick: CharityPDPSelectionListener
) : Hilt_CharityIntentionBSH() {

    private var _binding: ButtonListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!
    override val TAG = "CharityIntentionBSH"

    /**
     * Built on first access, so it needs an attached activity, and the factory keeps the
     * selectedIndex value from that moment; assigning selectedIndex later does not reach it.
     */
    val adapter: DelegateAdapter by lazy {
        DelegateAdapter(
            IntentionWorkFactory(requireActivity(),
                charityPDPClickListener = {
                    itemClick.invoke(it)
                },
                onAddIntentionClick = {
                    itemClick.invoke(
                        CharityIntentionEntity(id = "-1", null, null, null, null, null, null)
                    )
                },
                onDeleteIntentionClick = {
                    itemClick.invoke(
                        CharityIntentionEntity(id = "-2", null, null, null, null, null, it?.id)
                    )
                },
                onEditIntentionClick = {
                    itemClick.invoke(
                        CharityIntentionEntity(id = "-3", null, null, null, null, null, it?.id)
                    )
                },
                selectedIndex = selectedIndex
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ButtonListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass teardown so the sheet holds no views after they are gone;
        // binding throws until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (requireActivity() as MainActivity).logScreenView(TAG)
        binding.apply {
            itemsList.layoutManager = LinearLayoutManager(requireContext())
            itemsList.adapter = adapter
            // toList() hands the adapter a separate list, so later changes to the list field do
            // not alter the items already shown.
            adapter.setItems(list.toList())

            // -1 means no item is selected: selectedIndex -1 disables the button, while 0 or 2
            // enables it.
            confirmBtn.isEnabled = selectedIndex != -1

            // Only closes the sheet; every choice has already been reported through itemClick when
            // it was tapped.
            confirmBtn.setDebouncedClickListener {
                dismiss()
            }

        }
    }
}
