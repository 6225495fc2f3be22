package inputs

/**
 * What BirthDayCertificateSerialNumberInputLayout publishes while the serial is not six digits: the
 * reset of the entered value.
 */
class LoadBannerUiElementsBlock
