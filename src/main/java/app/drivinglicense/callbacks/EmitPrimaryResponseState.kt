/*
 * Hands a response state with any type argument to the view model's mutableThirdCount flow through
 * its suspending emit.
 */
package app.drivinglicense.callbacks

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragmentVM

suspend fun emitPrimaryResponseState(viewModel: DrivingLicenseFragmentVM, state: ResponseState<*>) = viewModel.mutableThirdCount.emit(state)
