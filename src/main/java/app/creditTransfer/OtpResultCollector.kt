package app.creditTransfer

/** The OTP request (mode 0) and submit (mode 1) results' collector under the name its callers use. */
typealias OtpResultCollector = OtpCreditTransferCollector
