package callbacks

/**
 * What a picker sheet tells the screen that opened it: [invoke] with the picked item, and
 * [backClicked] when the sheet closed after a pick, with the picked item if it carries one and a code.
 */
interface FragmentToFragmentCallback : (Any?) -> Unit {
    fun backClicked(result: Any?, code: Int)
}
