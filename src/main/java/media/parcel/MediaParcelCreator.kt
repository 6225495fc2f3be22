/*
 * Parcelable.Creator that rebuilds one of fifteen types from a Parcel, with the kind fixed at
 * construction choosing the type for both createFromParcel and newArray. Kinds 0 to 13 each map to
 * one type and any other value falls through to IntentSenderRequest, so the two methods must keep
 * the same mapping. Several kinds hand off to the target type's own parcel constructor or CREATOR.
 * The rest read fields one by one, and their read order must match the order in which the object
 * was written.
 */
package media.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl
import com.github.mikephil.charting.data.Entry
import resultreceiver.IResultReceiver
import resultreceiver.ResultReceiverProxy

// One creator shared by several parcelable types; kind selects the type.
class MediaParcelCreator(private val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (kind) {
            // Two floats come first, then an int marker; only a marker of exactly 1 is followed by
            // a nested parcelable stored in b.
            0 -> {
                val entry = Entry()
                entry.c = parcel.readFloat()
                entry.a = parcel.readFloat()
                if (parcel.readInt() == 1) {
                    entry.b = parcel.readParcelable<Parcelable>(Any::class.java.classLoader)
                }
                entry
            }
            1 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            2 -> MediaBrowserCompat.MediaItem(parcel)
            // A platform MediaDescription is unparcelled and converted to the compat form, and the
            // platform object is kept in field i.
            3 -> {
                val sdkInt = Build.VERSION.SDK_INT
                val created: Any? = MediaDescription.CREATOR.createFromParcel(parcel)
                val compat: MediaDescriptionCompat?
                if (created != null) {
                    val description = created as MediaDescription
                    val mediaId = description.mediaId
                    val title = description.title
                    val subtitle = description.subtitle
                    val descriptionText = description.description
                    val iconBitmap = description.iconBitmap
                    val iconUri = description.iconUri
                    var extras: Bundle? = description.extras
                    var mediaUri: Uri?
                    if (extras != null) {
                        extras.classLoader = android.support.v4.media.session.FragmentResults::class.java.classLoader
                        mediaUri = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    } else {
                        mediaUri = null
                    }
                    // Helper keys are handled only when the URI came from extras. Extras of
                    // exactly two entries that include NULL_BUNDLE_FLAG become null; otherwise
                    // both helper keys are removed, so three entries leave one.
                    if (mediaUri != null) {
                        // Drop the helper keys; an extras bundle holding only them stands for null
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                            && extras.size() == 2) {
                            extras = null
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // Without a URI in extras, the code falls back to the description's own media
                    // URI, which exists only from API 23 (M); older versions get null.
                    if (mediaUri == null) {
                        mediaUri = if (sdkInt >= Build.VERSION_CODES.M) description.mediaUri else null
                    }
                    compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri,
                        extras, mediaUri)
                    compat.i = created
                } else {
                    compat = null
                }
                compat
            }
            4 -> MediaMetadataCompat(parcel)
            5 -> {
                // The int is read before the float, while the constructor takes the float first,
                // so the writer must put the int first.
                val intValue = parcel.readInt()
                val floatValue = parcel.readFloat()
                RatingCompat(floatValue, intValue)
            }
            6 -> MediaSessionCompat.QueueItem(parcel)
            7 -> {
                // The wrapper's a field holds a platform ResultReceiver read through its CREATOR.
                val wrapper = MediaSessionCompat.ResultReceiverWrapper()
                wrapper.a = ResultReceiver.CREATOR.createFromParcel(parcel)
                wrapper
            }
            8 -> {
                // The nested parcelable is read with the default class loader and wrapped as a
                // session token, which may be null.
                val parcelable: Parcelable? = parcel.readParcelable(null)
                MediaSessionCompat.Token(parcelable)
            }
            9 -> {
                val info = ParcelableVolumeInfo()
                // Five ints are read in the order a, c, d, e, b; the writer must use the same
                // order.
                info.a = parcel.readInt()
                info.c = parcel.readInt()
                info.d = parcel.readInt()
                info.e = parcel.readInt()
                info.b = parcel.readInt()
                info
            }
            10 -> PlaybackStateCompat(parcel)
            11 -> NavBackStackEntryState(parcel)
            12 -> {
                val receiver = android.support.v4.os.ResultReceiver()
                // A null binder leaves the receiver's remote field null.
                val binder: IBinder? = parcel.readStrongBinder()
                var remote: IResultReceiver? = null
                if (binder != null) {
                    // Use the local implementation when the binder lives in this process
                    val local = binder.queryLocalInterface(IResultReceiver.DESCRIPTOR)
                    if (local != null && local is IResultReceiver) {
                        remote = local
                    } else {
                        // When no local implementation is found, a proxy holding the raw binder
                        // forwards the calls.
                        val proxy = ResultReceiverProxy()
                        remote = proxy
                        proxy.remote = binder
                    }
                }
                receiver.a = remote
                receiver
            }
            13 -> {
                val resultCode = parcel.readInt()
                // An int marker tells whether an Intent follows; 0 means there is no data Intent.
                val data = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
                ActivityResult(resultCode, data)
            }
            else -> {
                // Any kind below 0 or above 13 lands here. A null IntentSender throws, the fill-in
                // Intent may be null, and two int flag fields follow.
                val parcelable = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!!
                val sender = parcelable as IntentSender
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
            }
        }
    }

    /**
     * The element type follows the same kind mapping and fallback as createFromParcel.
     */
    override fun newArray(size: Int): Array<*> =
        when (kind) {
            0 -> arrayOfNulls<Entry>(size)
            1 -> arrayOfNulls<ParcelImpl>(size)
            2 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            3 -> arrayOfNulls<MediaDescriptionCompat>(size)
            4 -> arrayOfNulls<MediaMetadataCompat>(size)
            5 -> arrayOfNulls<RatingCompat>(size)
            6 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            7 -> arrayOfNulls<MediaSessionCompat.ResultReceiverWrapper>(size)
            8 -> arrayOfNulls<MediaSessionCompat.Token>(size)
            9 -> arrayOfNulls<ParcelableVolumeInfo>(size)
            10 -> arrayOfNulls<PlaybackStateCompat>(size)
            11 -> arrayOfNulls<NavBackStackEntryState>(size)
            12 -> arrayOfNulls<android.support.v4.os.ResultReceiver>(size)
            13 -> arrayOfNulls<ActivityResult>(size)
            else -> arrayOfNulls<IntentSenderRequest>(size)
        }
}
