package app.carprice

import com.telnorio.ewano.ui.fragments.car_price.CarInfoEvent
import kotlinx.coroutines.flow.SharedFlow

/** A read-only shared flow's upstream (the flow it wraps, `a` in the recovered code): collecting it is collecting the flow itself. */
val SharedFlow<CarInfoEvent>.a: SharedFlow<CarInfoEvent> get() = this
