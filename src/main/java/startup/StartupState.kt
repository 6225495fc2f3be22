package startup

/** Process-wide start-up flags: whether the core service the app was opened for has been handled (HomeStateCollector 10). */
object StartupState {
    var coreServiceHandled: Boolean = false
}
