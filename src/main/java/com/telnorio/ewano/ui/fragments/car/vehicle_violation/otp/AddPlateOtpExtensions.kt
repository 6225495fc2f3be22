package com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.util.view.LoadingButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Hands each value of the flow to [observer] while [owner] lives, as LiveData.observe does. */
fun <T> StateFlow<T>.observe(owner: LifecycleOwner, observer: Observer<in T>) {
    owner.lifecycleScope.launch { collect { observer.onChanged(it) } }
}

/** Sets the flag's value. */
fun MutableStateFlow<Boolean>.update(value: Boolean) {
    this.value = value
}

/** A confirm button starts disabled, until its form is filled in. */
fun BaseFragment.Companion.prepareButton(button: LoadingButton) = button.setLbIsEnable(false)
