package imagemanager

/** Glide's request manager plumbing, under the names the shared callbacks use. */
typealias LifecycleHost = com.bumptech.glide.manager.Lifecycle

typealias LifecycleCallback = com.bumptech.glide.manager.LifecycleListener

typealias ManagerTreeNode = com.bumptech.glide.manager.RequestManagerTreeNode

typealias ManagerFactory = com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory

/** Runs with nothing to do: the shared no-op callbacks' plain run. */
typealias ManagerListener = java.lang.Runnable
