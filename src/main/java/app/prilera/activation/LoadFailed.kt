package app.prilera.activation

import com.telnorio.ewano.core.data.LocalException

/** The payment day step's duration load failed with [exception] (the error state's exception, if any). */
data class LoadFailed(val exception: LocalException?) : DurationState()
