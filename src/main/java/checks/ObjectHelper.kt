package checks

/** RxJava's argument checks. */
typealias ObjectHelper = io.reactivex.internal.functions.ObjectHelper
