package com.sky.apps.data.localDataModel

/**
 * Each subtype carries its payload in data, so callers read data after matching the subtype.
 */
sealed class IpgPaymentModel<out T>(val data: T) {
    // The type parameter shadows the request class name, so the request type is fully qualified.
    class Package<SubmitSimPackageReq>(private val body: com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq) :
        IpgPaymentModel<com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq>(body)

    /**
     * The payment id string is the whole payload.
     */
    class NormalBill(private val paymentId: String) : IpgPaymentModel<String>(paymentId)

    /**
     * As with Package, the request type is written out in full because the type parameter reuses
     * its name.
     */
    class Charge<SubmitCardChargeReq>(body: com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq) :
        IpgPaymentModel<com.sky.apps.data.apiDataModel.simPackage.SubmitCardChargeReq>(body)
}
