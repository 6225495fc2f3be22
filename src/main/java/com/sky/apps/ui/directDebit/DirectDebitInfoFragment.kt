/*
 * Shows a single direct debit info entry by writing the title and description of the first item in
 * AppConfig's directDebitInfo list into the inflated layout. Both back controls get listeners that
 * receive this fragment. Here initView runs before initData, but neither depends on the other,
 * since each only looks up views in the root returned by onCreateView.
 */
package com.sky.apps.ui.directDebit

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.ui.base.BaseFragment
import unnamed.DirectDebitInfoBackClickListener
import unnamed.DirectDebitInfoGoBackClickListener
import unnamed.FragmentDirectDebitInfoBinding

class DirectDebitInfoFragment : BaseFragment() {
    private val tag = DirectDebitInfoFragment::class.java.simpleName




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(tag, "onViewCreated:")
        initView()
        initData()
    }


    //Init Views
    private fun initView() {
        Log.d(tag, "initView:")
        //setUp handlers
        val btnBack = requireView().findViewById<ImageView>(R.id.btnBack)
        btnBack.setOnClickListener(
            DirectDebitInfoBackClickListener(this@DirectDebitInfoFragment)
        )

        val btnGoBack =
            requireView().findViewById<AppCompatButton>(R.id.btnGoBack)
        btnGoBack.setOnClickListener(
            DirectDebitInfoGoBackClickListener(
                this@DirectDebitInfoFragment
            )
        )
    }


    //Init Data
    private fun initData() {
        // A null config gives an empty list, so the check below only has to test the size.
        val faqList = AppConfig.config?.directDebitInfo ?: arrayListOf()
        // With an empty list, the title and description keep whatever text the layout defines.
        // Only the first entry is shown, so a list of three shows entry 0 alone.
        if (faqList.size > 0) {
            val faq = faqList.first()
            requireView().findViewById<TextView>(R.id.txtTitle).text = faq.title
            requireView().findViewById<TextView>(R.id.txtDescription).text =
                faq.description
        }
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
        val binding = DataBindingUtil.inflate<FragmentDirectDebitInfoBinding>(
            inflater,
            R.layout.fragment_direct_debit_info,
            container,
            false
        )
        return binding.root
    }


    companion object {
        const val UNSET = 0
    }
}
