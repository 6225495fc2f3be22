package text

/** Emoji2's span-aware text builder, under the name CodecUtils tests a sequence against. */
typealias SpannableContent = androidx.emoji2.text.SpannableBuilder
