/*
 * Enumerates in-app message layouts; @Keep on the enum and each constant stops code shrinking from
 * removing or renaming them.
 */
package sdk.main.core.inappmessaging.model

import androidx.annotation.Keep

@Keep
enum class MessageType {
    @Keep
    UNSUPPORTED,
    @Keep
    MODAL,
    @Keep
    IMAGE_ONLY,
    @Keep
    BANNER,
    @Keep
    BANNER_RTL,
    @Keep
    CARD,
    @Keep
    COUPON,
    @Keep
    HTML,
}
