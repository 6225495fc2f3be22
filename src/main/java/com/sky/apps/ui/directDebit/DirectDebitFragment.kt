/*
 * Builds the direct debit landing screen and connects its five tappable elements (back, make
 * contract, manage contracts, more info and FAQ), each to its own listener that receives this
 * fragment. The binding from onCreateView is used only to return the root, and onViewCreated then
 * looks the views up by id in that root. Two event names are passed to logEvent from BaseFragment
 * each time the view is created, so coming back to this screen logs them again.
 */
package com.sky.apps.ui.directDebit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.ui.base.BaseFragment
import unnamed.DirectDebitBackClickListener
import unnamed.DirectDebitFaqClickListener
import unnamed.DirectDebitMakeContractClickListener
import unnamed.DirectDebitManageContractsClickListener
import unnamed.DirectDebitMoreInfoClickListener
import unnamed.FragmentDirectDebitBinding

class DirectDebitFragment : BaseFragment() {
    private val tag = DirectDebitFragment::class.java.simpleName




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        initView()
    }


    //Init Views
    private fun initView() {
        Log.d(tag, "initView:")
        //setUp handlers
        val btnBack = requireView().findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener(DirectDebitBackClickListener(this@DirectDebitFragment))

        val btnMakeContract = requireView().findViewById<AppCompatButton>(R.id.btnMakeContract)
        btnMakeContract.setOnClickListener(
            DirectDebitMakeContractClickListener(this@DirectDebitFragment)
        )

        val btnManageContracts =
            requireView().findViewById<AppCompatButton>(R.id.btnManageContracts)
        btnManageContracts.setOnClickListener(
            DirectDebitManageContractsClickListener(this@DirectDebitFragment)
        )

        // More info and FAQ are LinearLayouts, not buttons, so the type parameter must match the
        // view class in fragment_direct_debit or the cast throws here.
        val btnMoreInfo =
            requireView().findViewById<LinearLayout>(R.id.btnMoreInfo)
        btnMoreInfo.setOnClickListener(
            DirectDebitMoreInfoClickListener(this@DirectDebitFragment)
        )

        val btnFaq =
            requireView().findViewById<LinearLayout>(R.id.btnFaq)
        btnFaq.setOnClickListener(DirectDebitFaqClickListener(this@DirectDebitFragment))
        // Runs only after every listener is attached, once per onViewCreated call.
        logEvent("VellaRel_Page")
        logEvent("Payment_Direct_Debit")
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
        // attachToRoot is false because the returned root is added to container by the fragment
        // manager, not here.
        val binding = DataBindingUtil.inflate<FragmentDirectDebitBinding>(
            inflater,
            R.layout.fragment_direct_debit,
            container,
            false
        )
        return binding.root
    }


    companion object {
        const val UNSET = 0
    }
}
