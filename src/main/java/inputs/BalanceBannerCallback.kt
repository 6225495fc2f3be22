package inputs

/**
 * What BirthDayCertificateSerialNumberInputLayout publishes once a full six-digit serial is entered:
 * the entered text.
 */
class BalanceBannerCallback(val text: String)
