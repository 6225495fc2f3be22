// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's constructor annotation (the library is not served):
// the older view models mark their injected constructor with it; no annotation processor runs here, so it only marks.
package androidx.hilt.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.CONSTRUCTOR)
public @interface ViewModelInject {
}
