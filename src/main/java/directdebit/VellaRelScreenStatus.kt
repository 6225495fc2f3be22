package directdebit

/**
 * What the direct debit management screen shows for a contract: active, inactive, or expired
 * (past its expiry date on the server's clock, whatever its status).
 */
sealed class VellaRelScreenStatus

object ActiveStatus : VellaRelScreenStatus()

object InactiveStatus : VellaRelScreenStatus()

object ExpiredStatus : VellaRelScreenStatus()
