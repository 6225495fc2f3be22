/*
 * Duration state holding the bill duration entity once it has loaded.
 */
package app.prilera.activation

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity

data class DurationLoaded(val entity: PrileRaDurationEntity) : DurationState()
