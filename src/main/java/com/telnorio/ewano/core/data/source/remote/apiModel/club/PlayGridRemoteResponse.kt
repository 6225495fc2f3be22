package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.telnorio.ewano.core.data.source.remote.apiModel.config.GamesTableResp

/**
 * A row of the club's play grid: the same shape as the config's games table, so one class serves both.
 */
typealias PlayGridRemoteResponse = GamesTableResp
