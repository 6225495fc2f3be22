// Stand-in for the InTrack SDK core (push and in-app messaging, not rebuilt): the core singleton;
// it keeps the device id it is given on the shared core.
package sdk.main.core

object SdkCore {
    fun updateDeviceId(deviceId: String?) {
        CoreProxy.instance.device = deviceId
    }
}
