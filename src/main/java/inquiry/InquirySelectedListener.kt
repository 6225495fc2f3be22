package inquiry

/** The item click callback of the inquiry lists (a FragmentCallbackAdapter), called with the picked item. */
typealias InquirySelectedListener = (Any?) -> Any?
