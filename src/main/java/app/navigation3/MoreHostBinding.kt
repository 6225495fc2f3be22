package app.navigation3

import com.telnorio.ewano.databinding.FragmentMoreHostBinding
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment

/** The more tab's views (its header title), bound on the fragment's view. */
fun MoreHostFragment.getBinding(): FragmentMoreHostBinding = FragmentMoreHostBinding.bind(requireView())
