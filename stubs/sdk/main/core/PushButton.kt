// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): a push notification's
// button, shown under its label.
package sdk.main.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushButton(val label: String?) : Parcelable
