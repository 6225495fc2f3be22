/*
 * Collects the configuration stream through HomeHostVmCollector with id 0, which stores each
 * non-null configuration on the view model, and then returns that stored value. Without waiting,
 * it also looks for the first web-view service coded chatBot and emits it to themeState.
 */
package home.navigation

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM
import kotlinx.coroutines.launch

class HomeHostConfigLoader(
    private val viewModel: HomeHostFragmentVM
) {
    suspend fun run() : NewConfigurationEntity {
        // collect returns only after the configuration flow completes, and if no configuration was
        // stored by then, the !! on the next line throws.
        viewModel.configSharedUseCase.getConfigurationAsync().collect(HomeHostVmCollector(viewModel, 0))
        val config = viewModel.configuration!!
        // Publish the chat bot web-view service, if the configuration has one
        viewModel.viewModelScope.launch {
            var su :WebViewServicesEntity? = null
            loop@ for( service in viewModel.configuration?.webViewServices ?: emptyList()){
                if(service.code == "chatBot") {
                    su = service
                    break@loop
                }else{
                    continue
                }
            }

            su.toString()
            if(su != null){
                viewModel.themeState.emit(su)
            }
        }
        return config
    }
}
