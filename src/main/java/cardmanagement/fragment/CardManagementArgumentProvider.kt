package cardmanagement.fragment

import android.os.Bundle
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment

// Supplies the navigation arguments, failing when the fragment has none
fun argumentsProducer(fragment: CardManagementFragment): () -> Bundle = {
    fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

// Supplies the fragment itself as owner
fun ownerProducer(fragment: CardManagementFragment): () -> CardManagementFragment = { fragment }
