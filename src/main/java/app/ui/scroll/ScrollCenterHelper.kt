package app.ui.scroll

/**
 * The date picker's snap helper (materialdatetimepicker's GravitySnapHelper, whose members are private):
 * the gravity it snaps to and its snap listener, which holds the day picker whose page listener hears of
 * each snapped page (ScrollListener 6).
 */
class ScrollCenterHelper(val gravity: Int, val pickerHolder: PickerHolder?) {

    /** The snap listener: the day picker it reports snapped pages to. */
    class PickerHolder(val picker: Any)
}
