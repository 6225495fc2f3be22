/*
 * Runs a fresh event collector for the sheet each time its view lifecycle reaches STARTED,
 * cancelling it when it falls below.
 */
package app.cardselection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

public suspend fun GeneralVerifyOtpBSH.repeatVerifyOtpCollectionOnStarted() =
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { GeneralVerifyOtpEventCollector(this@repeatVerifyOtpCollectionOnStarted).run() }
