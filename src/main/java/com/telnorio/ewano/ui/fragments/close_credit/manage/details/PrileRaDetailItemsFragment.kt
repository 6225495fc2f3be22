/*
 * Builds a credit help screen whose rows depend on the status argument, parsed into a HelpTab that
 * picks the title, the icon, and the text and target of each row. secondItem serves as the header,
 * with the title, a hidden info icon and a back arrow. firstItem and thirdItem are option rows
 * whose click targets are set per status: the FAQ screen, the error page in normal mode, or the
 * detail screen. Every decision is made once in onViewCreated from the navigation arguments. The
 * view model is created but nothing here reads it.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.helpers.makeGone
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.ImageItemsBinding
import app.ui.dialog.viewBinding
import prilera.PrileRaDetailItemsFragmentArgs
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrileRaDetailItemsFragment :
    Hilt_PrileRaDetailItemsFragment(R.layout.image_items) {
    /**
     * Bound to the view inflated from R.layout.image_items, the layout id passed to the Hilt base
     * constructor.
     */
    private val binding by viewBinding(ImageItemsBinding::bind)
    /**
     * Scoped to this fragment; it holds the support phone number, read lazily.
     */
    val viewModel: PrileRaDetailItemsViewModel by viewModels()
    /**
     * Supplies the status string and the isOrg flag, which picks the plan text on the PP row.
     */
    val args: PrileRaDetailItemsFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val corArg = args.status
        val isOrg = args.isOrg

        // Parsing upper-cases the argument before the enum lookup: "error" becomes ERROR and "pp"
        // becomes PP, while an unknown value such as "other" makes enumValueOf throw, and the
        // screen falls back to SUPPORT.
        val status: HelpTab = try {
            enumValueOf(args.status.uppercase())
        } catch (e: Exception) {
            HelpTab.SUPPORT
        }

        // PP and SUPPORT share the monthly payment plan title; only ERROR gets the credit-error
        // title.
        val title = when (status) {

            HelpTab.ERROR -> getString(R.string.helpCreditErrorTitle)

            HelpTab.PP,
            HelpTab.SUPPORT -> getString(R.string.helpMonthlyPaymentPlanTitle)
        }

        with(binding) {
            secondItem.titleText.apply {
                this.text = title
                setTextColor(ContextCompat.getColor(requireContext(), R.color.addressSubTitleColor))
            }

            // The header row reuses a layout that has an info icon, which this screen hides.
            secondItem.infoIcon.makeGone()

            secondItem.backView.apply {
                setColorFilter(ContextCompat.getColor(requireContext(), R.color.addressSubTitleColor))
                // The click is debounced, so a quick double tap should not pop the back stack
                // twice.
                setDebouncedClickListener {
                    findNavController().navigateUp()
                }
            }

            // ERROR shows the manage-loan picture; PP and SUPPORT share the storekeeper picture.
            iconImage.setImageResource(
                when (status) {

                    HelpTab.ERROR -> R.drawable.manage_loan_menu

                    HelpTab.PP,
                    HelpTab.SUPPORT -> R.drawable.storekeeper
                }
            )
            status.toString()

            // Sets up the first option row. ERROR and SUPPORT both open the FAQ screen and differ
            // only in text and icon; PP opens an HTML detail page instead.
            when (status) {
                HelpTab.ERROR -> {
                    firstItem.itemPolicyTitle.text = getString(R.string.helpCreditErrorTypeTitle)
                    firstItem.itemPolicyText.text = getString(R.string.helpCreditErrorTypeText)
                    firstItem.itemPolicyIcon.setImageResource(R.drawable.ic_person)
                    firstItem.root.setDebouncedClickListener {
                        val action =
                            PrileRaDetailItemsFragmentDirections
                                .actionPrileRaDetailItemsFragmentToPrileRaHelpFaqFragment()
                        findNavController().navigate(action)
                    }
                }

                HelpTab.PP -> {
                    firstItem.itemPolicyTitle.text = getString(R.string.callBank)
                    firstItem.itemPolicyText.text = getString(R.string.recieveService)
                    firstItem.itemPolicyIcon.setImageResource(R.drawable.ic_missions)
                    firstItem.root.setDebouncedClickListener {
                        // For PP the target page gets its HTML from a string resource, the
                        // organisation plan when isOrg is true and the private plan otherwise,
                        // with isPPSDetail set to true.
                        val action =
                            PrileRaDetailItemsFragmentDirections
                                .actionPrileRaDetailItemsFragmentToSomethingWentWrongFragmentNormalMode(
                                    htmlCode = getString(
                                        if (args.isOrg) R.string.org_ip_plan else R.string.private_ip_plan
                                    ),
                                    isPPSDetail = true
                                )
                        findNavController().navigate(action)
                    }
                }

                HelpTab.SUPPORT -> {
                    firstItem.itemPolicyTitle.text = getString(R.string.callBank)
                    firstItem.itemPolicyText.text = getString(R.string.recieveService)
                    firstItem.itemPolicyIcon.setImageResource(R.drawable.ic_faq_details)
                    firstItem.root.setDebouncedClickListener {
                        val action =
                            PrileRaDetailItemsFragmentDirections
                                .actionPrileRaDetailItemsFragmentToPrileRaHelpFaqFragment()
                        findNavController().navigate(action)
                    }
                }
            }

            // Sets up the third option row. ERROR and PP both lead to the detail screen under
            // different labels and icons; SUPPORT has no such action.
            when (status) {
                HelpTab.ERROR -> {
                    thirdItem.itemPolicyTitle.text = getString(R.string.prileRaNowBtnTitle)
                    thirdItem.itemPolicyText.text = getString(R.string.prileRaNowBtnText)
                    thirdItem.itemPolicyIcon.setImageResource(R.drawable.ic_close_credit_error_btn)
                    thirdItem.root.setDebouncedClickListener {
                        val action =
                            PrileRaDetailItemsFragmentDirections
                                .actionPrileRaDetailItemsFragmentToPrileRaDetailFragment()
                        findNavController().navigate(action)
                    }
                }

                HelpTab.PP -> {
                    thirdItem.itemPolicyTitle.text = getString(R.string.payCloseLoanNow)
                    thirdItem.itemPolicyText.text = getString(R.string.payCloseLoanNowText)
                    thirdItem.itemPolicyIcon.setImageResource(R.drawable.ic_close_credit_now)
                    thirdItem.root.setDebouncedClickListener {
                        val action =
                            PrileRaDetailItemsFragmentDirections
                                .actionPrileRaDetailItemsFragmentToPrileRaDetailFragment()
                        findNavController().navigate(action)
                    }
                }

                HelpTab.SUPPORT -> {
                    // With the row gone, a SUPPORT screen shows only the header and the first
                    // option.
                    thirdItem.root.makeGone()
                }
            }
        }
    }
}
