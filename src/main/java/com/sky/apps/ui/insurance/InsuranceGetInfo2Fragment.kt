/*
 * Second insurance info step. It binds its view model into the data-bound layout, wires the back,
 * close and confirm buttons to GetInfo2ClickListener with indices 0 to 2, and observes the view
 * model's info result.
 */
package com.sky.apps.ui.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import unnamed.BaseInsuranceGetInfo2Fragment
import unnamed.FragmentInsuranceGetInfo2Binding
import unnamed.GetInfo2ClickListener
import unnamed.GetInfo2ResultObserver
import unnamed.InsuranceGetInfo2FragmentVM

class InsuranceGetInfo2Fragment : BaseInsuranceGetInfo2Fragment() {

    lateinit var binding: FragmentInsuranceGetInfo2Binding
    private val viewModel: InsuranceGetInfo2FragmentVM by viewModels()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_get_info_2, container, false)
        binding.lifecycleOwner = this
        // Reading viewModel here builds it before onViewCreated, so binding expressions in the
        // layout can use it from the first bind.
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setUi()


    }

    private fun setUi(){

        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener(GetInfo2ClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener(GetInfo2ClickListener(1, this))

        requireView().findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener(GetInfo2ClickListener(2, this))


        // Tied to viewLifecycleOwner, the observer is removed when the view is destroyed, so a
        // recreated view registers a fresh GetInfo2ResultObserver without stacking duplicates.
        viewModel.infoResult.observe(viewLifecycleOwner, GetInfo2ResultObserver(this))

    }


}
