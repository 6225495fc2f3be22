/*
 * Shows the change-password screen. onCreateView inflates ChangePasswordBinding and keeps it while
 * the view exists. onViewCreated then calls initView, which finds the toolbar and both buttons in
 * the inflated view and gives each a listener object built around this fragment. onDestroyView
 * clears the binding, so binding can only be read between onCreateView and onDestroyView.
 */
package com.sky.apps.ui.setting.security.security

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.telnorio.ewano.R
import com.sky.apps.data.source.local.SharedPref
import unnamed.ChangePasswordBackListener
import unnamed.ChangePasswordBinding
import unnamed.ChangePasswordCancelListener
import unnamed.ChangePasswordConfirmListener

class SecurityChangePasswordFragment : Hilt_SecurityChangePasswordFragment() {
    private val TAG = SecurityChangePasswordFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        // initView uses requireView(), which returns a view only after onCreateView has returned
        // one, so initView must run from here or later.
        initView()
    }

    private fun initView() {
        Log.d(TAG, "initView: ")
        val toolbarTitle:TextView = requireView().findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.securitySetting)
        val toolbarBackAction:ImageView = requireView().findViewById(R.id.toolbarBackAction)
        toolbarBackAction.setOnClickListener(ChangePasswordBackListener(this))
        val btnConfirm: AppCompatButton = requireView().findViewById(R.id.btnConfirm)
        btnConfirm.setOnClickListener(ChangePasswordConfirmListener(this))
        val btnCancel:TextView = requireView().findViewById(R.id.btnCancel)
        btnCancel.setOnClickListener(ChangePasswordCancelListener(this))
    }

    private var _binding: ChangePasswordBinding? = null
    /**
     * Gives a non-null view of _binding; it throws if read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var sp: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        super.onDestroyView()
        _binding = null
    }
}
