/*
 * Shows the remove-password screen. onCreateView inflates RemovePasswordBinding, and onViewCreated
 * calls initView. initView titles the toolbar and attaches a listener object holding this fragment
 * to the back icon, the confirm button and the cancel text. onDestroyView sets the binding to null
 * after super.onDestroyView(), so the binding does not outlive the fragment's view.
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
import unnamed.RemoveBackListener
import unnamed.RemoveCancelListener
import unnamed.RemoveConfirmListener
import unnamed.RemovePasswordBinding

class SecurityRemovePasswordFragment : Hilt_SecurityRemovePasswordFragment() {

    private val TAG = SecurityRemovePasswordFragment::class.java.simpleName

    /**
     * This runs after onCreateView has returned the inflated root, which is the view that
     * requireView() inside initView returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        initView()
    }

    private fun initView() {
        Log.d(TAG, "initView: ")
        val toolbarTitle: TextView = requireView().findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.securitySetting)
        val toolbarBackAction: ImageView = requireView().findViewById(R.id.toolbarBackAction)
        toolbarBackAction.setOnClickListener(RemoveBackListener(this))
        val btnConfirm: AppCompatButton = requireView().findViewById(R.id.btnConfirm)
        btnConfirm.setOnClickListener(RemoveConfirmListener(this))
        // btnCancel is typed as TextView, not as a button, so the view at that id must be a
        // TextView or a subclass of it.
        val btnCancel: TextView = requireView().findViewById(R.id.btnCancel)
        btnCancel.setOnClickListener(RemoveCancelListener(this))
    }

    private var _binding: RemovePasswordBinding? = null
    /**
     * Throws if read while _binding is null, which is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    lateinit var sp: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = RemovePasswordBinding.inflate(inflater, container, false)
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
