package app.navigation2

import com.telnorio.ewano.ui.activity.MainActivity

suspend fun CollectFlowState(
    activity: MainActivity
) {
    // Collects state with the same collector type, created with mode 1. If stateFlow is a
    // StateFlow, this call never returns until it is cancelled.
    activity.viewModel.stateFlow.collect(
        collector = FlowEventCollector(activity, 1)
    )
}
