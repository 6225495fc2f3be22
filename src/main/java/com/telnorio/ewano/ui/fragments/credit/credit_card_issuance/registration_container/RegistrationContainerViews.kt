package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container

import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/** Names the screen for the analytics screen log. */
fun BaseFragment.setLogTag(tag: String) = setScreenName(tag)

/** The issuance steps start with the keyboard hidden. */
fun BaseFragment.initView() = hideKeyboardInFragment()
