package home.navigation

import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

public class PageConfigLoader(
  public val fragment: HomeHostFragment,
  public val pageName: String,
  public val activity: MainActivity,
) {
  // Waits for the configuration, opens the requested page and clears the activity's intent.
  public suspend fun load() {
    // Suspends until the configuration is ready, so the page is never opened with a partial
    // config.
    val configuration: NewConfigurationEntity =
      fragment.viewModel.configurationDeferred.await()
    // The default origin, payment model and title flag apply.
    fragment.openService(code = pageName, configuration = configuration)
    // Clearing the intent after opening stops the same page being opened again from the old
    // intent.
    activity.intent = null
  }
}
