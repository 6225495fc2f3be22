/*
 * A view model with no state or behaviour.
 */
package com.telnorio.ewano.ui.fragments.car.active_plates

import androidx.lifecycle.ViewModel

class CylaVanReportFragmentVM : ViewModel()
