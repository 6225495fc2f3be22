package card.management

/**
 * State of the animated status bottom sheet that the card block and unblock events drive.
 */
enum class BottomSheetAnimatedStatusEnum {
    LOADING,
    SUCCESS,
    FAILED,
    ERROR
}
