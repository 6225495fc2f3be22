/*
 * Lets the user choose a phone number in a bottom sheet in one of three ways: from recent numbers
 * in ProfileRes.phonesHistory, by typing it, or by asking the host to pick a contact. onCreateView
 * inflates the binding that every later step reads, and onViewCreated then calls initView to fill
 * the list and wire the clicks. Tapping a recent number copies its msisdn into the input field.
 * Submit validates that field before handing the normalized number to the
 * PhoneNumberSelectListener. Any dismissal that reaches onDismiss is forwarded to the
 * DismissListener.
 */
package com.sky.apps.ui.bottomSheets.phone_numbers

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.profile.PhonesHistory
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.ui.base.BaseBottomSheet
import unnamed.BottomSheetPhoneNumbersBinding
import unnamed.FragmentNavigator
import unnamed.ListUtils
import unnamed.PhoneNumbersAdapter
import unnamed.StringFormatter

/**
 * Results leave the sheet only through the three listeners, and fromWhere decides which history
 * entries are listed.
 */
class PhoneNumbersBottomSheet (
    private val onPhoneNumberSelect:PhoneNumberSelectListener,
    private val onDismiss:DismissListener,
    private val onContactSelect: ContactSelectListener,
    private val fromWhere:String
) : BaseBottomSheet(), View.OnClickListener, PhoneNumbersAdapter.ItemClickListener {

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetPhoneNumbersBinding
    /**
     * Assigned only when initView finds at least one matching number, so with an empty list it
     * stays uninitialized.
     */
    lateinit var adapter: PhoneNumbersAdapter
    private val simpleName =PhoneNumbersBottomSheet::class.java.simpleName


    override fun onResume() {
        super.onResume()

        logScreen(simpleName, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(simpleName, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)
        showTitle("$viewPrefix$simpleName")
        initView()
    }

    private fun initView() {
        Log.d(simpleName, "initView: ")
        val list:MutableList<PhonesHistory> = mutableListOf()
            // With "charge" only entries whose packageType is empty are kept, and with "package"
            // only those whose rechargeType is empty. Any other fromWhere leaves the list empty,
            // so no adapter is set.
            if (fromWhere == "charge") {
                Log.d(simpleName, "initView: is from charge")
                list.addAll(ProfileRes.phonesHistory.filter { it.packageType.isEmpty() })
            } else if (fromWhere == "package") {
                Log.d(simpleName, "initView: is from package ")
                list.addAll(ProfileRes.phonesHistory.filter { it.rechargeType.isEmpty() })
            }
        Log.d(simpleName, "initView: ${list}")
        if (list.isNotEmpty()) {
            // The adapter takes a list of Any, so the display list is copied into one, and
            // selectedPosition -1 starts with no row marked.
            val tempList = mutableListOf<Any>()
            tempList.addAll(ListUtils.toDisplayList(list))
            adapter = PhoneNumbersAdapter(
                listOfNumbers = tempList,
                selectedPosition = -1,
                listener = this
            )
            binding.phonesRv.adapter = adapter
            binding.phonesRv.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        }
        binding.closeIv.setOnClickListener(this)
        binding.submitBtn.setOnClickListener(this)
        binding.contactsIv.setOnClickListener(this)

        // Focus goes to the input whether or not recent numbers were shown.
        binding.inputEt.requestFocus()
    }

    override fun onItemClicked(phonesHistory: PhonesHistory, position: Int) {
        Log.d(simpleName, "onItemClicked: ")
        showMessage(message = "${constraintPrefix}choose_from_recent_numbers")

        binding.inputEt.setText(phonesHistory.msisdn)
        Log.d(adapter.tag, "setPosition: ")
        // notifyDataSetChanged rebinds every row, so both the previously selected position and the
        // new one are redrawn.
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
    }


    interface PhoneNumberSelectListener {
        fun onPhoneNumberSelected(phoneNumber: String)
    }
    interface DismissListener {
        fun onDismiss()
    }
    interface ContactSelectListener {
        fun onContactPick()
    }

    override fun onClick(view: View) {
        Log.d(simpleName, "onClick called: ")
        when(view.id){

            binding.contactsIv.id -> {
                showMessage(message = "${constraintPrefix}choose_from_contacts")
                onContactSelect.onContactPick()
                dismiss()
            }

            binding.submitBtn.id -> {
                showMessage(message = "${constraintPrefix}phone_number_submit")

                // Fewer than 10 raw characters shows selectPhoneNumber, and only longer input is
                // normalized.
                if (binding.inputEt.editableText.length>=10){
                    // For example, 09123456789 (11 digits starting with 09) and 9123456789 (10
                    // digits) are passed on, while 19123456789 is rejected. A normalized length
                    // other than 10 or 11 meets neither check and is passed on too.
                    val number = StringFormatter.normalizePhoneNumber(binding.inputEt.editableText.toString())
                    // 11-digit numbers must start with 09, 10-digit numbers must not
                    if (number.length == 11 && !number.startsWith("09")) {
                        showErrorMessage(messageText = R.string.phoneNumberIsNotValidForMobiles, showBelow = false)
                    }else if (number.length == 10 && number.startsWith("09")){
                        showErrorMessage(messageText = R.string.phoneNumberIsNotValidForMobiles, showBelow = false)
                    }else{
                        // Only this branch hands a number out, and the listener is called before
                        // the keyboard is hidden and the sheet is dismissed.
                        onPhoneNumberSelect.onPhoneNumberSelected(phoneNumber = number)
                        FragmentNavigator.hideKeyboard(this)
                        dismissBottomSheet()
                    }
                }else{
                    showErrorMessage(messageText = R.string.selectPhoneNumber, showBelow = false)
                }
            }

            binding.closeIv.id -> {
                dismissBottomSheet()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.d(simpleName, "onDismiss: ")
        // The listener is notified before super completes the dismissal.
        onDismiss.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(simpleName, "onCreateView: ")
        // Inflated without the container, and the binding is kept for the other methods.
        binding = BottomSheetPhoneNumbersBinding.inflate(inflater)
        return binding.root
    }

}
