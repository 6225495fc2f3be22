/*
 * Runs the client side of a Diffie-Hellman exchange that uses a fixed generator of 2 and a prime
 * received as base64. generatePublicKey must run first. It creates a key pair for that prime, sets
 * up the shared KeyAgreement with the private key, and returns the public value y in base64.
 * computeSharedKey then feeds the server's public value into that same KeyAgreement and returns
 * the secret in base64. The state lives in this singleton, so calling generatePublicKey again
 * replaces the key pair and the agreement, and each method returns an empty string when any
 * exception occurs.
 */
package com.telnorio.ewano.core.util.security

import android.util.Base64
import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import javax.crypto.KeyAgreement
import javax.crypto.interfaces.DHPrivateKey
import javax.crypto.interfaces.DHPublicKey
import javax.crypto.spec.DHParameterSpec
import javax.crypto.spec.DHPublicKeySpec

object DiffieHellman {

    /**
     * The server sends only the prime, so both sides have to use this same generator for their
     * keys to match.
     */
    private val generator: BigInteger = BigInteger.valueOf(2)
    /**
     * Both fields are set by generatePublicKey and read by computeSharedKey, which is why the call
     * order matters.
     */
    private var keyPair: KeyPair? = null
    private var keyAgreement: KeyAgreement? = null


    /***
     * Calculates the server's shared key using the server's public key (in base64) and prime P (in base64).
     */
    fun computeSharedKey(serverPublicKey: String, prime: String): String {
        return try {
            val receivedPublicKeyBytes: ByteArray = Base64.decode(serverPublicKey, Base64.NO_WRAP)
            val receivedPrimeKeyBytes: ByteArray = Base64.decode(prime, Base64.NO_WRAP)

            // Signum 1 reads the bytes as an unsigned magnitude, so a single byte 0xFF gives 255,
            // not -1.
            val receivedPrime = BigInteger(1, receivedPrimeKeyBytes)
            val keyFactory = KeyFactory.getInstance("DiffieHellman")

            // The key is built from the server's raw value y together with the received prime and
            // the local generator, not from an encoded certificate.
            val x509KeySpec =  DHPublicKeySpec(
                BigInteger(1, receivedPublicKeyBytes),
                receivedPrime,
                generator
            )
            val publicKey: PublicKey = keyFactory.generatePublic(x509KeySpec)

            // The last-phase flag is true because a two-party exchange needs only the server's
            // key.
            keyAgreement?.doPhase(publicKey, true)
            val serverSharedKey: String =
                Base64.encodeToString(keyAgreement?.generateSecret(), Base64.NO_WRAP)
            serverSharedKey
        } catch (e: Exception) {
            e.toString()
            e.message
            ""
        }
    }

    /***
     * Generates a public key ([publicKey64Base64]) by using the provided prime key (in base64).
     */
    fun generatePublicKey(prime: String): String {
        return try {
            val primeBytes = Base64.decode(prime, Base64.NO_WRAP)
            val receivedP = BigInteger(1, primeBytes)
            val dhParam = DHParameterSpec(receivedP, generator)
            keyPair = KeyPairGenerator.getInstance("DiffieHellman")
                .apply { initialize(dhParam) }
                .generateKeyPair()

            keyAgreement = KeyAgreement.getInstance("DiffieHellman")

            // This agreement keeps the private key so the later computeSharedKey call can finish
            // the exchange.
            keyAgreement?.init(keyPair?.private)
            val myPrivateKeyBase64 = Base64.encodeToString((keyPair?.private as DHPrivateKey).x.toByteArray(), Base64.NO_WRAP)
            // toByteArray gives two's complement, so a value whose top bit is set gains a leading
            // zero byte; for example 255 encodes as the bytes 00 FF.
            val publicKey64Base64= Base64.encodeToString((keyPair?.public as DHPublicKey).y.toByteArray(), Base64.NO_WRAP)
            publicKey64Base64
        } catch (e: Exception) {
            e.toString()
            e.message
            ""
        }
    }
}
