package otp

/**
 * The OTP lifetime in seconds that the card transfer screen saves with its timer: the config's
 * transfer OTP time, read through the screen's view model (CardTransferPDPFragmentVM sets [source]).
 */
object OtpConfig {
    var source: () -> Long = { 0L }
    fun expirationSeconds() = source()
}
