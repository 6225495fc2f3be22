package rxhelpers

/** RxJava's argument checks. */
typealias ObjectHelper = io.reactivex.internal.functions.ObjectHelper
