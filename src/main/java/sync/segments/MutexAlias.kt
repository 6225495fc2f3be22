package sync.segments

/** kotlinx's mutex under its shrunk name (ContractSelectionCallback's unlock-on-cancel lambda). */
typealias d_2 = kotlinx.coroutines.sync.Mutex
