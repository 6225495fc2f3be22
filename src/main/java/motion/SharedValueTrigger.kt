package motion

/**
 * A motion element that listens to one of ConstraintLayout's shared values.
 */
interface SharedValueTrigger {
    val sharedValueId: Int
}
