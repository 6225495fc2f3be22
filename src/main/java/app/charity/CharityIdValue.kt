package app.charity

/**
 * Holds the selected id value.
 */
class CharityIdValue(data: String) : CardSelectionItem(data)
