package com.telnorio.ewano.ui.activity

import androidx.lifecycle.ViewModel

/**
 * Base ViewModel class for MainActivity.
 */
class BaseMainActivityViewModel : ViewModel()
