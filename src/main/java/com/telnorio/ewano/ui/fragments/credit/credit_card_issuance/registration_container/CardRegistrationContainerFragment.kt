/*
 * Runs card issuance as four steps in a pager the user cannot swipe: personal info, address, card
 * style and expenses, in that order. The view model's currentPage holds the step index.
 * goToNextPage and goToPreviousPage write it, a collector moves the pager to match, and onResume
 * applies it again. Back press and the toolbar back button step back one page, and on the first
 * page they leave the flow; cancel pops to the dashboard. When the navigation arguments carry a
 * payment result, the flow jumps to the last step. It then either hands the used balances to the
 * view model or opens the done screen as failed, and a submit event opens that screen as
 * succeeded.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container

import app.bill2.CancelListener
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.adapter3.PageFragmentAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_expenses.CardIssuanceExpensesFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.user_info.CardRegistrationPersonalInfoFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.view.NoSwipeViewPager
import app.ui.dialog.BackPressHandler
import app.ui.dialog.RecyclerViewUtils
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentCardRegistrationContainerBinding
import app.helpers.setDebouncedClickListener
import card.issuance.ActionToCardIssuanceDone
import card.issuance.CardRegistrationContainerFragmentArgs
import card.issuance.CollectStepsLambda
import card.issuance.RepeatOnStartedLambda
import java.util.Objects
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardRegistrationContainerFragment : Hilt_CardRegistrationContainerFragment(R.layout.fragment_card_registration_container) {

    private val logTag = "CardRegistrationContainerFragment"
    val viewModel by viewModels<CardRegistrationContainerVM>()
    val binding by RecyclerViewUtils.viewBinding(this, FragmentCardRegistrationContainerBinding::bind)
    /**
     * Navigation arguments. paymentModel carries a payment result, and showAddressesStep starts
     * the flow on the address step.
     */
    private val sharedViewModel: CardRegistrationContainerFragmentArgs by navArgs()
    /**
     * Pages in pager order; a page's index in this list is the step index stored in currentPage.
     */
    private val fragments = arrayListOf<Fragment>()
    private lateinit var viewPager: NoSwipeViewPager
    lateinit var viewpager: NoSwipeViewPager
    private lateinit var adapter: PageFragmentAdapter
    private val onBackPressedDispatcher = BackPressHandler()
    /**
     * Kept on the instance, so a payment result is applied once even if the view is created again
     * from the back stack with no saved state.
     */
    private var paymentHandled = false

    /**
     * The child steps are built once per container, so the list refilled in onViewCreated always
     * gets the same four instances.
     */
    private val personalInfoFragment =
        CardRegistrationPersonalInfoFragment(onSpecificationFinished = ::onSpecificationFinished)
    private val addressFragment = CardAddressFragment()
    val styleFragment =
        CardIssuanceStyleFragment(ReceiverDispatchFunction(this, 2))
    private val expensesFragment =
        CardIssuanceExpensesFragment(::onGoToPay)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLogTag(CardRegistrationContainerFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // onViewCreated can run again for the same instance; without this the list would hold
        // eight pages instead of four.
        fragments.clear()

        viewPager = binding.viewPager
        fragments.apply {
            add(personalInfoFragment)
            add(addressFragment)
            add(styleFragment)
            add(expensesFragment)
        }

        onBackPressedDispatcher.register(
            requireActivity(),
            lifecycle,
            onBackPressed = {
                goToPreviousPage(this)
            }
        )

        (binding.toolbar.backView).setDebouncedClickListener {
            goToPreviousPage(this)
        }

        viewpager = binding.viewPager

        adapter = PageFragmentAdapter(childFragmentManager, fragments, 1)

        viewpager.apply {
            // With four pages, a limit of 4 keeps every step alive, so earlier steps keep their
            // input while the user moves on.
            offscreenPageLimit = 4
            adapter = this@CardRegistrationContainerFragment.adapter
            addOnPageChangeListener(
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        viewPager.currentItem = position
                    }
                }
            )
        }

        (binding.toolbar.title).text = getString(R.string.credit_card_issuance)

        binding.toolbar.cancelBtn.setDebouncedClickListener {
            // Pops to the dashboard destination, keeping it, instead of stepping back through the
            // pages.
            findNavController().popBackStack(R.id.dashboardFragment, false)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // currentPage is a StateFlow, so this first gets its current value and after that may
            // see only the latest of quick writes, such as the two in the argument handling below.
            viewModel.currentPage.collect { page ->
                viewPager.currentItem = page
            }
        }

        // The step index also restyles the stepper, and the issuance states open the done screen
        // (card.issuance.CardRegistrationCollector 0 and 1).
        viewLifecycleOwner.lifecycleScope.launch {
            CollectStepsLambda(this@CardRegistrationContainerFragment)(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            RepeatOnStartedLambda(this@CardRegistrationContainerFragment)(this)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { event ->
                when (event) {
                    is CardRegistrationContainerVM.Event.SubmitIssuanceRequest ->
                        navigateTo(ActionToCardIssuanceDone(errorMessage = "", isSuccess = true))

                    else -> Unit
                }
            }
        }

        // Only on a fresh creation and only once per instance.
        if (sharedViewModel.paymentModel != null && !paymentHandled && savedInstanceState == null) {
            paymentHandled = true

            // fragments.size - 1 is 3 here, the expenses step.
            viewModel.currentPage.value = fragments.size - 1

            sharedViewModel.paymentModel!!.paymentStatus
            Objects.toString(sharedViewModel.paymentModel!!.usedBalances)

            // A successful payment must carry usedBalances, which are asserted non-null; a failed
            // one goes straight to the done screen with isSuccess false.
            if (sharedViewModel.paymentModel!!.paymentStatus) {
                viewModel.processBalances(sharedViewModel.paymentModel!!.usedBalances!!)
            } else {
                navigateTo(ActionToCardIssuanceDone(errorMessage = "", isSuccess = false))
            }
        }

        // Results posted under this key are passed, with their key and bundle, to the listener
        // lambda built on this fragment.
        setFragmentResultListener("PAYMENT_CONFIRMED") { key, bundle ->
            app.callbacks.ResultListenerLambda(this, 12)(key, bundle)
        }


        // Runs after the payment handling, so when both apply, the address step (index 1) wins
        // over the last step.
        if (sharedViewModel.showAddressesStep) {
            viewModel.currentPage.value = 1
        }
    }

    /** A registration the support check reports as not done leaves the issuance steps. */
    fun onRegistrationFailed() = navigateBack()

    /**
     * Called by the personal info step when it is complete; moves on by one step.
     */
    private fun onSpecificationFinished() {
        goToNextPage()
    }

    private fun onCardIssuanceFinished(cardStyle: CardStyleEntity) {
        goToNextPage()
    }

    /**
     * Called by the expenses step with the amount and description to pay; the cancel listener
     * built on this fragment handles them.
     */
    private fun onGoToPay(amount: Long, description: String) {
        CancelListener(this, 5).invoke(amount, description)
    }

    companion object {

        /**
         * Shared by the back press handler and the toolbar back button. For example, at step 2
         * both the pager and currentPage become 1, while at step 0 the whole flow is left.
         */
        fun goToPreviousPage(fragment: CardRegistrationContainerFragment) {
            if (fragment.viewPager.currentItem != 0) {
                val previousPage = fragment.viewpager.currentItem - 1
                fragment.viewPager.currentItem = previousPage

                fragment.viewModel.currentPage.value = previousPage
            } else fragment.navigateBack()
        }

    }

    override fun onResume() {
        super.onResume()
        // Reapplies the stored step to the pager each time the fragment resumes.
        viewPager.currentItem = viewModel.currentPage.value

    }

    /**
     * Bounded by the page count: with four pages, step 2 moves to 3, but step 3 stays. Only
     * currentPage is written, and the collector moves the pager.
     */
    fun goToNextPage() {
        if (viewPager.currentItem + 1 < fragments.size)
            viewModel.currentPage.value =
                viewpager.currentItem + 1
    }

}
