/*
 * Holds one shared UserAttrUseCaseImpl_Factory, created when the class is first loaded.
 */
package app.profile;

import com.telnorio.ewano.data.usecase.profile.UserAttrUseCaseImpl_Factory;

public abstract class UserAttrFactoryHolder {
    public static final UserAttrUseCaseImpl_Factory userAttrFactory = new UserAttrUseCaseImpl_Factory();
}
