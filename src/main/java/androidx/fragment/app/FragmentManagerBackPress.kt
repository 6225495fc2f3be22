package androidx.fragment.app

/**
 * The fragment manager's own back handling (package-private in the library), for the fragment
 * manager case of app.directdebit.contract.BackPressedHandler.
 */
fun FragmentManager.handleBackPress() = handleOnBackPressed()
