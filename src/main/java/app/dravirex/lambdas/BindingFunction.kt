/*
 * Exposes the view binding's bind method as a plain function value.
 */
package app.dravirex.lambdas

import android.view.View
import com.telnorio.ewano.databinding.FragmentCarService2Binding

val bindFunction: Function1<View, FragmentCarService2Binding> = FragmentCarService2Binding::bind
