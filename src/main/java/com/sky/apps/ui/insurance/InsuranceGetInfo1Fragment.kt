/*
 * First insurance info step. When the view is created it starts two loading coroutines on its view
 * model and wires the back, close and confirm buttons to GetInfo1ClickListener. It also watches
 * car brand edits and opens InsuranceGetInfoBottomSheet if the activity is not already showing
 * one.
 */
package com.sky.apps.ui.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AfterTextChangedWatcher
import unnamed.BaseInsuranceGetInfo1Fragment
import unnamed.CarBrandChangedAction
import unnamed.FirstLoadBlock
import unnamed.FragmentInsuranceGetInfo1Binding
import unnamed.GetInfo1ClickListener
import unnamed.InsuranceGetInfoBottomSheet
import unnamed.SecondLoadBlock

class InsuranceGetInfo1Fragment : BaseInsuranceGetInfo1Fragment() {

    lateinit var binding: FragmentInsuranceGetInfo1Binding
    /**
     * Lazy and fragment-scoped; it is first touched in onViewCreated, where the loads are
     * launched.
     */
    private val viewModel: InsuranceGetInfo1FragmentVM by viewModels()


    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_get_info_1, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() { super.onDestroyView() }

    /**
     * The suppression covers the casts of the load blocks to suspend CoroutineScope lambdas, which
     * the compiler cannot check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // both loads run in the view model's scope as soon as the view exists
        viewModel.apply {
            // Inside apply, this is the view model, so each block receives it with a null second
            // argument. The two launches run concurrently with no order between them, and each new
            // view of this fragment launches both again.
            viewModelScope.launch(block = FirstLoadBlock(this, null) as suspend CoroutineScope.() -> Unit)
            viewModelScope.launch(block = SecondLoadBlock(this, null) as suspend CoroutineScope.() -> Unit)
        }

        setUi()

    }

    private fun setUi(){


        requireView().findViewById<FrameLayout>(R.id.btnBack).setOnClickListener(GetInfo1ClickListener(0, this))
        requireView().findViewById<ImageView>(R.id.btnClose).setOnClickListener(GetInfo1ClickListener(1, this))


        // The watcher is attached to the freshly inflated EditText each time the view is built,
        // and CarBrandChangedAction holds this fragment.
        requireView().findViewById<EditText>(R.id.edtCarBrand).addTextChangedListener(AfterTextChangedWatcher(CarBrandChangedAction(this)))
        requireView().findViewById<AppCompatButton>(R.id.btnConfirm).setOnClickListener(GetInfo1ClickListener(2, this))



        // The bottom sheet is shown when the view is created unless one is already present, with an empty argument Bundle,
        // tagged by its class simple name in the activity's fragment manager.
        if (requireActivity().supportFragmentManager.findFragmentByTag(InsuranceGetInfoBottomSheet::class.java.simpleName) == null) {
            val bottomSheet = InsuranceGetInfoBottomSheet()
            bottomSheet.arguments = Bundle()
            // Uses the activity's fragment manager rather than this fragment's child manager, so
            // both the tag check and the sheet belong to the activity.
            bottomSheet.show(requireActivity().supportFragmentManager, InsuranceGetInfoBottomSheet::class.java.simpleName)
        }

    }


}
