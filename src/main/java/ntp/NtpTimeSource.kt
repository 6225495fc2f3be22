/*
 * Keeps an NtpService as a property; fallbackClock is only a constructor parameter.
 */
package ntp

import app.ui.binding.EmptyConsumer
import time.NtpService

class NtpTimeSource(
    val ntpService: NtpService,
    fallbackClock: EmptyConsumer,
)
