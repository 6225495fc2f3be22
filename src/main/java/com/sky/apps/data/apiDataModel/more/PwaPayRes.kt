package com.sky.apps.data.apiDataModel.more

/**
 * The answer to paying a PWA order from the wallet (`WalletWebService.payPwa`). No file reads a
 * field of it: its callers only tell success from failure, so it holds none.
 */
class PwaPayRes
