package home.navigation

import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity

/**
 * Events of the home tab's view model: the screen's first and reset states, a QR payment that is
 * being read, and a read QR payment ready to be requested.
 */
sealed class HomeHostUiState {
    object Initial : HomeHostUiState()
    object Reset : HomeHostUiState()
    object Loading : HomeHostUiState()
    data class GalnoDexRequest(val galnoDex: GalnoDexEntity) : HomeHostUiState()
}
