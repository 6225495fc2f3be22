package app.navigation.args

import android.view.View
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity

/** A selectable intro card's click: the item, its card view, the new and the previous position. */
typealias ItemClickHandler = (IntroEntity, View, Int, Int) -> Unit
