package platedetail

import android.content.Intent

/**
 * The shayrad plate details list's share hook: [item] receives the share intent built from a row
 * (the row as an image and the share message, FragmentActionLambda kind 13), to start it.
 */
class ShayradPlateDetailAdapter(val item: (Intent) -> Unit)
