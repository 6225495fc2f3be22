/*
 * Produces a hex signature: SHA-256 of a JSON text followed by 23 characters derived from a date,
 * device id, app key and app id, after which nine hex digits of the digest are changed. Each
 * hashSeed function reduces one input to an int by XORing chosen character codes into a fixed seed
 * through xorSelected. computeSignature combines these ints into four values per character, and
 * encodeChar folds them into one entry of SdkUtils.charTable. The object holds no state, so equal
 * inputs always give the same result.
 */
package sdk.main.core

import java.security.MessageDigest

object ChecksumUtil {

    // SHA-256 over the json followed by a 23-char suffix derived from the other inputs,
    // after which a fixed set of hex digits is shifted.
    fun computeSignature(json: String, date: String, deviceId: String, appKey: String, appId: String): String {
        // The json goes first and the generated suffix is appended after the loop, so the hashed
        // text is always json plus 23 characters.
        val builder = StringBuilder(json)
        val bytes = java.lang.StringBuffer()

        // phase cycles 0,1,2, so formula 0 makes 8 characters (iterations 0,3,…,21), formula 1
        // makes 8 (1,…,22) and formula 2 makes 7 (2,…,20).
        repeat(23) { iteration ->
            val phase = iteration % 3

            if (phase == 0) {
                // Int products here can overflow and wrap silently; encodeChar works only on the
                // bit patterns, so wrapped values still map to a character.
                bytes.append(
                    encodeChar(
                        (((hashSeed0(deviceId) * iteration) + hashSeed198(date)) + hashSeed15(appId)), ((hashSeed39(appKey) * hashSeed26(date)) + iteration), (((hashSeed39(date) + hashSeed75(date)) + hashSeed198(deviceId)) + (iteration * iteration)), ((hashSeed0(appId) * 134) + ((hashSeed51(appKey) * iteration) * hashSeed247(deviceId)))
                    )
                )
            }

            if (phase == 1) {
                bytes.append(
                    encodeChar(
                        (((hashSeed35(date) + hashSeed26(deviceId)) + hashSeed144(appKey)) + iteration), ((hashSeed39(appKey) * hashSeed247(appId)) * iteration + (hashSeed144(appId) * 2)), ((hashSeed0(deviceId) + (hashSeed0(deviceId) * hashSeed15(appId))) + iteration * 83), ((iteration * iteration) + ((hashSeed51(deviceId) * hashSeed0(date)) + 8))
                    )
                )
            }

            if (phase == 2) {
                bytes.append(
                    encodeChar(
                        ((hashSeed75(appId) * hashSeed15(appKey)) + (hashSeed35(deviceId) * (iteration * iteration))), (((hashSeed144(appKey) * hashSeed75(date)) * 3) * iteration), ((hashSeed51(appId) * hashSeed198(deviceId)) + (hashSeed39(appKey) * iteration)), ((iteration * iteration) * iteration + hashSeed144(appId) * (hashSeed75(appKey) * hashSeed198(date)))
                    )
                )
            }
        }
        val fullString = builder.append(bytes.toString()).toString()

        val digest: String? = try {
            val md = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray encodes as UTF-8, and the full byte range is fed to the digest.
            md.update(fullString.toByteArray(), 0, fullString.toByteArray().size)
            // Each of the 32 digest bytes becomes two lowercase hex digits, so the string has 64
            // characters; a negative byte such as -1 formats as "ff".
            md.digest().joinToString("") { BYTE_HEX(it) as String }
        } catch (_: Exception) {
            null
        }

        // A failure inside the digest block returns this fixed marker instead of throwing.
        if (digest == null )return "checksum_calc_failed"

        // Every position is below 64, so each one lies inside the digest string; for a digest
        // starting "0a3f", position 1 changes 'a' to 'c'.
        val innerKeysIndexes = arrayOf(1, 2, 3, 5, 8, 13, 21, 34, 55)

        val rand = java.lang.StringBuffer(digest)

        // Each selected hex digit is advanced by two, wrapping around after 'f'.
        innerKeysIndexes.forEach {
            val c = rand[it]
            // One character is replaced by one character, so the length stays 64.
            rand.replace(it, it + 1, when (c) {
                '0' -> '2'
                '1' -> '3'
                '2' -> '4'
                '3' -> '5'
                '4' -> '6'
                '5' -> '7'
                '6' -> '8'
                '7' -> '9'
                '8' -> 'a'
                '9' -> 'b'
                'a' -> 'c'
                'b' -> 'd'
                'c' -> 'e'
                'd' -> 'f'
                'f' -> '1'
                else -> '0'
            }.toString())
        }

        return rand.toString()
    }


    // XORs the seed with the characters at the given positions that exist in the text.
    fun xorSelected(text: String, seed: Int, indexes: Array<Int>): Int {
        // Positions at or past the end of text are skipped, so an empty input returns the seed
        // itself, e.g. hashSeed51("") is 51.
        var result = seed
        indexes.forEach { i ->
            if (i < text.length) {
                result = result xor text[i].code
            }
        }

        return result
    }

    fun hashSeed51(input: String): Int =
        xorSelected(input, 51, arrayOf(0,1,2,7,8,11,13,15,18,19,20,24,25,26,30,31,32,38,39))

    fun hashSeed0(input: String): Int =
        xorSelected(input, 0, arrayOf(0,1,3,5,6,10,11,15,17,32,40))

    fun hashSeed198(input: String): Int =
        xorSelected(input, 198, arrayOf(1,4,6,8,10,13,14,15,21,25,28,30))

    fun hashSeed144(input: String): Int =
        xorSelected(input, 144, arrayOf(2,3,5,7,8,9,11,14,16,17,22,23,26,29,30))

    fun hashSeed39(input: String): Int =
        xorSelected(input, 39, arrayOf(0,1,2,3,4,9,12,16,19,22,23,24))

    fun hashSeed35(input: String): Int =
        xorSelected(input, 35, arrayOf(1,4,7,9,11,13,15,16,20,21,23,30,31,35,38))

    fun hashSeed15(input: String): Int =
        xorSelected(input, 15, arrayOf(3,4,8,9,15,16,17,21,15,17,19,22,24,25,26,32,35,37))

    fun hashSeed247(input: String): Int =
        xorSelected(input, 247, arrayOf(0,1,2,4,5,6,7,8,9,10,13,16,18,19))

    fun hashSeed26(input: String): Int =
        xorSelected(input, 26, arrayOf(0,10,20,30,40,50,60,70))

    fun hashSeed75(input: String): Int =
        xorSelected(input, 75, arrayOf(2,5,6,7,10,13,16,20,31,33,37))

    // Mixes the four values and maps the result to a character of the lookup table.
    fun encodeChar(r1: Int, r2: Int, r3: Int, r4: Int): Char {
        // Each input is masked and shifted left, XORed with a shifted copy of itself moved right
        // without sign, and the four parts are XORed together.
        val fw = (((r1 and 0x19999999) shl 18) xor ((r1 shl 6) xor r1).ushr(13)) xor
                (((r2 and 0x19999998) shl 2) xor ((r2 shl 2) xor r2).ushr(27)) xor
                (((r3 and 0x19999998) shl 7) xor ((r3 shl 13) xor r3).ushr(21)) xor
                (((r4 and 0x1999998c) shl 13) xor ((r4 shl 3) xor r4).ushr(12))

        // Only the low 8 bits are kept, giving 0..255.
        val fw2 = fw and 0xFF
        // Example fw2 = 200: 200 % 128 = 72 and 72 ushr 1 = 36, so dFw is always 0..63.
        val dFw = (fw2 % 128).ushr(1)
        // 0x25 is below 64, so the XOR keeps the value in 0..63; for 200, 36 xor 0x25 gives 1.
        val pow = if (fw2 > 127)  dFw xor 0x25  else  dFw

        // 0x3B is also below 64, so the index stays in 0..63 and charTable needs at least 64
        // entries; 200 is even, so the index stays 1.
        val pewtNorm = if (fw2 % 2 == 1)    pow xor 0x3B   else pow

        return SdkUtils.charTable[pewtNorm]
    }
}
