/*
 * Shows an insurance company choice screen. The data-bound layout is inflated in onCreateView, and
 * onViewCreated then hooks the back, close and filter-by-cost buttons to CompanyClickListener
 * instances.
 */
package com.sky.apps.ui.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import unnamed.BaseInsuranceChoseCompanyFragment
import unnamed.CompanyClickListener
import unnamed.FragmentInsuranceChoseCompanyBinding

class InsuranceChoseCompanyFragment : BaseInsuranceChoseCompanyFragment() {

    lateinit var binding: FragmentInsuranceChoseCompanyBinding

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_chose_company, container, false)
        // Setting the lifecycle owner lets LiveData referenced in the layout's binding expressions
        // refresh the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        setUi()

    }

    /**
     * Must run after onCreateView has returned a view, because requireView() throws
     * IllegalStateException otherwise.
     */
    private fun setUi(){


        // All three buttons share CompanyClickListener, and only the integer 0, 1 or 2 given with
        // this fragment separates them.
        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener(CompanyClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener(CompanyClickListener(1, this))

        requireView().findViewById<TextView>(R.id.btnFilterByCost).setOnClickListener(CompanyClickListener(2, this))
    }


}
