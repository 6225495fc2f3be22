package crypto

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The card-data cipher of the app's protocol: AES (ECB, PKCS5 padding) under the first 16 bytes of
 * SHA-256 of the operation's random key (empty when it has none) followed by the shared secret key
 * that the backend hands out; the cipher text travels as Base64.
 */
object NavControllerHelper {

    fun encrypt(key: String, strToEncrypt: String?, secretKey: String?): String? = runCatching {
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key, secretKey).doFinal(strToEncrypt!!.toByteArray()))
    }.getOrNull()

    fun encrypt(strToEncrypt: String?, secretKey: String?): String? = encrypt("", strToEncrypt, secretKey)

    fun toAES(key: String, value: String?, secretKey: String?): String? = encrypt(key, value, secretKey)

    fun prepare(key: String, value: String?, secretKey: String?): String? = encrypt(key, value, secretKey)

    /** Gives "" for a value that is not a cipher text of this key. */
    fun decrypt(strToDecrypt: String?, aes: String?): String = runCatching {
        String(cipher(Cipher.DECRYPT_MODE, "", aes).doFinal(Base64.getDecoder().decode(strToDecrypt!!)))
    }.getOrDefault("")

    private fun cipher(mode: Int, key: String, secretKey: String?): Cipher =
        Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
            val digest = MessageDigest.getInstance("SHA-256").digest((key + secretKey.orEmpty()).toByteArray())
            init(mode, SecretKeySpec(digest.copyOf(16), "AES"))
        }
}
