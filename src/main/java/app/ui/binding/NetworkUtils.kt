package app.ui.binding

/**
 * The courier's network helper as its network handler receives it; the handler only takes it in.
 */
interface NetworkUtils
