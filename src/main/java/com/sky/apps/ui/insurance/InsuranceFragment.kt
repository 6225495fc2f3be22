/*
 * Insurance entry screen: it inflates its data-bound layout, creates its view model once the view
 * exists, and routes the back button and the insurance menu entry to InsuranceClickListener with
 * indices 0 and 1.
 */
package com.sky.apps.ui.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import com.sky.apps.util.view.RippleViewL
import java.util.Objects
import unnamed.BaseInsuranceFragment
import unnamed.FragmentInsuranceBinding
import unnamed.InsuranceClickListener

class InsuranceFragment : BaseInsuranceFragment() {

    lateinit var binding: FragmentInsuranceBinding
    /**
     * The viewModels() delegate is lazy and scoped to this fragment, so the instance is built only
     * on first access and is kept across view recreation.
     */
    private val viewModel: InsuranceFragmentVM by viewModels()

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() { super.onDestroyView() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // touching the view model creates it together with the view
        Objects.requireNonNull(viewModel)

        setUi()

    }

    /**
     * requireView() throws IllegalStateException before onCreateView returns, so this stays inside
     * onViewCreated.
     */
    private fun setUi(){


        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener(InsuranceClickListener(0, this))

        // Index 1 belongs to the menu entry; this screen wires no close button, so its indices
        // stop at 1.
        requireView().findViewById<RippleViewL>(R.id.menuInsurance).setOnClickListener(InsuranceClickListener(1, this))

    }


}
