/*
 * Compresses a string with LZW and writes the variable-width codes as base64 text. One pass walks
 * the input and grows a phrase dictionary. The first time a character is emitted it goes out as a
 * literal, which is a marker code plus 8 or 16 raw bits. Later phrases go out as their dictionary
 * code, and code width grows as the dictionary fills. All bits pass through one six-bit
 * accumulator, and the output ends with an end code, zero fill and '=' padding.
 */
package sdk.main.core;

import java.util.HashMap;
import java.util.HashSet;

import strings.ToStringHelper;

public abstract class LzwBase64Encoder {
    /**
     * Accumulated values never exceed 63, so the '=' at index 64 is never picked by index.
     */
    public static final char[] alphabet;

    static {
        alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=".toCharArray();
        new HashMap();
    }

    // LZW-compresses the input and packs the code bits six at a time into base64 characters.
    public static String compress(String uncompressed) {
        String w = "";
        // Null compresses to an empty string. An empty string still gets the end code: bits 0 and
        // 1 plus four zero bits give value 16, 'Q', which is padded to "Q===".
        if (uncompressed == null) {
            return "";
        }
        // dictionary maps characters and phrases to codes. dictionaryToCreate holds characters
        // whose literal has not been written yet, so each character is sent as a literal at most
        // once.
        HashMap dictionary = new HashMap();
        HashSet dictionaryToCreate = new HashSet();
        StringBuilder result = new StringBuilder(uncompressed.length() / 3);
        int i = 0;
        // Codes 0, 1 and 2 are reserved: 0 announces an 8-bit literal, 1 a 16-bit literal and 2
        // the end of stream. Real entries therefore start at 3.
        int dictSize = 3;
        int numBits = 2;
        // value buffers up to five pending bits and position counts them. Every code is written
        // least significant bit first, and the sixth bit completes a character.
        int value = 0;
        int position = 0;
        // Counts down emissions until the code width must grow; at zero it resets to 2^numBits and
        // numBits rises. For input "ab", the literal for 'a' takes it from 2 to 1 and adding "ab"
        // takes it to 0, so the width goes from 2 to 3 bits and enlargeIn becomes 4.
        int enlargeIn = 2;
        while (i < uncompressed.length()) {
            String c = String.valueOf(uncompressed.charAt(i));
            if (!dictionary.containsKey(c)) {
                dictionary.put(c, dictSize);
                dictionaryToCreate.add(c);
                dictSize++;
            }
            String wc = ToStringHelper.concat(w, c);
            // The current phrase is extended while it is still known. Otherwise w is emitted, wc
            // is added as a new entry and matching restarts from c.
            if (dictionary.containsKey(wc)) {
                w = wc;
            } else {
                if (dictionaryToCreate.contains(w)) {
                    // Characters below 256 take code 0 plus 8 bits, others take code 1 plus 16
                    // bits. The marker is written at the current width.
                    if (w.charAt(0) < 256) {
                        for (int bit = 0; bit < numBits; bit++) {
                            value <<= 1;
                            if (position == 5) {
                                position = 0;
                                result.append(alphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                        }
                        int rest = w.charAt(0);
                        for (int bit = 0; bit < 8; bit++) {
                            value = (value << 1) | (rest & 1);
                            if (position == 5) {
                                position = 0;
                                result.append(alphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                            rest >>= 1;
                        }
                    } else {
                        int bit = 0;
                        int val2 = 1;
                        while (bit < numBits) {
                            value = val2 | (value << 1);
                            if (position == 5) {
                                position = 0;
                                result.append(alphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                            bit++;
                            val2 = 0;
                        }
                        int rest = w.charAt(0);
                        for (int len = 0; len < 16; len++) {
                            value = rest & 1 | (value << 1);
                            if (position == 5) {
                                position = 0;
                                result.append(alphabet[value]);
                                value = 0;
                            } else {
                                position++;
                            }
                            rest >>= 1;
                        }
                    }
                    // A literal costs one extra countdown step for the character entry added
                    // earlier, on top of the step for the new phrase below.
                    enlargeIn--;
                    if (enlargeIn == 0) {
                        enlargeIn = 1 << numBits;
                        numBits++;
                    }
                    dictionaryToCreate.remove(w);
                } else {
                    int value2 = ((Integer) dictionary.get(w)).intValue();
                    for (int k = 0; k < numBits; k++) {
                        value = (value << 1) | (value2 & 1);
                        if (position == 5) {
                            position = 0;
                            result.append(alphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        value2 >>= 1;
                    }
                }
                enlargeIn--;
                if (enlargeIn == 0) {
                    enlargeIn = 1 << numBits;
                    numBits++;
                }
                dictionary.put(wc, Integer.valueOf(dictSize));
                dictSize++;
                w = c;
            }
            i++;
        }
        if (!w.isEmpty()) {
            if (dictionaryToCreate.contains(w)) {
                if (w.charAt(0) < 256) {
                    for (int i4 = 0; i4 < numBits; i4++) {
                        value <<= 1;
                        if (position == 5) {
                            position = 0;
                            result.append(alphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                    }
                    int rest3 = w.charAt(0);
                    int i5 = 0;
                    while (i5 < 8) {
                        value = (value << 1) | (rest3 & 1);
                        if (position == 5) {
                            position = 0;
                            result.append(alphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        rest3 >>= 1;
                        i5++;
                    }
                } else {
                    int bit2 = 0;
                    for (int val3 = 1; bit2 < numBits; val3 = 0) {
                        value = val3 | (value << 1);
                        if (position == 5) {
                            position = 0;
                            result.append(alphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        bit2++;
                    }
                    int rest4 = w.charAt(0);
                    for (int i6 = 0; i6 < 16; i6++) {
                        value = rest4 & 1 | (value << 1);
                        if (position == 5) {
                            position = 0;
                            result.append(alphabet[value]);
                            value = 0;
                        } else {
                            position++;
                        }
                        rest4 >>= 1;
                    }
                }
                enlargeIn--;
                if (enlargeIn == 0) {
                    enlargeIn = 1 << numBits;
                    numBits++;
                }
                dictionaryToCreate.remove(w);
            } else {
                int value3 = ((Integer) dictionary.get(w)).intValue();
                for (int i7 = 0; i7 < numBits; i7++) {
                    value = (value << 1) | (value3 & 1);
                    if (position == 5) {
                        position = 0;
                        result.append(alphabet[value]);
                        value = 0;
                    } else {
                        position++;
                    }
                    value3 >>= 1;
                }
            }
            // After the last phrase only the end code remains, so this countdown just widens
            // numBits and no longer resets enlargeIn.
            enlargeIn--;
            if (enlargeIn == 0) {
                numBits++;
            }
        }
        // end-of-stream marker
        int value4 = 2;
        // Writes code 2 at the current width, low bit first; at width 2 that is bit 0 and then bit
        // 1.
        for (int i8 = 0; i8 < numBits; i8++) {
            value = (value << 1) | (value4 & 1);
            if (position == 5) {
                position = 0;
                result.append(alphabet[value]);
                value = 0;
            } else {
                position++;
            }
            value4 >>= 1;
        }
        // Pads with zero bits until the pending character is complete. The check follows the
        // shift, so one more character is always appended, even when no bits were pending.
        while (true) {
            value <<= 1;
            if (position == 5) {
                result.append(alphabet[value]);
                String resultStr = result.toString();
                // Pads the text to a multiple of four with '=': a remainder of 1, 2 or 3 adds
                // three, two or one signs.
                int rem = resultStr.length() % 4;
                return rem != 1 ? rem != 2 ? rem != 3 ? resultStr : resultStr.concat("=") : resultStr.concat("==") : resultStr.concat("===");
            }
            position++;
        }
    }
}
