/*
 * Shows a passport report screen in one of two modes, chosen by whether the navigation argument
 * result is null. With no result it shows an invoice card whose price comes from the ViewModel's
 * wage, as a number and in words. With a result it fills in the passport fields and shows the
 * three status rows only when all of them have values. The home button, system back and share each
 * run PassportReportCallback with their own integer code.
 */
package com.telnorio.ewano.ui.fragments.car.passport

import com.telnorio.ewano.databinding.FragmentPassportReportBinding

import app.ui.dialog.BackPressHandler
import common.toWords

import app.helpers.formatPersianNumber
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener

import app.passport.PassportReportCallback
import app.passport.PassportReportFragmentArgs

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment

class PassportReportFragment : BaseFragment(R.layout.fragment_passport_report) {

    /**
     * Set in onCreateView; being lateinit, any read before that throws.
     */
    lateinit var binding: FragmentPassportReportBinding


    private val navArgs by navArgs<PassportReportFragmentArgs>()
    private val viewModel by viewModels<PassportReportFragmentVM>()
    private val backPressedCallback = BackPressHandler()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host attaches the returned root itself.
        binding = FragmentPassportReportBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardInFragment()
        binding.header.title.text = getString(R.string.passportcall)
        hideKeyboardInFragment()
        // The header's back and info icons are hidden, so the screen is left only through the home
        // button, system back or share.
        binding.header.backView.makeGone()
        binding.header.infoIcon.makeGone()
        // The codes are 0 for the home button, 1 for system back and 2 for share; the debounced
        // listener keeps quick repeat taps from running the callback twice.
        binding.btnBackToHome2.setDebouncedClickListener { PassportReportCallback(this, 0).invoke() }

        // The system back press does the same as the home button: it goes home.
        backPressedCallback.register(activity, lifecycle) { PassportReportCallback(this, 1).invoke() }

        binding.shareBtn.setDebouncedClickListener { PassportReportCallback(this, 2).invoke() }

        // Only evaluated; the resulting string is not used
        "${navArgs.result}"
        // A null result selects invoice mode, which hides the status and details sections.
        if (navArgs.result == null) {
            binding.invoiceParentCardView.makeVisible()
            binding.statusMessageContainer.makeGone()
            binding.invoiceDetailsContainer.makeGone()
            // wage is a Long, so toString gives plain digits, for example 150000 becomes "150000"
            // before Persian formatting.
            binding.priceText.setText(viewModel.wage.toString().formatPersianNumber())
            binding.priceInWordsText.text =
                if(TextUtils.isDigitsOnly(viewModel.wage.toString()))toWords(requireContext(),viewModel.wage)else ""
        } else {
            binding.passportExistanceText.setText(navArgs.result?.passportExistance ?: "")
            binding.passportRequestText.setText((navArgs.result?.passportRequest ?: ""))

            // The rows show only if all three fields are non-empty; for example, an empty
            // requestDate alone hides q3, q4 and q5 together.
            if (navArgs.result?.lastStatus.isNullOrEmpty() || navArgs.result?.requestDate.isNullOrEmpty() || navArgs.result?.requestStatus.isNullOrEmpty()) {
                binding.q3Container.makeGone()
                binding.q4Container.makeGone()
                binding.q5Container.makeGone()



            } else {
                binding.requestStatusText.text = navArgs.result?.requestStatus ?: ""
                binding.requestDateText.text = navArgs.result?.requestDate ?: ""
                binding.lastStatusText.text = navArgs.result?.lastStatus ?: ""
            }



        }


        // This runs in both modes; selecting the views lets a marquee-ellipsized TextView scroll
        // long text.
        binding.requestStatusText.isSelected = true
        binding.lastStatusText.isSelected = true

    }

}
