package app.work

import java.security.Signature
import javax.crypto.Cipher
import javax.crypto.Mac

/** The crypto primitive bound to a fingerprint authentication: one of a cipher, a signature or a mac. */
class NavArgsLazy private constructor(
    @JvmField val cipher: Cipher?,
    @JvmField val signature: Signature?,
    @JvmField val mac: Mac?
) {
    constructor(cipher: Cipher) : this(cipher, null, null)
    constructor(signature: Signature) : this(null, signature, null)
    constructor(mac: Mac) : this(null, null, mac)
}
