/*
 * Lists service pages from the local configuration in a vertical RecyclerView under a row of
 * chips, one per service filter, where choosing a chip narrows the list to that category. onCreate
 * fills servicesPages and serviceFilters, and onViewCreated then builds the list and the chips.
 * The scrollCategoryCode argument moves the matching page to the top and highlights it, and
 * filterCategoryCode preselects the chip of the matching page's category. Any list that
 * syncServices delivers replaces the shown one only when neither argument is set. onDestroyView
 * clears the arguments, so a view that is later rebuilt shows the unfiltered server list.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.core.view.children
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.carprice.SpacingItemDecoration
import app.navigation3.HostScrollToTopLambda
import app.navigation3.ServicesHostDelegateProvider
import app.helpers.filterByPredicates
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ServicesPageEntity
import com.telnorio.ewano.databinding.FragmentServiceHostBinding
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.viewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ServicesHostFragment : Hilt_ServicesHostFragment(R.layout.fragment_service_host) {

    init {
        hideBottomNavigation = false
    }

    val logTag = ServicesHostFragment::class.java.simpleName
    val binding by viewBinding(FragmentServiceHostBinding::bind)
    /**
     * Holds at most one name, because it is cleared before each add.
     */
    val selectedCategoryNames: ArrayList<String> = arrayListOf()
    val viewModel: ServiceHostViewModel by viewModels()
    /**
     * Filled once per fragment instance and possibly reordered, but never filtered in place;
     * filtered lists are new copies, so the full list can always be restored.
     */
    val servicesPages = arrayListOf<ServicesPageEntity>()
    /**
     * Held in reversed order; chips are added in this order.
     */
    val serviceFilters = arrayListOf<String>()
    /**
     * Lazy, so it can be created in onCreate before any view exists; the same instance is attached
     * to every RecyclerView the fragment creates.
     */
    private val adapter: DelegateAdapter by lazy { ServicesHostDelegateProvider(this, 0)() as DelegateAdapter }
    /**
     * getAdapter is compiled under the JVM name adapter.
     */
    @JvmName("adapter")
    fun getAdapter() = adapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        servicesPages.addAll(viewModel.configSharedUseCase.getServicesPageFromLocal())

        serviceFilters.addAll(viewModel.configSharedUseCase.getServiceFilters().reversed())
        viewModel.configSharedUseCase.getServiceWithCategoryCode()
        trackScreen("ServicesHostFragment")

        // Example: with pages [A, B, C] where C matches, the index is 2, so C is flagged and the
        // list becomes [C, A, B]. A result of -1 turns into null and leaves the order unchanged.
        arguments?.getString("scrollCategoryCode")?.let { categoryCode: String? ->
            val serviceCode = servicesPages.indexOfFirst { it.categoryCode == categoryCode }.takeIf { it != -1 }
            if (serviceCode != null) {
                servicesPages[serviceCode].isHighlighted = true
                val entry = servicesPages.removeAt(serviceCode)
                servicesPages.add(0, entry)
                adapter.submitList(servicesPages.toList())
            }
        }

    }


    override fun onDestroyView() {
        (activity as MainActivity).setLoadingVisible(false)
        // onCreate does not run again when only the view is rebuilt, so clearing the arguments
        // here stops a later view from preselecting a chip or ignoring server events.
        arguments?.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view exists; each event replaces the whole list, unless
        // a category argument has arranged it (its page moved to the top, or the list filtered).
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                // Either argument has already shaped the list, so server events are ignored while
                // one is present.
                if (it is ServicesFragmentEvent.GetAllByServer && arguments?.getString("scrollCategoryCode") == null &&
                    arguments?.getString("filterCategoryCode") == null
                ) {
                    adapter.submitList(it.servicesPageEntityList)
                }
            }
        }


        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(SpacingItemDecoration(requireContext(), R.dimen.spacing_xlarge))
        recyclerView.adapter = adapter
        // toList hands the adapter a separate copy of servicesPages.
        adapter.submitList(servicesPages.toList())

        // One chip per service filter
        serviceFilters.forEach {
            val inflater = layoutInflater.inflate(
                R.layout.item_chip_category_item,
                binding.chipGroup,
                false
            ) as Chip
            inflater.text = it
            binding.chipGroup.addView(inflater)
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            scrollBehaviorToTheTopAfterClickInNavigationTab()
        }


        // Chip selection and categorization
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            val selectedChip = when {
                // Takes the first checked id. If nothing is checked, it falls back to the chip
                // whose text equals the category of the page matching filterCategoryCode. Example:
                // code "12" matches a page in category "Bills", which selects the chip "Bills".
                checkedIds.isNotEmpty() -> group.findViewById<Chip>(checkedIds.first())
                else -> {
                    // nothing is checked so get the chip with the category.
                    val getChipInParentWith = arguments?.getString("filterCategoryCode")
                        ?.let { xxs ->
                            servicesPages.firstOrNull {
                                it.categoryCode
                                    .toString() == xxs
                            }
                        }
                    val categoryXXX = getChipInParentWith?.category.orEmpty()
                    when {
                        categoryXXX.isNotEmpty() -> group.children.find {
                            it is Chip && it.text.toString() == categoryXXX
                        } as? Chip

                        else -> null
                    }
                }
            }

            selectedChip?.let {
                it.id
                selectedCategoryNames.clear()
                selectedCategoryNames.add(it.text.toString())
                // If no page has the chip's category, the full list is shown rather than an empty
                // one.
                servicesPages.filterByPredicates(
                    listOf(
                        { servicePage ->
                            selectedCategoryNames.contains(servicePage.category)
                        }
                    )
                ).takeIfNotEmpty()?.let {
                    adapter.submitList(it)
                } ?: adapter.submitList(servicesPages.toList())
                // In the fallback case this checks the argument's chip again, so it cannot stay
                // unchecked while filterCategoryCode is set.
                group.check(selectedChip.id)
                // Centering happens only when the chip's grandparent is a HorizontalScrollView. It
                // is posted so that it runs after the views being laid out now.
                selectedChip.parent.parent.cast<HorizontalScrollView>()
                    ?.post { selectedChip.center(horizontalScrollView = selectedChip.parent.parent.cast()) }
            }
        }

        setFragmentResultListener("web_view_dl") { _: String, _: Bundle ->

        }

        // The preselection runs after the chips are added, because it finds its chip by text.
        // Unlike the listener, this code compares categoryCode without toString.
        val x = arguments?.getString("filterCategoryCode")
        val categoryName: String? =
            servicesPages.find { it.categoryCode == x }
                ?.category.orEmpty()
        if (categoryName?.isNotEmpty() == true) {
            val selectedOption = binding.chipGroup.children.find {
                it is Chip && it.text.toString() == categoryName
            } as? Chip

            selectedOption?.let { selectedChip ->
                selectedChip.id
                selectedCategoryNames.clear()
                selectedCategoryNames.add(selectedChip.text.toString())
                servicesPages.filterByPredicates(
                    listOf(
                        { servicePage ->
                            selectedCategoryNames.contains(servicePage.category)
                        }
                    )
                ).takeIfNotEmpty()?.let {
                    adapter.submitList(it)
                } ?: adapter.submitList(servicesPages.toList())
                binding.chipGroup.check(selectedChip.id)
                selectedChip.parent.parent.cast<HorizontalScrollView>()
                    ?.post { selectedChip.center(horizontalScrollView = selectedChip.parent.parent.cast()) }
            }
        }

        // This request comes after the collector is launched. Its list is shown only when neither
        // category argument is set.
        viewModel.syncServices()
    }

    /** Its split-out body (HostScrollToTopLambda) brings the category chips' scroll view to its right-hand end (the start). */
    private suspend fun scrollBehaviorToTheTopAfterClickInNavigationTab() = HostScrollToTopLambda(this).invoke()

}
