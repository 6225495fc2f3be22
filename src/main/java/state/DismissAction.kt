package state

/** The MQTT inspector list's clear-history confirmation, sent from its dialog. */
enum class DismissAction { DISMISS }
