/*
 * Shows a Contact Us screen with three tappable rows and a toolbar arrow that pops the back stack.
 * Two rows pass different ContactDetail entries to call, and one passes ContactDetail.MAIL to
 * sendMail. The layout is inflated into the binding, but the listeners are wired through
 * requireView().findViewById, so they rely on the layout holding those ids.
 */
package com.sky.apps.ui.setting.contactUs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment
import unnamed.FragmentContactUsBinding

class ContactUsFragment : BaseFragment() {
    private val tag = ContactUsFragment::class.java.simpleName
    /**
     * Non-null only while the view exists; onDestroyView resets it.
     */
    private var binding: FragmentContactUsBinding? = null
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d(tag, "onCreateView: ")
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        return binding?.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated: ")
        initViews()
        trackScreen("ContactUs_page")
    }
    
    private fun initViews() {
        Log.d(tag, "initViews: ")
        requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.contactUs)
        requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener {
            findNavController().popBackStack()
        }
        // Each row's handler only forwards a fixed ContactDetail value, and call or sendMail
        // decides what the tap does.
        requireView().findViewById<RelativeLayout>(R.id.layoutCall).setOnClickListener {
            call(ContactDetail.CALL)
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutCallShop).setOnClickListener {
            call(ContactDetail.CALL_SHOP)
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutMail).setOnClickListener {
            sendMail(ContactDetail.MAIL)
        }
    }
    
    override fun onDestroyView() {
        Log.d(tag, "onDestroyView: ")
        // Dropping the binding before super.onDestroyView lets the old view hierarchy be freed
        // while the fragment stays on the back stack.
        binding = null
        super.onDestroyView()
    }
    
}
