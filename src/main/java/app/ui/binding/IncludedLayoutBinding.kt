/*
 * Holds four untyped slots (host, callback, services, token) whose meaning depends on whichever
 * constructor or factory filled them, and each method casts the slots back to the types its own
 * constructor stored. The no-argument constructor sets up a key-to-reference HashMap with a
 * ReferenceQueue and a single-thread executor. activate and cleanupReference then add and drop
 * ResourceReference entries, and cleanupReference passes surviving resources to the listener,
 * which must first be stored in token. The typeface constructor reads a binary metadata table into
 * a codepoint char array and an EmojiNode, and the context constructor backs the handle methods,
 * which adapt support action modes, items and menus to a framework ActionMode.Callback while
 * caching the wrappers. As a BottomSheetListener it sends the national code sheet's result to a
 * web view chosen by the fragment's current route, and the bind factories check the required child
 * views before building a binding.
 */
package app.ui.binding

import actionmode.ActionModeWrapper
import android.content.Context
import android.graphics.Typeface
import android.security.identity.IdentityCredential
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.internal.view.SupportMenu
import androidx.recyclerview.widget.RecyclerView
import cache.CachedResource
import com.bumptech.glide.load.Key
import cache.ResourceListener
import cache.ResourceReference
import app.cardselection.BottomSheetListener
import androidx.collection.SimpleArrayMap
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.BannerTokenEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import emoji.EmojiEntry
import emoji.EmojiNode
import flatbuffer.MetadataItemTable
import androidx.core.internal.view.SupportMenuItem
import metadata.MetadataTable
import tasks.IndexedRunnable
import threading.DefaultThreadFactory
import util.CommonUtils
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.Signature
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.Mac
import androidx.viewbinding.ViewBindings

/**
 * The four slots are public JVM fields, and token is the only var, so the resource listener can be
 * assigned after construction.
 */
class IncludedLayoutBinding(
    @JvmField val host: Any?,
    @JvmField val callback: Any?,
    @JvmField val services: Any?,
    @JvmField var token: Any?
) : BottomSheetListener {

    /**
     * The argument order changes here: host is the root, callback the text view, services
     * firstView and token the image. bindCardView resolves to this overload.
     */
    constructor(root: ViewGroup, firstView: View, image: ImageView, text: TextView) :
        this(root, text, firstView, image)

    /**
     * Used for the resource table: host becomes the executor, callback the key-to-reference
     * HashMap, services the queue that each ResourceReference registers with, and token stays null
     * until a ResourceListener is assigned. The submitted task is built from this instance, so it
     * may run before token is set.
     */
    constructor() : this(
        Executors.newSingleThreadExecutor(DefaultThreadFactory(1)),
        HashMap<Any?, Any?>(),
        ReferenceQueue<Any?>(),
        null
    ) {
        (host as Executor).execute(IndexedRunnable(this, 22))
    }

    /**
     * Here host is the root, callback firstText, services secondText and token the RecyclerView.
     */
    constructor(root: ConstraintLayout, list: RecyclerView, firstText: TextView, secondText: TextView) :
        this(root, firstText, secondText, list)

    /**
     * Here host is the metadata table, callback a char array with two slots per entry, services
     * the EmojiNode that collects the entries and token the typeface.
     */
    constructor(typeface: Typeface, metadataList: MetadataTable) : this(
        metadataList,
        CharArray(entryCount(metadataList) * 2),
        EmojiNode(1024),
        typeface
    ) {
        // The loop uses the same count that sized the char array, so writing at index * 2, even
        // two chars for a supplementary codepoint, stays in bounds.
        val count = entryCount(metadataList)
        for (index in 0 until count) {
            val entry = EmojiEntry(this, index)
            val item = entry.metadataItem()
            val idOffset = item.offsetOf(4)
            // Reads field 4 relative to the item's own position in the shared buffer; when the
            // field is absent the offset is 0 and codepoint 0 is written instead.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            // each entry takes two chars in the codepoint array
            Character.toChars(codepoint, callback as CharArray, index * 2)
            // Rejects an entry with an empty or absent codepoint vector, because put needs a last
            // index of count minus one; an entry with three codepoints is put with the range 0 to
            // 2.
            CommonUtils.checkArgument("invalid metadata codepoint length", codepointCount(entry.metadataItem()) > 0)
            (services as EmojiNode).put(entry, 0, codepointCount(entry.metadataItem()) - 1)
        }
    }

    /**
     * Set up for the action mode handlers: host is the framework callback, callback the context
     * used to build wrappers, services the list of mode wrappers and token the map from support
     * menus to wrapped menus.
     */
    constructor(context: Context, actionCallback: ActionMode.Callback) :
        this(actionCallback, context, ArrayList<Any?>(), SimpleArrayMap<Any?, Any?>(0))

    /**
     * Each of these four constructors puts its crypto object in its own slot and leaves the other
     * three null, so the non-null slot tells the kinds apart.
     */
    constructor(signature: Signature) : this(signature, null, null, null)

    constructor(cipher: Cipher) : this(null, cipher, null, null)

    constructor(mac: Mac) : this(null, null, mac, null)

    constructor(credential: IdentityCredential) : this(null, null, null, credential)

    /**
     * Synchronized with the block in cleanupReference, so map updates from both never interleave.
     */
    @Synchronized
    fun activate(key: Key, resource: CachedResource) {
        @Suppress("UNCHECKED_CAST")
        val reference = ResourceReference(key, resource, services as ReferenceQueue<Any?>)
        // HashMap.put returns the value previously stored under this key, or null when the key is
        // new.
        @Suppress("UNCHECKED_CAST")
        val previous = (callback as HashMap<Any?, Any?>).put(key, reference) as ResourceReference?
        if (previous != null) {
            // With its resource nulled, the displaced reference stops at the resource check if it
            // later reaches cleanupReference, so the listener never hears about it.
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Takes a reference and removes its key's map entry. Only for a cacheable reference that still
     * holds a resource does it build a new CachedResource and report it to the listener in token.
     */
    fun cleanupReference(reference: ResourceReference) {
        // synchronized is inline, so the returns inside the block leave cleanupReference itself;
        // the listener call runs after the lock is released.
        val resource = synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            (callback as HashMap<Any?, Any?>).remove(reference.key)
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        // token must hold a ResourceListener at this point; a null token or any other type makes
        // the cast throw.
        val cachedResource = CachedResource(resource, true, false, reference.key, token as ResourceListener)
        (token as ResourceListener).onResourceReleased(reference.key, cachedResource)
    }

    /**
     * Without a payment model, this either hands a banner token to the view model or navigates to
     * a web view; with one, it goes straight to navigation. The action is picked from the
     * fragment's current route, and a route matching none of the four screens causes no
     * navigation.
     */
    override fun onSuccess(dialog: GetNationalCodeBottomSheet) {

        // host must be the BaseFragment that showed the sheet; callback, services and token carry
        // the payment model, the web service entity and the token string.
        val baseFragment = host as BaseFragment

        val targetFragment = baseFragment.tag
        // The casts are to nullable types, so an empty slot is accepted, but a non-null value of
        // another type still throws.
        val ipgCallBackModel = callback as IpgCallBackModel?
        val webServiceParam = services as WebViewServicesEntity?

        if (ipgCallBackModel == null) {
            // processBannerToken returns Unit, so this value is non-null exactly when the banner
            // path ran, and null when the entity or its scope is missing.
            val isBannerFragmentOpenedFromBannerClick: Unit? =
                if (webServiceParam != null && webServiceParam.scope != null) {

                    // The client id and the navigable flag are set on the fragment before the
                    // banner token is processed.
                    baseFragment.webViewClientId = webServiceParam.clientId
                    baseFragment.isNavigable = true
                    // action.url is forced with !!, so an entity with a scope but no URL throws
                    // here, while a missing shipping URL becomes an empty string.
                    baseFragment.baseViewModel.processBannerToken(
                        BannerTokenEntity(
                            webServiceParam.scope,
                            webServiceParam.clientId,
                            webServiceParam.title,
                            webServiceParam.action.url!!,
                            webServiceParam.action.shippingUrl.orEmpty(),
                            token as String,
                        ),
                        baseFragment.requireContext().applicationContext
                    )
                } else null

            // no banner token was requested, open the web view directly
            if (isBannerFragmentOpenedFromBannerClick == null) {

                val currentRoute = baseFragment.currentRoute

                when {
                    // Home uses its own ToWebViewArgs with named arguments; in this branch the
                    // payment model it receives is null.
                    kotlin.collections.AppHelpers.isRouteOf(HomeHostFragment::class.java, currentRoute) -> {
                        // Every route casts token to String and throws if it is null.
                        baseFragment.navigateTo(
                            home.navigation.ToWebViewArgs(
                                token as String,
                                webServiceParam?.action?.url.orEmpty(),
                                "",
                                paymentModel = ipgCallBackModel,
                                timerValue = baseFragment.baseViewModel.getWebViewTimeout(),
                                baseCallBackUrl = webServiceParam?.action?.shippingUrl.orEmpty(),
                                clientId = webServiceParam?.clientId
                            )
                        )
                    }

                    // ServicesHostFragment and ShopDetailsFragment both use the navigation3
                    // action, while ShopHostFragment uses the one from navigation.actions.
                    kotlin.collections.AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentRoute) -> {
                        baseFragment.navigateTo(
                            app.navigation3.ActionToWebView(
                                token as String,
                                webServiceParam?.action?.url.orEmpty(),
                                "",
                                ipgCallBackModel,
                                baseFragment.baseViewModel.getWebViewTimeout(),
                                webServiceParam?.action?.shippingUrl.orEmpty(),
                                webServiceParam?.clientId
                            )
                        )
                    }

                    kotlin.collections.AppHelpers.isRouteOf(ShopHostFragment::class.java, currentRoute) -> {
                        baseFragment.navigateTo(
                            app.navigation.actions.ActionToWebView(
                                token as String,
                                webServiceParam?.action?.url.orEmpty(),
                                "",
                                ipgCallBackModel,
                                baseFragment.baseViewModel.getWebViewTimeout(),
                                webServiceParam?.action?.shippingUrl.orEmpty(),
                                webServiceParam?.clientId
                            )
                        )
                    }

                    kotlin.collections.AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentRoute) -> {
                        baseFragment.navigateTo(
                            app.navigation3.ActionToWebView(
                                token as String,
                                webServiceParam?.action?.url.orEmpty(),
                                "",
                                ipgCallBackModel,
                                baseFragment.baseViewModel.getWebViewTimeout(),
                                webServiceParam?.action?.shippingUrl.orEmpty(),
                                webServiceParam?.clientId
                            )
                        )
                    }
                }
            }
        } else {

            // a payment callback is present, open the web view with it
            val currentRoute = baseFragment.currentRoute

            // The same route table as the branch above, except that the payment model passed along
            // is non-null.
            when {
                kotlin.collections.AppHelpers.isRouteOf(HomeHostFragment::class.java, currentRoute) -> {
                    baseFragment.navigateTo(
                        home.navigation.ToWebViewArgs(
                            token as String,
                            webServiceParam?.action?.url.orEmpty(),
                            "",
                            paymentModel = ipgCallBackModel,
                            timerValue = baseFragment.baseViewModel.getWebViewTimeout(),
                            baseCallBackUrl = webServiceParam?.action?.shippingUrl.orEmpty(),
                            clientId = webServiceParam?.clientId
                        )
                    )
                }

                kotlin.collections.AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentRoute) -> {
                    baseFragment.navigateTo(
                        app.navigation3.ActionToWebView(
                            token as String,
                            webServiceParam?.action?.url.orEmpty(),
                            "",
                            ipgCallBackModel,
                            baseFragment.baseViewModel.getWebViewTimeout(),
                            webServiceParam?.action?.shippingUrl.orEmpty(),
                            webServiceParam?.clientId
                        )
                    )
                }

                kotlin.collections.AppHelpers.isRouteOf(ShopHostFragment::class.java, currentRoute) -> {
                    baseFragment.navigateTo(
                        app.navigation.actions.ActionToWebView(
                            token as String,
                            webServiceParam?.action?.url.orEmpty(),
                            "",
                            ipgCallBackModel,
                            baseFragment.baseViewModel.getWebViewTimeout(),
                            webServiceParam?.action?.shippingUrl.orEmpty(),
                            webServiceParam?.clientId
                        )
                    )
                }

                kotlin.collections.AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentRoute) -> {
                    baseFragment.navigateTo(
                        app.navigation3.ActionToWebView(
                            token as String,
                            webServiceParam?.action?.url.orEmpty(),
                            "",
                            ipgCallBackModel,
                            baseFragment.baseViewModel.getWebViewTimeout(),
                            webServiceParam?.action?.shippingUrl.orEmpty(),
                            webServiceParam?.clientId
                        )
                    )
                }
            }
        }

    }

    /**
     * Returns the wrapper already made for this support mode, or creates, stores and returns a new
     * one, so repeated calls with one mode get one wrapper.
     */
    fun getActionModeWrapper(mode: androidx.appcompat.view.ActionMode): ActionModeWrapper {

        @Suppress("UNCHECKED_CAST")
        val wrappers = services as ArrayList<ActionModeWrapper?>

        // An index loop over a size read once; the list is appended to only after the loop has
        // ended.
        var i = 0
        val size = wrappers.size

        while (i < size) {
            val wrapper = wrappers[i]
            // Matching uses ===, so only the very same mode instance counts as a hit, not one that
            // is merely equal.
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
            i++
        }

        // callback must be the Context stored by the context constructor.
        val wrapper = ActionModeWrapper(callback as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * On the home host a cancel only dismisses the sheet; on any other route the fragment
     * navigates back.
     */
    override fun onSheetCancelled() {

        val baseFragment = host as BaseFragment

        // the second route segment names the current host fragment
        val backStackEntry = CommonUtils.findNavController(baseFragment).currentBackStackEntry
        // A route "a/b/c" splits into a, b and c and yields b; a route without a slash gives a
        // one-item list, on which get(1) throws. A missing entry or route leaves fragmentRes null.
        val rootRoute = backStackEntry?.destination?.route?.split("/")
        val fragmentRes = rootRoute?.get(1)

        when {
            kotlin.collections.AppHelpers.isRouteOf(HomeHostFragment::class.java, fragmentRes) -> {
                // The sheet is dismissed through the fragment's own nationalCodeSheet reference,
                // not through this listener.
                baseFragment.nationalCodeSheet.dismiss()
            }

            else -> {
                baseFragment.navigateBack()

            }
        }

    }

    /**
     * Reuses the cached wrapper for the mode but builds a new MenuItemWrapperICS on every call,
     * then forwards both to the framework callback in host.
     */
    fun handleActionItemClicked(mode: androidx.appcompat.view.ActionMode, item: MenuItem): Boolean {

        val wrapperMode = getActionModeWrapper(mode)
        val wrapperItem = MenuItemWrapperICS(callback as Context, item as SupportMenuItem)
        return (host as ActionMode.Callback).onActionItemClicked(wrapperMode, wrapperItem)
    }

    fun handleCreateActionMode(mode: androidx.appcompat.view.ActionMode, menu: SupportMenu): Boolean {

        val wrapperMode = getActionModeWrapper(mode)
        @Suppress("UNCHECKED_CAST")
        val menus = token as SimpleArrayMap<Any?, Any?>
        // Menu wrappers are cached in token by support menu, so repeated calls with one menu pass
        // the same wrapped Menu to the callback.
        var wrapperMenu = menus.get(menu) as Menu?
        if (wrapperMenu == null) {
            wrapperMenu = MenuWrapperICS(callback as Context, menu)
            menus.put(menu, wrapperMenu)
        }
        return (host as ActionMode.Callback).onCreateActionMode(wrapperMode, wrapperMenu)
    }

    companion object {
        /**
         * Binds an included layout by its root (host); the screens' binders check the include's own
         * children themselves and keep this only as the include's binding.
         */
        @JvmStatic
        fun bind(rootView: View): IncludedLayoutBinding = IncludedLayoutBinding(rootView, null, null, null)

        /** The same binding for the include's other layout variant (the support screen's SMS row). */
        @JvmStatic
        fun bindVariant(rootView: View): IncludedLayoutBinding = bind(rootView)

        /**
         * Requires imgDelete, imgEdit and txtTitle under rootView and throws NullPointerException
         * naming the first missing ID; the root must be a ConstraintLayout, or the final cast
         * fails.
         */
        @JvmStatic
        fun bindCardView(rootView: View): IncludedLayoutBinding {
            val resources = rootView.resources
            var id: Int

            id = R.id.imgDelete
            val imgDelete: View? =
                ViewBindings.findChildViewById(rootView, id)
            // The cast to ImageView? throws ClassCastException when the ID matches a view of
            // another type, so only a missing view reaches the explicit throw.
            if (imgDelete as ImageView? == null) {
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            }

            id = R.id.imgEdit
            val imgEdit: View? =
                ViewBindings.findChildViewById(rootView, id)
            if (imgEdit as ImageView? == null) {
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            }

            id = R.id.txtTitle
            val txtTitle: View? =
                ViewBindings.findChildViewById(rootView, id)
            if (txtTitle as TextView? == null) {
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            }

            // This resolves to the ViewGroup constructor, which stores the title in callback,
            // imgDelete in services and imgEdit in token.
            return IncludedLayoutBinding(
                rootView as ConstraintLayout,
                imgDelete as ImageView,
                imgEdit as ImageView,
                txtTitle as TextView)
        }

        /**
         * Runs the same checks for head, imgBack and txtTitle, with a LinearLayout as the root.
         */
        @JvmStatic
        fun bindFragmentView(rootView: View): IncludedLayoutBinding {
            val resources = rootView.resources
            var id: Int

            id = R.id.head
            val head: View? =
                ViewBindings.findChildViewById(rootView, id)
            if (head as TextView? == null) {
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            }

            id = R.id.imgBack
            val imgBack: View? =
                ViewBindings.findChildViewById(rootView, id)
            if (imgBack as ImageView? == null) {
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            }

            id = R.id.txtTitle
            val txtTitle: View? =
                ViewBindings.findChildViewById(rootView, id)
            if (txtTitle as TextView? == null) {
                throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
            }

            // Named arguments target the primary constructor, so head goes to callback, imgBack to
            // services and txtTitle to token.
            return IncludedLayoutBinding(
                host = rootView as LinearLayout,
                callback = head as TextView,
                services = imgBack as ImageView,
                token = txtTitle as TextView)
        }

        // length of the entry vector stored in field 6 of the metadata table
        private fun entryCount(metadataList: MetadataTable): Int {
            // offsetOf returns 0 when the table does not store the field, so an absent vector
            // counts as empty.
            val fieldOffset = metadataList.offsetOf(6)
            if (fieldOffset == 0) {
                return 0
            }
            val vectorOffset = fieldOffset + metadataList.position
            // The stored int is relative to where it was read: a table at position 100 with field
            // offset 8 reads at 108, and a stored 20 puts the vector at 128, whose first int is
            // the length.
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            return (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        }

        // length of the codepoint vector stored in field 16 of a metadata item
        private fun codepointCount(item: MetadataItemTable): Int {
            // Does the same lookup as entryCount, applied to field 16 of one item and measured
            // from that item's position.
            val fieldOffset = item.offsetOf(16)
            if (fieldOffset == 0) {
                return 0
            }
            val vectorOffset = fieldOffset + item.position
            val vectorStart = (item.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            return (item.buffer as ByteBuffer).getInt(vectorStart)
        }
    }
}
