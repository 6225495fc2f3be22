/*
 * Shows every home service from the global app config as a four-column grid inside a bottom sheet.
 * onCreateView inflates a data-binding layout. onViewCreated then attaches
 * AllServicesCloseListener to the close button and fills the grid. onCreateDialog gives the
 * BottomSheetDialog an AllServicesShowListener before the dialog is shown. Each tile's clicks go
 * through a ServiceClickListener built with this sheet.
 */
package com.sky.apps.ui.bottomSheets.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.telnorio.ewano.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.ui.base.BaseBottomSheet
import java.util.Objects
import unnamed.AllServicesCloseListener
import unnamed.AllServicesShowListener
import unnamed.HomeServicesAdapter
import unnamed.ServiceClickListener
import unnamed.SheetAllServicesBinding

class AllServicesBottomSheet : BaseBottomSheet() {

    companion object {
        const val UNSET_STATE = 0
    }

    private lateinit var binding: SheetAllServicesBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(null, "onViewCreated: ")

       // binding is assigned only in onCreateView, which the fragment lifecycle runs before
       // onViewCreated, so it is initialised by the time it is read here.
       binding.closeBtn.setOnClickListener(AllServicesCloseListener(this))

       setupRecyclerView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The show listener receives both this fragment and the dialog created just above.
            setOnShowListener(
                AllServicesShowListener(this@AllServicesBottomSheet, this)
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(null, "onCreateView: ")
        // The view returned by the base class is ignored; the sheet uses only the data-binding
        // root inflated below.
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sheet_all_services,
                container,
                false
            )

        // Setting a lifecycle owner lets LiveData expressions in the layout refresh while this
        // fragment is active.
        binding.lifecycleOwner = this

        return binding.root
    }

    private fun setupRecyclerView() {
        Log.d(null, "setupRecyclerview: ")
        // Fails when the app config or its home services are missing
        Objects.requireNonNull(AppConfig.appConfig?.let {servicesInfoList->
            val servicesList = servicesInfoList.homeServices
            servicesList?.let {list->
                binding.servicesRv.also { rv ->

                    rv.layoutManager = GridLayoutManager(requireActivity(), 4)
                    rv.adapter = HomeServicesAdapter(requireActivity(),list, ServiceClickListener(this))
                }

            }
        })
    }
}
