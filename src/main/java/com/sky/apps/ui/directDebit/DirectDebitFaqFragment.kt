/*
 * Shows the direct debit FAQ screen. The layout is inflated with data binding and bound to
 * DirectDebitFaqFragmentVM, and that view model is handed the directDebitFaq list from AppConfig
 * once the view exists. After that, the back button gets its listener and the fragment starts
 * observing the view model's navigationEvent, so navigation is driven from the view model side.
 * onCreateView must run before onViewCreated because both binding and requireView() depend on the
 * inflated root.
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
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DirectDebitFaqFragmentVM
import unnamed.FaqBackClickListener
import unnamed.FaqNavigationObserver
import unnamed.FragmentDirectDebitFaqBinding

@AndroidEntryPoint
class DirectDebitFaqFragment : Hilt_DirectDebitFaqFragment() {
    private val tag = DirectDebitFaqFragment::class.java.simpleName
    private lateinit var binding: FragmentDirectDebitFaqBinding
    /**
     * Created lazily on first access and scoped to this fragment, so it survives a view rebuild;
     * onCreateView touches it first when it assigns binding.viewModel.
     */
    private val viewModel: DirectDebitFaqFragmentVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        initData()
        initView()
        initViewModel()
    }


    //Init Views
    private fun initView() {
        Log.d(tag, "initView: ")
        //setUp handlers
        val btnBack = requireView().findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener(FaqBackClickListener(this@DirectDebitFaqFragment))
    }


    //Init data
    private fun initData() {
        viewModel.run {
            // A missing config gives an empty list rather than null, so prepareData always gets a
            // list; this runs again every time the view is created.
            this.prepareData(AppConfig.config?.directDebitFaq ?: arrayListOf())
        }
    }


    //Init ViewModel
    private fun initViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // rebuilt view does not stack a second one.
        viewModel.navigationEvent.observe(viewLifecycleOwner, FaqNavigationObserver(this))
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
        Log.d(tag, "onCreateView:")
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_direct_debit_faq,
            container,
            false
        )
        // Lets LiveData bound in the layout update only while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }


    companion object {
        const val UNSET = 0
    }
}
