/*
 * Shows an About Us screen whose body text comes from AppConfig.config. A toolbar arrow and a Go
 * Back button both pop the back stack. Views are filled in onViewCreated, and the binding is
 * dropped in onDestroyView.
 */
package com.sky.apps.ui.setting.aboutUs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.ui.base.BaseFragment
import unnamed.FragmentAboutUsBinding

class AboutUsFragment : BaseFragment() {
    private val tag = AboutUsFragment::class.java.simpleName
    private var binding: FragmentAboutUsBinding? = null
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(tag, "onCreateView: ")
        binding = FragmentAboutUsBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        initView()
        trackScreen("AboutUs_Page")
    }
    
    private fun initView() {
        Log.d(tag, "initView: ")
        // requireView throws until onCreateView has returned a view, so this must run from
        // onViewCreated onward.
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.aboutUs)
        requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener {
            findNavController().popBackStack()
        }
        requireView().findViewById<AppCompatButton>(R.id.btnGoBack).setOnClickListener {
            findNavController().popBackStack()
        }
        // A null config or a null aboutUs gives an empty text instead of a crash.
        requireView().findViewById<TextView>(R.id.txtAbout).text = AppConfig.config?.aboutUs ?: ""
    }
    
    override fun onDestroyView() {
        Log.d(tag, "onDestroyView: ")
        // Clearing the binding stops the fragment from holding the destroyed views while it stays
        // on the back stack.
        binding = null
        super.onDestroyView()
    }
}
