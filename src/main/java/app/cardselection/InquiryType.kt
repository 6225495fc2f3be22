package app.cardselection

/** The choices of the vehicle violation sheet, in the order of its options. */
enum class InquiryType { VIOLATION_DETAILS, ALL_INQUIRY, PAY_BILL, LATEST_INQUIRY }
