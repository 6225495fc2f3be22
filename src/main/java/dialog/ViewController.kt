package dialog

/** A screen part that runs one action on demand (the no-argument callbacks 11 and 12 of FragmentActionFunction). */
interface ViewController {
    fun perform()
}
