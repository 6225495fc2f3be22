/*
 * Flattens the FAQ groups in AppConfig.config into one list of title rows and question rows and
 * stores it in the view model. The screen then shows either that list or an empty placeholder as
 * faqState changes. getFaqList runs before initViews attaches the observer.
 */
package com.sky.apps.ui.setting.faq

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.localDataModel.FaqModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FaqViewModel
import unnamed.FragmentFaqBinding
import unnamed.copyLogged

@AndroidEntryPoint
class FaqFragment : Hilt_FaqFragment() {
    private val tag = FaqFragment::class.java.simpleName
    private var binding: FragmentFaqBinding? = null
    /**
     * Scoped to this fragment, so it can still hold rows from an earlier view of the screen.
     */
    private val viewModel: FaqViewModel by viewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(tag, "onCreateView: ")
        binding = FragmentFaqBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        getFaqList()
        initViews()
        trackScreen("FAQ_Page")
    }
    
    private fun getFaqList() {
        val faqList = viewModel.faqItems.copyLogged("getFaqList: ")
        
        // Each group contributes a title row followed by its questions
        // Groups already present from an earlier view of this screen are skipped
        AppConfig.config?.faqList?.forEach { filter ->
            if (filter.faqList.isNotEmpty() && faqList.containsAll(filter.faqList)) return@forEach
            // Example: group A with a1 and a2, and group B with b1, append A title, a1, a2, B
            // title, b1. If a1 and a2 are already present, group A is skipped whole. A group with
            // no questions is never skipped, so its title row is added again on every call.
            faqList.add(FaqModel(filter.title, "", true))
            faqList.addAll(filter.faqList)
        }
        viewModel.mutableFaqItems.value = faqList
    }
    
    private fun initViews() {
        Log.d(tag, "initViews: ")
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.faq)
        requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener {
            findNavController().popBackStack()
        }
        // A null or empty list shows the placeholder and hides the list, so the two views always
        // get opposite visibility.
        viewModel.faqState.observe(viewLifecycleOwner) { faqItems ->
            binding?.emptyFaq?.isVisible = faqItems.isNullOrEmpty()
            binding?.faqList?.isVisible = !faqItems.isNullOrEmpty()
        }
    }
    
    override fun onDestroyView() {
        Log.d(tag, "onDestroyView: ")
        binding = null
        super.onDestroyView()
    }
}
