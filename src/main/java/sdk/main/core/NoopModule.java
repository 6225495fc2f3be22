/*
 * Core module that only passes its context to CoreModule and ignores every core event.
 */
package sdk.main.core;

import model.CoreEvent;

public final class NoopModule extends CoreModule {
    public NoopModule(CoreContext core) {
        super(core);
    }

    @Override
    public void onEvent(CoreEvent event) {

    }
}
