package connectivity

/**
 * networkType is -1 when not connected, 1 for wifi, 2 to 4 for the mobile generations, 0 otherwise.
 */
data class NetworkStateSnapshot(val isConnected: Boolean, val isValidated: Boolean, val networkType: Short)
