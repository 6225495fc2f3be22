/*
 * Lists the user's direct debit contracts. onViewCreated first asks ManageDirectDebitFragmentVM to
 * fetch the profile, then wires the back button, then observes profileResultLive and
 * directDebitContractsLive. The fetch starts before the observers are attached, but both are
 * LiveData, so the latest value is still delivered once observation starts. The layout is bound to
 * the same view model through data binding.
 */
package com.sky.apps.ui.directDebit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DirectDebitContractsObserver
import unnamed.FragmentManageDirectDebitBinding
import unnamed.ManageDirectDebitAdapter
import unnamed.ManageDirectDebitBackClickListener
import unnamed.ProfileResultObserver

@AndroidEntryPoint
class ManageDirectDebitFragment : Hilt_ManageDirectDebitFragment() {
    private val tag = ManageDirectDebitFragment::class.java.simpleName
    private lateinit var binding: FragmentManageDirectDebitBinding
    /**
     * Scoped to this fragment, so contract data held by it outlives a rebuilt view.
     */
    private val viewModel: ManageDirectDebitFragmentVM by viewModels()
    private var adapter: ManageDirectDebitAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        initData()
        initView()
        initViewModel()
    }


    //Init Data
    private fun initData() {
        // Each view creation sends a new request, while values the view model already holds are
        // replayed to the observers added in initViewModel.
        viewModel.getUserContracts()
    }


    //Init Views
    private fun initView() {
        Log.d(tag, "initView:")
        //setUp handlers
        val btnBack = requireView().findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener(
            ManageDirectDebitBackClickListener(this@ManageDirectDebitFragment)
        )
    }


    //Init ViewModel
    private fun initViewModel() {
        // Both observers receive this fragment and are tied to viewLifecycleOwner, so they are
        // removed when the view is destroyed.
        viewModel.profileResultLive.observe(viewLifecycleOwner, ProfileResultObserver(this))
        viewModel.directDebitContractsLive.observe(viewLifecycleOwner, DirectDebitContractsObserver(this))

    }



    /**
    ▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶
    Override Functions
    ◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀◀
     **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(tag, "onCreateView: ")
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_manage_direct_debit,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }


    companion object {
        const val UNSET = 0
    }
}
