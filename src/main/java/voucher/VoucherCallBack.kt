package voucher

import com.telnorio.ewano.core.data.LocalException

/**
 * What the voucher serial sheet reports back to the screen that opened it: whether the voucher
 * was accepted, and the error when it was not.
 */
typealias VoucherCallBack = (Boolean, LocalException?) -> Unit
