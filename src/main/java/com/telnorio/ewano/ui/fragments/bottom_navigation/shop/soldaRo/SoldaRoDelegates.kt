package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopBranchesEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import com.telnorio.ewano.databinding.ItemSoldaRoBranchBinding
import com.telnorio.ewano.databinding.ItemSoldaRoDescriptionBinding
import com.telnorio.ewano.databinding.ItemSoldaRoShopBinding

/** A row holder that keeps its layout's binding. */
class SoldaRoBindingHolder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

/**
 * A delegate of the SoldaRo shop screens' lists: inflates [inflate] for items of class [M] and hands the
 * binding, the item and its position to the screen's [bind] block.
 */
open class SoldaRoBindingDelegate<M, B : ViewBinding>(
    modelClass: Class<M>,
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    private val bind: (B, M, Int) -> Unit,
) : DelegateAdapterDelegate<M, SoldaRoBindingHolder<B>>(modelClass) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SoldaRoBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: M, viewHolder: SoldaRoBindingHolder<B>, payloads: ArrayList<Any>, position: Int) =
        bind(viewHolder.binding, model, position)
}

/** A branch of the shop page (name, address, phone, map). */
class ShopPdpQrDelegateAdapter(bind: (ItemSoldaRoBranchBinding, ShopBranchesEntity, Int) -> Unit) :
    SoldaRoBindingDelegate<ShopBranchesEntity, ItemSoldaRoBranchBinding>(
        ShopBranchesEntity::class.java, ItemSoldaRoBranchBinding::inflate, bind
    )

/** The shop page's description text. */
class ShopPdpDescDelegateAdapter(bind: (ItemSoldaRoDescriptionBinding, String, Int) -> Unit) :
    SoldaRoBindingDelegate<String, ItemSoldaRoDescriptionBinding>(
        String::class.java, ItemSoldaRoDescriptionBinding::inflate, bind
    )

/** A shop tile of the shop list. */
class ShopDelegateAdapter(bind: (ItemSoldaRoShopBinding, ShopsEntity, Int) -> Unit) :
    SoldaRoBindingDelegate<ShopsEntity, ItemSoldaRoShopBinding>(
        ShopsEntity::class.java, ItemSoldaRoShopBinding::inflate, bind
    )
