package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** launch in its static form with defaults: a null context means none, start 0 is the default start. */
object CoroutineUtils {
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    fun <T> mutableStateFlow(value: T) = kotlinx.coroutines.flow.MutableStateFlow(value)
    fun viewModelScopeOf(viewModel: androidx.lifecycle.ViewModel) = viewModel.viewModelScope
}
