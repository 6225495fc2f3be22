/*
 * Shows the security settings entry screen. onCreateView inflates SecurityBinding, and
 * onViewCreated then runs initView. initView sets the toolbar title and gives the back icon and
 * the two RelativeLayout rows each a listener object that receives this fragment. The rows are
 * plain layouts, and setOnClickListener makes them clickable. onDestroyView drops the binding, so
 * binding is only readable between onCreateView and onDestroyView.
 */
package com.sky.apps.ui.setting.security.security

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.telnorio.ewano.R
import com.sky.apps.data.source.local.SharedPref
import unnamed.ManageDevicesListener
import unnamed.PasswordSettingListener
import unnamed.SecurityBackListener
import unnamed.SecurityBinding

class SecurityFragment : Hilt_SecurityFragment() {

    private val TAG = SecurityFragment::class.java.simpleName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        initView()
    }

    /**
     * Each findViewById result goes into a local with an explicit type, so the call fails at
     * runtime if the view under that id has a different type or is missing.
     */
    private fun initView() {
        Log.d(TAG, "initView: ")
        val toolbarTitle: TextView = requireView().findViewById(R.id.toolbarTitle)
        toolbarTitle.text = getString(R.string.securitySetting)
        val toolbarBackAction: ImageView = requireView().findViewById(R.id.toolbarBackAction)
        toolbarBackAction.setOnClickListener(SecurityBackListener(this))
        val btnPasswordSetting: RelativeLayout = requireView().findViewById(R.id.btnPasswordSetting)
        btnPasswordSetting.setOnClickListener(PasswordSettingListener(this))
        val btnManageDevices: RelativeLayout = requireView().findViewById(R.id.btnManageDevices)
        btnManageDevices.setOnClickListener(ManageDevicesListener(this))
    }

    private var _binding: SecurityBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var sp: SharedPref

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = SecurityBinding.inflate(inflater, container, false)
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
