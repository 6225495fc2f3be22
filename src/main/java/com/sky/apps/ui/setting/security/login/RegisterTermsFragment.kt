/*
 * Shows the registration terms screen. It inflates the view binding, then fills the toolbar title
 * and the terms text from AppConfig.config's registerTerms, which becomes empty when the config or
 * the field is missing. The toolbar back icon navigates up in the nav graph, while the go-back
 * button dispatches a back press through the activity.
 */
package com.sky.apps.ui.setting.security.login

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
import unnamed.FragmentRegisterTermsBinding

class RegisterTermsFragment : BaseFragment() {

     private var _binding: FragmentRegisterTermsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val tag: String = RegisterTermsFragment::class.java.simpleName
    companion object {
        const val defaultCode: Int = 0
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        // Called here because the view exists now; initViews looks views up through view and casts
        // them as non-null, which would throw without a view.
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(tag, "onCreateView: ")
        _binding = FragmentRegisterTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestroyView: ")
        // Cleared so the fragment does not keep the destroyed view hierarchy alive after its view
        // is gone.
        _binding = null
    }

    // region Methods
    private fun initViews() {
        // The go-back button goes through onBackPressedDispatcher so registered back callbacks run
        // before default handling, unlike the toolbar icon, which navigates up directly.
        Log.d(tag, "initViews: ")
        (view?.findViewById<View>(R.id.toolbarTitle) as TextView).text = getString(R.string.terms)
        (view?.findViewById<View>(R.id.toolbarBackAction) as ImageView)
            .setOnClickListener { findNavController().navigateUp() }
        (view?.findViewById<View>(R.id.btnGoBack) as AppCompatButton)
            .setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        (view?.findViewById<View>(R.id.txtTerms) as TextView).text =
            AppConfig.config?.registerTerms ?: ""
    }
    // endregion
}
