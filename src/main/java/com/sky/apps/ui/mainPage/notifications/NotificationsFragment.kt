/*
 * Shows the notifications screen: it inflates a view binding, wires the shared toolbar's back
 * button and title, and reports a screen visit. The binding is held only from onCreateView until
 * onDestroyView.
 */
package com.sky.apps.ui.mainPage.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment
import unnamed.NotificationsFragmentBinding

class NotificationsFragment : BaseFragment() {

    private val TAG = NotificationsFragment::class.java.name

    private var binding: NotificationsFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        binding = NotificationsFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        Log.d(TAG, "initView: ")
        // Both toolbar views are looked up with !!, so toolbarBackAction and toolbarTitle must
        // exist in the inflated layout or this line throws NullPointerException.
        this.view?.findViewById<ImageView>(R.id.toolbarBackAction)!!.setOnClickListener { onBackPressed() }
        this.view?.findViewById<TextView>(R.id.toolbarTitle)!!.setText(getString(R.string.notifications))
        Log.d(TAG, "initNotificationsList: ")
        sendScreenVisitEvent("Mainpage_Notifications")
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // The binding is dropped before super so the fragment keeps no reference to the destroyed
        // view tree.
        binding = null
        super.onDestroyView()
    }
}
