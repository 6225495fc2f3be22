package androidx.appcompat.app

/**
 * AppCompatDelegateImpl's auto night mode manager (package-private there): the time, timezone or
 * power-save broadcast it listens to makes it apply day/night to its delegate again.
 */
class C(private val delegate: AppCompatDelegate) {
    fun i() {
        delegate.applyDayNight()
    }
}
