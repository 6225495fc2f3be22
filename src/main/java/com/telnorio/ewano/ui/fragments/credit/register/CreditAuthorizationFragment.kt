/*
 * Sets up the credit authorization screen: it records the screen view on creation, then, once the
 * view exists, connects the edit text's LiveData, the birthday field, the loading button and the
 * back button to helper callbacks and actions, sets the toolbar title and hides its info icon.
 * Three coroutine helpers run in the view's lifecycle scope, so they are cancelled when the view
 * is destroyed.
 */
package com.telnorio.ewano.ui.fragments.credit.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import app.credit.authorization.CollectFirstStateFlow
import app.credit.authorization.CollectOnStartedLauncher
import app.credit.authorization.CollectThirdStateFlow
import app.credit.authorization.CreditAuthorizationActions
import app.credit.authorization.CreditAuthorizationBinder
import app.credit.authorization.CreditAuthorizationCallbacks
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.setDebouncedClickListener
import app.helpers.setDebouncedTouchListener
import kotlinx.coroutines.launch
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.viewBinding

@AndroidEntryPoint
class CreditAuthorizationFragment : Hilt_CreditAuthorizationFragment(R.layout.fragment_credit_authorization) {

    val logTag = "CreditAuthorizationFragment"
    val binding by viewBinding(CreditAuthorizationBinder.INSTANCE)
    /**
     * viewModels scopes the ViewModel to this fragment, so its state survives view recreation and
     * configuration changes.
     */
    val viewModel by viewModels<CreditAuthorizationViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("CreditAuthorizationFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        binding.editTextView.editTextLiveData.observe(viewLifecycleOwner, CreditAuthorizationCallbacks(this, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            CollectFirstStateFlow(this@CreditAuthorizationFragment)()
        }
        binding.birthDayTextInputEdt.setDebouncedTouchListener { CreditAuthorizationActions(this, 0)() }
        // Unlike the back button and the birthday field, this click goes through the button's own
        // listener, with no debounce helper.
        binding.loadingButton.setClickListener { CreditAuthorizationActions(this, 1)() }
        binding.toolbar.backView.setDebouncedClickListener { CreditAuthorizationActions(this, 2)() }
        binding.toolbar.titleTv.text = getString(R.string.credit_authorization)
        binding.toolbar.infoIcon.visibility = View.GONE
        viewLifecycleOwner.lifecycleScope.launch {
            CollectThirdStateFlow(this@CreditAuthorizationFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            CollectOnStartedLauncher(this@CreditAuthorizationFragment)()
        }
        BindingDelegateAction(this, CreditAuthorizationCallbacks(this, 2))
    }
}
