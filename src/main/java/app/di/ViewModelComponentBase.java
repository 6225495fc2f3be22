package app.di;

import dagger.hilt.internal.GeneratedComponent;
import viewmodel.ViewModelEntryPoint;

/**
 * This base type only combines two interfaces and declares no members of its own.
 */
public abstract class ViewModelComponentBase implements ViewModelEntryPoint, GeneratedComponent {
}
