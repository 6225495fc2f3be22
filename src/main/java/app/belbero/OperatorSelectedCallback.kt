package app.belbero

/** The operator list's selection callback: gets the picked operator's code (PackageOperatorEntity.mno). */
typealias OperatorSelectedCallback = (String) -> Unit
