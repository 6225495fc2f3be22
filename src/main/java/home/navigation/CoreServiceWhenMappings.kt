package home.navigation

import com.telnorio.ewano.data.enums.CoreServiceType

/**
 * The branch number of each core service in the home screen's one-time core-service shortcut
 * (HomeStateCollector mode 10): 1 card transfer, 2 top-up, 3 packages; any other service 0.
 */
object CoreServiceWhenMappings {
    @JvmField
    val `$SwitchMap$com$telnorio$ewano$data$enums$CoreServiceType`: IntArray =
        IntArray(CoreServiceType.values().size).also {
            it[CoreServiceType.cardTransfer.ordinal] = 1
            it[CoreServiceType.topup.ordinal] = 2
            it[CoreServiceType.packages.ordinal] = 3
        }
}
