package requests

/** glide's request-manager tree node as the dispatcher (kinds 6 and 7) stands for it: it names its host fragment. */
interface RequestTreeNode
