/*
 * Captures what is needed to describe jobs for SystemJobService: a component name, a boolean flag
 * and an H_2 provider.
 */
package systemjob;

import W0.H_2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {

    static {
        H_2.c("SystemJobInfoConverter");
    }

    public final ComponentName component;
    public final boolean flag;
    public final H_2 provider;

    public SystemJobInfoConverter(Context context,
            H_2 passwordProvider,
            boolean enabled) {
        provider = passwordProvider;
        Context applicationContext = context.getApplicationContext();
        // The component is built from the application context's package and SystemJobService's
        // class name.
        component = new ComponentName(applicationContext, SystemJobService.class);
        flag = enabled;
    }
}
