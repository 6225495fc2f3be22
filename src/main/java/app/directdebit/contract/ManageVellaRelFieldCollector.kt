package app.directdebit.contract

/**
 * The manage screen's field collector (kinds 3 bank title, 4 bank icon, 5 active flag) under the name the
 * Collect*Lambda bodies use; [ManageVellaRelUiCollector] holds those branches.
 */
typealias ManageVellaRelFieldCollector = ManageVellaRelUiCollector
