/*
 * Screen where the user enters a mobile number and picks an operator and a SIM card type, stored
 * as the string codes "MCI"/"MTN"/"RTL" and "POSTPAID"/"PREPAID"/"DATA". The inflated binding
 * survives view recreation, so click listeners are wired only once per fragment instance, and the
 * initial MCI selection comes from a programmatic click. The mobile number text watcher is
 * replaced on every resume. A contact-pick result with request code 13001 fills the number field.
 * The operator and SIM-type update methods both store the code and restyle the matching buttons.
 */
package com.sky.apps.ui.sim.packages

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.telnorio.ewano.R
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.view.SelectableView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BackListener
import unnamed.ChargeUtils
import unnamed.CreditSimClickListener
import unnamed.DataSimClickListener
import unnamed.FragmentSimPackageMobileNumberBinding
import unnamed.HAvalListener
import unnamed.IrancellListener
import unnamed.MobileNumberWatcher
import unnamed.MyNumberListener
import unnamed.OperatorClickListeners
import unnamed.PermanentSimClickListener
import unnamed.RightelListener
import unnamed.SelectContactListener

@AndroidEntryPoint
class SimPackageMobileNumberFragment : Hilt_SimPackageMobileNumberFragment() {

    /**
     * Inflated once, then reused each time onCreateView runs again for this fragment instance.
     */
    lateinit var binding: FragmentSimPackageMobileNumberBinding
    val TAG = SimPackageMobileNumberFragment::class.java.simpleName
    /**
     * Stays true until the first onViewCreated, so initView runs once even if the view is
     * recreated, because the reused views keep their listeners.
     */
    var initialized = true
    /**
     * Empty until updateSelectedOperator runs, and afterwards always "MCI", "MTN" or "RTL".
     */
    var selectedOperator: String = ""
    /**
     * Empty until updateSelectedSimCardType runs, and afterwards "POSTPAID", "PREPAID" or "DATA".
     */
    var selectedSimCardType: String = ""
    var mobileNumber = ""
    /**
     * Kept so the next onResume can detach this exact instance before attaching a new one.
     */
    private var mobileNumberWatcher: MobileNumberWatcher? = null

    @Inject
    lateinit var sharedPref: SharedPref

    companion object {
        /**
         * updateSelectedOperator maps OPERATOR_MTN and OPERATOR_RTL explicitly; any other value,
         * this one included, becomes "MCI".
         */
        const val OPERATOR_MCI = 1
        const val OPERATOR_MTN = 2
        const val OPERATOR_RTL = 3
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d(TAG, "onCreateView:")
        // When the view is created again, the reused root may still be attached to its old parent,
        // and returning it while attached would throw an IllegalStateException.
        if (this::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim_package_mobile_number, container, false)
            binding.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        logScreenView(VIEW_EVENT_PREFIX + TAG)
        // Stops initView from adding listeners a second time on the reused views.
        if (initialized) {
            initialized = false
            initView()
        }
    }

    override fun onResume() {
        Log.d(TAG, "onResume:")
        super.onResume()
        logScreenView(TAG, true)
        // Runs on every resume, not just the first, so the watcher has to be swapped rather than
        // only added.
        initViewObserver()
    }

    private fun initViewObserver() {
        Log.d(TAG, "initViewObserver:")
        val edtMobileNumber = requireView().findViewById<EditText>(R.id.edtMobileNumber)
        // Without this removal, each resume would stack one more watcher, and each edit would be
        // handled once per stacked watcher.
        mobileNumberWatcher?.let { edtMobileNumber.removeTextChangedListener(it) }
        mobileNumberWatcher = MobileNumberWatcher(this).also { edtMobileNumber.addTextChangedListener(it) }
    }

    private fun initView() {
        Log.d(TAG, "initView:")
        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(BackListener(this))
        requireView().findViewById<ImageView>(R.id.btnSelectNumberFromContact).setOnClickListener(SelectContactListener(this))
        requireView().findViewById<ImageView>(R.id.btnMyMobileNumber).setOnClickListener(MyNumberListener(this))
        requireView().findViewById<TextView>(R.id.btnHamrahAval).setOnClickListener(HAvalListener(this))
        requireView().findViewById<TextView>(R.id.btnIrancell).setOnClickListener(IrancellListener(this))
        requireView().findViewById<TextView>(R.id.btnRightel).setOnClickListener(RightelListener(this))
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypePermanent).setOnClickListener(PermanentSimClickListener(this))
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypeCredit).setOnClickListener(CreditSimClickListener(this))
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypeData).setOnClickListener(DataSimClickListener(this))
        binding.actionButton.setClickListener(OperatorClickListeners(this))
        logEvent("Package_SIM_Type_Page")
        // Must come after the listeners are set, because performClick runs the handler just
        // registered, as if the user had tapped the MCI button.
        requireView().findViewById<TextView>(R.id.btnHamrahAval).performClick()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult:")
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 13001 is handled; other codes reach only the superclass.
        when (requestCode) {
            13001 -> {
                // Whatever ChargeUtils returns for this result replaces both mobileNumber and the
                // field text, and the watcher attached at the previous resume sees that edit.
                mobileNumber = ChargeUtils.getMobileNumberFromContact(requireActivity(), resultCode, data)
                requireView().findViewById<EditText>(R.id.edtMobileNumber).setText(mobileNumber)
            }
        }
    }

    fun updateSelectedOperator(operator: Int) {
        Log.d(TAG, "updateSelectedOperator:")
        // For example, 2 gives "MTN", 3 gives "RTL", and 1 or any unexpected value such as 0 gives
        // "MCI".
        when (operator) {
            OPERATOR_MTN -> selectedOperator = "MTN"
            OPERATOR_RTL -> selectedOperator = "RTL"
            else -> selectedOperator = "MCI"
        }
        // Each button gets its selected style only when operator equals its constant, so an
        // unexpected value stores "MCI" yet leaves all three buttons unstyled.
        requireView().findViewById<TextView>(R.id.btnHamrahAval).setBackgroundResource(if (operator == OPERATOR_MCI) R.drawable.selected_item_mci else R.drawable.rect_item_background_normal)
        requireView().findViewById<TextView>(R.id.btnIrancell).setBackgroundResource(if (operator == OPERATOR_MTN) R.drawable.selected_item_mtn else R.drawable.rect_item_background_normal)
        requireView().findViewById<TextView>(R.id.btnRightel).setBackgroundResource(if (operator == OPERATOR_RTL) R.drawable.selected_item_rtl else R.drawable.rect_item_background_normal)
        requireView().findViewById<TextView>(R.id.btnHamrahAval).setTextColor(requireContext().getColor(if (operator == OPERATOR_MCI) R.color.operatorMci else R.color.greyLight))
        requireView().findViewById<TextView>(R.id.btnIrancell).setTextColor(requireContext().getColor(if (operator == OPERATOR_MTN) R.color.operatorMtn else R.color.greyLight))
        requireView().findViewById<TextView>(R.id.btnRightel).setTextColor(requireContext().getColor(if (operator == OPERATOR_RTL) R.color.operatorRtl else R.color.greyLight))
        // The DATA option is shown only for RTL, and hiding it does not reset selectedSimCardType,
        // so "DATA" can remain after switching operator.
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypeData).visibility = if (operator == OPERATOR_RTL) View.VISIBLE else View.GONE
    }

    fun updateSelectedSimCardType(simCardType: Int) {
        Log.d(TAG, "updateSelectedSimCardType:")
        // 1 maps to "POSTPAID" and 2 to "PREPAID"; every other value, such as 3 or 0, maps to
        // "DATA".
        selectedSimCardType = if (simCardType == 1) {
            "POSTPAID"
        } else if (simCardType == 2) {
            "PREPAID"
        } else {
            "DATA"
        }
        // The highlight checks 1, 2 and 3 exactly, so a value like 0 stores "DATA" while no button
        // appears selected.
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypePermanent).setSvIsSelected(simCardType == 1)
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypeCredit).setSvIsSelected(simCardType == 2)
        requireView().findViewById<SelectableView>(R.id.btnSimCardTypeData).setSvIsSelected(simCardType == 3)
    }

}
