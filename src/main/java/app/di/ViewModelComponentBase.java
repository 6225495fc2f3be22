/*
 * Abstract base joining Hilt's view-model factories entry point with GeneratedComponent, declaring
 * no members.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;

public abstract class ViewModelComponentBase implements ViewModelFactoriesEntryPoint, GeneratedComponent {
}
