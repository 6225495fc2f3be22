/*
 * Supplies UserAttrUseCaseImpl objects, which need no dependencies, so get() just calls
 * newInstance() for a new instance each time.
 */
package com.telnorio.ewano.data.usecase.profile;

import app.profile.UserAttrFactoryHolder;

import dagger.internal.Factory;

public final class UserAttrUseCaseImpl_Factory implements Factory {
    public UserAttrUseCaseImpl_Factory() {
    }
    public static UserAttrUseCaseImpl_Factory create() {
        // Returns the factory held in UserAttrFactoryHolder instead of constructing a new one.
        return UserAttrFactoryHolder.userAttrFactory;
    }

    public static com.telnorio.ewano.data.usecase.profile.UserAttrUseCaseImpl newInstance() {
        return new com.telnorio.ewano.data.usecase.profile.UserAttrUseCaseImpl();
    }

    @Override
    public com.telnorio.ewano.data.usecase.profile.UserAttrUseCaseImpl get() {
        return newInstance();
    }
}
