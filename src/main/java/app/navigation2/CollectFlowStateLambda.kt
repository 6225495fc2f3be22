package app.navigation2

import com.telnorio.ewano.ui.activity.MainActivity

suspend fun CollectFlowState(
    activity: MainActivity
) {
    // Collects the warning message with the same collector type, created with mode 1. As a
    // StateFlow it never completes, so this call returns only when cancelled.
    activity.viewModel.warningMessage.collect(
        collector = FlowEventCollector(activity, 1)
    )
}
