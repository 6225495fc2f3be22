/*
 * Exposes FragmentCardManagementBinding::bind as a function from a view to its binding.
 */
package cardmanagement.fragment

import android.view.View
import com.telnorio.ewano.databinding.FragmentCardManagementBinding

val cardManagementBindingFactory: (View) -> FragmentCardManagementBinding = FragmentCardManagementBinding::bind
