/*
 * Implements many unrelated library callbacks (Glide, SQLite, DataStore, RxJava, object pools)
 * with pass-through or empty bodies. Its companion holds standalone helpers: Base64 and hex
 * decoding, UTF-8 and byte-array wrapping, gzip unpacking, generic type lookup, navigation
 * back-stack entries and emoji-aware text deletion. The instance methods share no state. kind is
 * read only by toString, and every callback works from its arguments alone. The companion helpers
 * are independent of each other, except that deleteSpannedText calls the private findIndexBackward
 * and findIndexForward to turn code-point counts into char offsets before widening its range over
 * emoji spans.
 */
package app.ui.binding

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.TextView
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import annotations.IncomingMessage
import annotations.OutgoingMessage
import annotations.StreamEvents
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.material.button.MaterialButton
import common.Component
import app.activityresult.ResultDispatcher
import androidx.emoji2.text.EmojiSpan
import engine.LockedResourceHolder
import events.EventSink
import io.reactivex.Flowable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.flowable.FlowableFromPublisher
import imageload.FileEncoder
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.manager.RequestManagerRetriever
import com.bumptech.glide.manager.RequestManagerTreeNode
import topics.TopicListener
import sqlitehelper.FrameworkOpenHelper
import storage.CorruptionPolicy
import stream.MessageStream
import androidx.emoji2.text.SpannableBuilder
import typeutil.TypePatterns
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.LinkedHashMap
import java.util.UUID
import java.util.zip.GZIPInputStream

/**
 * Shared implementation of several callbacks plus byte and text helpers; [kind] only changes [toString].
 */
open class CodecUtils(
    @JvmField val kind: Int
) : FileEncoder, com.bumptech.glide.manager.Lifecycle, RequestManagerTreeNode, ResultDispatcher, Function<Any?, Any?>, SupportSQLiteOpenHelper.Factory, FactoryPools.Resetter<Any?>,
    TopicListener, Component, RequestManagerRetriever.RequestManagerFactory, CorruptionPolicy, EventSink, FactoryPools.Factory<Any> {
    /**
     * Offers no replacement value. The CorruptionException is rethrown unchanged, so the read that
     * hit it fails.
     */
    override fun handleCorruption(ex: CorruptionException): Any = throw ex

    /**
     * Identity mapping: each input comes back as is, which is what the kind 8 label
     * IdentityFunction in toString names.
     */
    override fun apply(t: Any): Any? = t

    /**
     * Calls onStart right away and keeps no reference, and removeListener does nothing. So every
     * listener sees a lifecycle that is already started and never hears of a stop.
     */
    override fun addListener(h: LifecycleListener) {
        h.onStart()
    }

    override fun applyTopicMap(map: LinkedHashMap<String, Int>) {}

    /**
     * Hands out a new LockedResourceHolder on every call; nothing is reused here.
     */
    override fun create(): Any = LockedResourceHolder()

    override fun dispatch(tag: Int, event: Serializable?) {}

    override fun removeListener(listener: LifecycleListener) {}

    /** No request manager hangs below this node. */
    override fun getDescendants(): Set<RequestManager> = emptySet()

    /**
     * SOURCE tells Glide to write the original data, which matches encode below writing the GIF's
     * raw buffer.
     */
    override fun getEncodeMode(options: Options): EncodeStrategy = EncodeStrategy.SOURCE

    /**
     * Builds a fresh RequestManager from exactly the parts passed in, with no caching, so two
     * calls give two separate managers.
     */
    override fun build(
        glide: Glide,
        lifecycle: com.bumptech.glide.manager.Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager = RequestManager(
        glide,
        lifecycle, treeNode, context)

    /**
     * Copies the configuration's name, callback, context and the two flags into
     * FrameworkOpenHelper's constructor order: context first, then name, callback,
     * useNoBackupDirectory and allowDataLossOnRecovery.
     */
    override fun create(holder: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val helperDelegate = holder.name
        val configuration = holder.callback
        val context = holder.context
        val asyncTryAccess = holder.useNoBackupDirectory
        val multiInstance = holder.allowDataLossOnRecovery

        return FrameworkOpenHelper(context, helperDelegate, configuration, asyncTryAccess, multiInstance)
    }

    override fun encode(obj: Any?, file: File, options: Options): Boolean {
        // The object must be a Resource wrapping a GifDrawable; anything else throws a
        // ClassCastException here rather than returning false.
        val drawable = (obj as Resource<*>).get() as GifDrawable
        // Writes the drawable's byte buffer straight to the file. An IOException is swallowed and
        // reported as false, while any other exception propagates.
        return try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            true
        } catch (ignore: IOException) {
            false
        }
    }

    /**
     * Wraps the stream in a Flowable that hands its subscribers to creator, so creator must work
     * as a Reactive Streams publisher.
     */
    override fun adapt(creator: MessageStream): Any {
        val bufferSize = Flowable.bufferSize()
        return FlowableFromPublisher(creator)
    }

    /**
     * Empties a pooled list before reuse; obj must be a MutableList or the cast throws. The
     * ArrayList produced by EmptyConsumer.create fits this cast.
     */
    override fun reset(obj: Any) = (obj as MutableList<*>).clear()

    /**
     * Returns the package's signing certificates as the package manager reports them under
     * GET_SIGNATURES. A package name that is not installed throws NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getPackageManager(s: PackageManager, packageName: String): Array<Signature>? =
        s.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * True only for a SpannableBuilder; any other spannable or plain sequence gives false.
     */
    open fun isSegmentedSequence(sequence: CharSequence): Boolean {
        return sequence is SpannableBuilder
    }

    /**
     * Only kind 8 gets a fixed name; every other kind falls back to the default class-and-hash
     * text.
     */
    override fun toString(): String =
        when (kind) {
            8 -> "IdentityFunction"
            else -> super.toString()
        }

    override fun updateTopics(topics: Set<String>) {}

    /**
     * The five views are ignored; this only fixes kind at 18.
     */
    constructor(
        layout: LinearLayout,
        titleText: TextView,
        button: MaterialButton,
        firstText: TextView,
        secondText: TextView
    ) : this(18)

    companion object {

        @JvmField
        var instance: CodecUtils? = null

        // Looks only at the first type argument. For List<? extends Number> it returns Number, for
        // List<String> it returns String, and an unbounded wildcard gives its implicit upper bound
        // Object. A type with no arguments throws IllegalArgumentException.
        @JvmStatic
        fun getParameterUpperBound(type: ParameterizedType): Type {
            val pattern = TypePatterns.pattern
            val types = type.actualTypeArguments
            if (types.size <= 0) {
                throw IllegalArgumentException("Index 0 not in range [0," + types.size + ") for " + type)
            }
            var result = types[0]
            if (result is WildcardType) {
                result = result.upperBounds[0]
            }
            return result
        }

        // Creates a NavBackStackEntry with a random UUID as its id, so every call yields a
        // distinct entry even for the same destination and arguments.
        @JvmStatic
        fun createNavController(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavViewModelStoreProvider?
        ): NavBackStackEntry {
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry.create(context, destination, arguments, hostLifecycleState, viewModel, id, null)
        }

        // Accepts the standard alphabet ('+', '/') and the URL-safe one ('-', '_'), even mixed in
        // one input, and skips whitespace anywhere. Example: for "TWE=" the '=' is trimmed and
        // limit is 3, so out gets 3*6/8 = 2 slots. The chars give 19, 22 and 4, and the 3-char
        // tail branch writes the bytes 77 and 97.
        @JvmStatic
        fun decodeBase64(s: String): o9.ByteString? {
            val base64Table = o9.Base64.BASE64
            // Ignore trailing '=' padding and whitespace.
            var limit = s.length
            while (limit > 0) {
                val c = s[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                    break
                }
                limit--
            }

            // If the input includes whitespace, this output array will be longer than necessary.
            val out = ByteArray((limit * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0
            for (pos in 0 until limit) {
                val c = s[pos].code

                val bits: Int
                if (c >= 'A'.code && c <= 'Z'.code) {
                    // char ASCII value
                    //  A    65    0
                    //  Z    90    25 (90-65)
                    bits = c - 65
                } else if (c >= 'a'.code && c <= 'z'.code) {
                    // char ASCII value
                    //  a    97    26
                    //  z    122   51 (122-71)
                    bits = c - 71
                } else if (c >= '0'.code && c <= '9'.code) {
                    // char ASCII value
                    //  0    48    52
                    //  9    57    61 (57+4)
                    bits = c - 48 + 52
                } else if (c == '+'.code || c == '-'.code) {
                    bits = 62
                } else if (c == '/'.code || c == '_'.code) {
                    bits = 63
                } else if (c == '\n'.code || c == '\r'.code || c == ' '.code || c == '\t'.code) {
                    continue
                } else {
                    // Any other character makes the whole input invalid, including an '=' that is
                    // not part of the trailing run.
                    return null
                }

                // Append this char's 6 bits to the word.
                word = (word shl 6) or bits

                // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
                inCount++
                if (inCount % 4 == 0) {
                    // Only bits 0 to 23 matter here. Bits left from earlier groups sit above bit
                    // 23 and are dropped by toByte, so the Int overflowing does not affect the
                    // output.
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            when (inCount % 4) {
                // One leftover char holds just 6 bits, not enough for a byte, so such input is
                // rejected.
                1 -> return null
                2 -> {
                    // We read 12 bits, write 1 byte.
                    word = word shl 12
                    out[outCount++] = (word shr 16).toByte()
                }

                3 -> {
                    // We read 18 bits, write 2 bytes.
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // Returns the array itself when it was filled exactly; otherwise a trimmed copy drops
            // the unused slack.
            if (outCount == out.size) return o9.ByteString(out)

            return o9.ByteString(out.copyOf(outCount))
        }

        // Requires an even length, else IllegalArgumentException naming the input. Each pair of
        // chars becomes one byte, with the first char giving the high half.
        @JvmStatic
        fun decodeHex(s: String): o9.ByteString {
            require(s.length % 2 == 0) { "Unexpected hex string: $s" }

            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                val d1 = p9.HexDigits.valueOf(s[i * 2]) shl 4
                val d2 = p9.HexDigits.valueOf(s[i * 2 + 1])
                // For digit values 10 and 5 the sum is 160 + 5 = 165, stored as the byte -91.
                result[i] = (d1 + d2).toByte()
            }
            return o9.ByteString(result)
        }

        // Encodes s as UTF-8 bytes and records s itself on the result's utf8 property alongside
        // them.
        @JvmStatic
        fun encodeUtf8(s: String): o9.ByteString {
            val byteString = o9.ByteString(s.toByteArray(Charsets.UTF_8))
            byteString.utf8 = s
            return byteString
        }

        // Deletes around a cursor so that an emoji span is removed whole rather than cut. It turns
        // beforeLength and afterLength into a range, in code points through the find helpers or in
        // chars clamped to the text. It widens that range over every EmojiSpan touching it and
        // deletes it in one batch edit. Example: cursor at 5, beforeLength 1, char mode gives
        // range 4..5, and a span at 3..5 widens it to 3..5.
        @JvmStatic
        fun deleteSpannedText(
            inputConnection: InputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (null == editable || beforeLength < 0 || afterLength < 0) return false

            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Works only on a collapsed cursor; with no cursor (-1) or a non-empty selection,
            // false is returned and nothing is deleted.
            if (-1 == selectionStart || -1 == selectionEnd || selectionStart != selectionEnd) return false

            if (inCodePoints) {
                // Go leftward
                var charsNeeded = Math.max(beforeLength, 0)
                selectionStart = findIndexBackward(editable, selectionStart, charsNeeded)
                if (-1 == selectionStart) return false

                // Go rightward
                charsNeeded = Math.max(afterLength, 0)
                selectionEnd = findIndexForward(editable, selectionEnd, charsNeeded)
                if (-1 == selectionEnd) return false
            } else {
                // Char mode clamps at both ends rather than failing, so asking for more than
                // exists reaches only to the text edge.
                selectionStart = Math.max(selectionStart - beforeLength, 0)
                selectionEnd = Math.min(selectionEnd + afterLength, editable.length)
            }

            // Without an EmojiSpan in the range the text is left unchanged and false is returned.
            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (!(null != spans && spans.isNotEmpty())) return false

            // Spans that only partly overlap still pull the range out to their full extent.
            spans.forEach {
                val spanStart = editable.getSpanStart(it)
                val spanEnd = editable.getSpanEnd(it)
                selectionStart = Math.min(spanStart, selectionStart)
                selectionEnd = Math.max(spanEnd, selectionEnd)
            }

            selectionStart = Math.max(selectionStart, 0)
            selectionEnd = Math.min(selectionEnd, editable.length)

            // Wraps the delete in a batch edit on the connection so the editor receives it as one
            // change.
            inputConnection.beginBatchEdit()
            editable.delete(selectionStart, selectionEnd)
            inputConnection.endBatchEdit()

            return true
        }

        // Moves back by numCodePoints code points; -1 on an unpaired surrogate or an invalid start.
        private fun findIndexBackward(cs: CharSequence, from: Int, numCodePoints: Int): Int {
            var currentIndex = from
            var remaining = numCodePoints
            var waitingHighSurrogate = false
            val length = cs.length
            if (currentIndex < 0 || length < currentIndex || remaining < 0) return -1
            while (true) {
                if (remaining == 0) return currentIndex
                currentIndex--
                if (currentIndex < 0) {
                    // Running off the start before enough code points are counted clamps to 0. The
                    // exception is a low surrogate still waiting for its high half, which gives
                    // -1.
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = cs[currentIndex]
                // Example: with "a" followed by a surrogate pair at 1 and 2, moving back one code
                // point from 3 sees the low surrogate at 2, then the high one at 1, and returns 1.
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) return -1
                    waitingHighSurrogate = false
                    remaining--
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    continue
                }
                // A high surrogate reached without a low one just after it is unpaired.
                if (Character.isHighSurrogate(c)) return -1
                waitingHighSurrogate = true
            }
        }

        // Moves forward by numCodePoints code points; -1 on an unpaired surrogate or an invalid start.
        private fun findIndexForward(cs: CharSequence, from: Int, numCodePoints: Int): Int {
            var currentIndex = from
            var remaining = numCodePoints
            var waitingLowSurrogate = false
            val length = cs.length
            if (currentIndex < 0 || length < currentIndex || remaining < 0) return -1
            while (true) {
                if (remaining == 0) return currentIndex
                if (currentIndex >= length) {
                    // Reaching the end clamps to length, unless a high surrogate is still waiting
                    // for its low half.
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = cs[currentIndex]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) return -1
                    waitingLowSurrogate = false
                    remaining--
                    currentIndex++
                    continue
                }
                if (!Character.isSurrogate(c)) {
                    remaining--
                    currentIndex++
                    continue
                }
                // A low surrogate with no high one just before it is unpaired.
                if (Character.isLowSurrogate(c)) return -1
                currentIndex++
                waitingLowSurrogate = true
            }
        }

        @JvmStatic
        fun isKnownAnnotation(annotation: Annotation): Boolean {
            // True only for the three message annotation types; any other annotation gives false.
            return annotation is OutgoingMessage ||
                    annotation is IncomingMessage ||
                    annotation is StreamEvents
        }

        @JvmStatic
        fun toByteString(bs: ByteArray): o9.ByteString {
            val empty = o9.ByteString.EMPTY
            val length = bs.size
            // Copies the bytes, so later writes to bs do not reach the returned value.
            o9.ByteRanges.checkOffsetAndCount(bs.size, 0, length)
            return o9.ByteString(bs.copyOfRange(0, length))
        }

        /**
         * @param bs compressed content
         * @return uncompressed content, or bs itself if it is not gzipped
         * @throws IOException
         */
        @JvmStatic
        @Throws(IOException::class)
        fun gunzip(bs: ByteArray?): ByteArray? {
            // Null input and arrays shorter than two bytes come back unchanged, since the header
            // check needs two bytes.
            if (null == bs || bs.size < 2) return bs

            // Only input starting with the bytes 31 and -117 is decompressed; any other start is
            // returned as is.
            if (bs[0].toInt() != 31) return bs

            if (bs[1].toInt() != -117) return bs
            val compressed = ByteArrayInputStream(bs)
            // use closes both streams even when reading fails. A damaged compressed body throws
            // IOException to the caller.
            return GZIPInputStream(compressed).use { decompressed ->
                ByteArrayOutputStream(4096).use { bos ->
                    val buf = ByteArray(4096)
                    var length: Int
                    // read returns -1 at the end of the data. Each count read before that is
                    // copied out, at most 4096 bytes per pass.
                    while (-1 < decompressed.read(buf).also { length = it }) {
                        bos.write(buf, 0, length)
                    }

                    bos.toByteArray()
                }
            }
        }

    }
}
