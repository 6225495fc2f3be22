package app.charity

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.bottom_sheet.CharityIntentionEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment

/**
 * Handles the category and city selections and the pay button state.
 */
class CharityPDPSelectionListener(
    private val fragment: CharityPDPFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 takes a category index, kind 1 a province index, and any other kind takes a Boolean
        // for the pay button.
        when (kind) {
            0 -> {
                // The intentions sheet's add, delete and edit rows arrive as requests, not indexes.
                if (p1 is CharityIntentionEntity) return fragment.onIntentionAction(p1)
                // The cast throws if the payload is not an Int, and an index outside the category
                // list throws when it is looked up.
                val resultEvent = p1 as Int
                fragment.selectedCategoryIndex = resultEvent
                with(fragment) {
                    binding.categoryTv.text = categories[resultEvent].title
                    // Reads the index back from the fragment, so it must be stored before this
                    // line runs.
                    viewModel.selectedCategory.value = CharityIdValue(categories[selectedCategoryIndex].id)
                    categories[resultEvent].title
                    (viewModel.selectedCategory.value as CardSelectionItem).data
                }
            }

            1 -> {
                val resultEvent = p1 as Int
                // Kind 1 answers the provinces sheet: the pick is the province the city sheet filters by.
                fragment.selectedStateId = resultEvent
                fragment.viewModel.stateState.value = fragment.stateList[resultEvent]
                // A new province clears the city (the city sheet then offers the province's cities).
                fragment.selectedCityId = -1
                with(fragment) {
                    binding.cityTv.text = ""
                    viewModel.selectedCity.value = CardSelectionNone(null)
                    viewModel.cityTitle = ""
                    // A new city clears the region, so -1 marks "no region" and the view model
                    // gets CardSelectionNone, keeping the label, index and value consistent.
                    fragment.selectedRegionIndex = -1
                    binding.regionTv.text = getString(R.string.all_regions)
                    viewModel.selectedRegion.value = CardSelectionNone(null)
                }
            }

            else -> {
                // The cast throws if the payload is not a Boolean, though its value is not used
                // afterwards.
                p1 as Boolean
                BaseFragment.setupViewListener(fragment.binding.payBtn)
            }
        }
    }
}
