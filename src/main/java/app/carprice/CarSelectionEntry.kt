/*
 * FieldValidationResult that VehicleInfoClickAction accepts, like ValidField, as a made selection.
 */
package app.carprice

class CarSelectionEntry : FieldValidationResult {
	constructor(data: String) : super(data)

	constructor(value: String, flags: Int) : super(value)
}
