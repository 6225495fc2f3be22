/*
 * Untyped factory for the packages fragment, keyed by type code. Types 0 and 1 build delegate
 * adapters, 2 navigates back, 3 flips the sort order of the shown packages, 4 returns the
 * fragment's arguments, and any other type returns the fragment itself. Callers must cast the Any
 * result to what their code yields.
 */
package app.packages

import adapters.FilterHistoryDelegate
import adapters.PackageItemDelegate
import android.util.SparseArray
import app.ui.delegates.DelegateAdapter
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import util.pool.EntityComparator

class PackagesPlpSupplier(private val fragment: PackagesPLPFragment, private val type: Int) :
    () -> Any {
    override operator fun invoke(): Any {
        return when (type) {
            0 -> {
                val delegates = SparseArray<Any>()
                // Each adapter registers one delegate at view type 0, wired back to the fragment
                // through ViewCallbackAdapter with code 13 here and 14 for package items.
                delegates.put(0, FilterHistoryDelegate(
                    ViewCallbackAdapter(fragment, 13)))
                DelegateAdapter(delegates)
            }

            1 -> {
                val delegates = SparseArray<Any>()
                delegates.put(0, PackageItemDelegate(
                    ViewCallbackAdapter(fragment, 14)))
                DelegateAdapter(delegates)
            }

            2 -> {
                fragment.navigateBack()
                Unit
            }

            3 -> {
                // Toggle the sort order of the shown list and show it from the top
                if (fragment.selectedFilters.isEmpty()) {
                    // With no filters selected, the filtered list is reset to all packages, so the
                    // branch below sorts the full list.
                    fragment.filteredPackages = fragment.allPackages
                }
                val filteredPackages = fragment.filteredPackages
                if (!filteredPackages.isNullOrEmpty()) {
                    // The current sortState picks the comparator pair before the state is flipped.
                    // Each pair sorts twice, and because sortedWith is stable, the second
                    // comparator is the primary key while the first only breaks ties.
                    val sorted = if (fragment.viewModel.sortState.value) {
                        fragment.filteredPackages
                            ?.sortedWith(EntityComparator(12))
                            ?.sortedWith(EntityComparator(6))
                    } else {
                        fragment.filteredPackages
                            ?.sortedWith(EntityComparator(7))
                            ?.sortedWith(EntityComparator(8))
                    }
                    fragment.filteredPackages = sorted
                    fragment.viewModel.sortState.value = !fragment.viewModel.sortState.value
                    // Submitting null first empties the adapter before the reordered list is
                    // submitted.
                    fragment.packagesAdapter.submitList(null)
                    fragment.packagesAdapter.submitList(fragment.filteredPackages)
                    fragment.binding.recyclerView.scrollToPosition(0)
                } else {
                    val sorted = if (fragment.viewModel.sortState.value) {
                        fragment.allPackages
                            ?.sortedWith(EntityComparator(9))
                            ?.sortedWith(EntityComparator(10))
                    } else {
                        fragment.allPackages
                            ?.sortedWith(EntityComparator(13))
                            ?.sortedWith(EntityComparator(11))
                    }
                    fragment.allPackages = sorted
                    fragment.viewModel.sortState.value = !fragment.viewModel.sortState.value
                    fragment.packagesAdapter.submitList(null)
                    fragment.packagesAdapter.submitList(fragment.allPackages)
                    fragment.binding.recyclerView.scrollToPosition(0)
                }
                // Half a second later the runnable's non-zero branch smooth-scrolls to the top if
                // the fragment is still resumed.
                fragment.binding.recyclerView.postDelayed(PackagesPlpRunnable(fragment, 3), 500L)
                Unit
            }

            // Throws IllegalStateException when the fragment has no arguments.
            4 -> fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
}
