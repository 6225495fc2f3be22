package emoji.init

/** Emoji2's emoji span, under the name the emoji delete helper looks spans up by. */
typealias SpanClickable = androidx.emoji2.text.EmojiSpan
