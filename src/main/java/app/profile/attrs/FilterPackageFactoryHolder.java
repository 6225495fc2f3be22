/*
 * Creates one FilterPackageUseCaseImpl_Factory when the class initializes and shares it through a
 * static field.
 */
package app.profile.attrs;

import com.telnorio.ewano.data.usecase.packages.FilterPackageUseCaseImpl_Factory;

public abstract class FilterPackageFactoryHolder {

    public static final FilterPackageUseCaseImpl_Factory filterPackageUseCaseFactory;


    static {
        FilterPackageUseCaseImpl_Factory factory = new FilterPackageUseCaseImpl_Factory();
        filterPackageUseCaseFactory = factory;
    }
}
