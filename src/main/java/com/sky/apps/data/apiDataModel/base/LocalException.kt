package com.sky.apps.data.apiDataModel.base

/** The older version's name for the app's local error (HTTP code, message, local code). */
typealias LocalException = com.telnorio.ewano.core.data.LocalException
