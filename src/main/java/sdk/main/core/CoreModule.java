/*
 * Base for modules that share one CoreContext. Every callback has an empty default body, so a
 * subclass overrides only the hooks it needs.
 */
package sdk.main.core;

import android.app.Activity;

import binding.ConstraintBinding;

public abstract class CoreModule {
    public final CoreContext core;

    public CoreModule(CoreContext coreContext) {
        this.core = coreContext;
    }

    public void onEvent(ConstraintBinding constraintBinding) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityCreated(Activity activity) {
    }

    public void onForeground() {
    }

    public void onBackground() {
    }
}
