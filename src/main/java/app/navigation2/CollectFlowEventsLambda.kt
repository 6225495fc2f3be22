/*
 * Collects the activity view model's error messages into a FlowEventCollector created with mode 0.
 */
package app.navigation2

import com.telnorio.ewano.ui.activity.MainActivity

suspend fun collectFlowEvents(
    activity: MainActivity
) {
    activity.viewModel.errorMessage.collect(
        collector = FlowEventCollector(activity, 0)
    )
}
