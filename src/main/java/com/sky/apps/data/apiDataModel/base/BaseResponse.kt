package com.sky.apps.data.apiDataModel.base

/** The older version's name for the API envelope (status, meta, result with its data). */
typealias BaseResponse<T> = com.telnorio.ewano.core.data.source.remote.apiModel.BaseResponse<T>
