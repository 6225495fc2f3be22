/*
 * Attaches AddPlateOtpFragment to Hilt and fixes its layout to fragment_add_plate_authentication.
 * Both attach overloads build a fragment-bound context wrapper and then call inject, which
 * resolves the component through generatedComponent and casts it to the fragment's entry point
 * once per instance. getContext and the cloned layout inflater hand out contexts tied to this
 * fragment.
 */
package com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.telnorio.ewano.R;
import com.telnorio.ewano.ui.fragments.base.BaseFragment;

import android.content.ContextWrapper;

import unnamed.AddPlateOtpFragmentEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_AddPlateOtpFragment extends BaseFragment {
    public ContextWrapper componentManager;
    /**
     * Set on the first inject call; later calls return at once.
     */
    public boolean injected = false;
    public Hilt_AddPlateOtpFragment() {
        // Passes the layout resource to the BaseFragment constructor.
        super(R.layout.fragment_add_plate_authentication);
    }
    private void ensureComponentManager() {
        if (componentManager == null) {
            // The wrapper and the retain flag are set together, only on the first call, from the
            // base context present then.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public boolean contextRetained;
    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            AddPlateOtpFragmentEntryPoint entryPoint = (AddPlateOtpFragmentEntryPoint) generatedComponent();
            AddPlateOtpFragment fragment = (AddPlateOtpFragment) this;
            // No members to inject; only the component is null-checked.
            entryPoint.getClass();
        }
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper parentContext = componentManager;
        // Fails if this fragment is reattached to a different activity than the one its wrapper
        // was built for; a null wrapper means first attach, which always passes.
        Preconditions.checkState(parentContext == null ||
                        FragmentComponentManager.findActivity(parentContext)
                                == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so views inflated here get a context bound to this
        // fragment.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
    @Override
    public final Context getContext() {
        // Returns null once the base context is gone unless the retain flag was set when the
        // wrapper was built.
        if (super.getContext() == null && !contextRetained) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }
}
