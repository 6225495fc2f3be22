package app.accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/**
 * The bottom sheet drag handle's click action (core's AccessibilityViewCommand): performing it
 * toggles the sheet.
 */
interface ActionCallback : AccessibilityViewCommand {
    fun toggleExpanded(p0: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
        toggleExpanded(view)
}
