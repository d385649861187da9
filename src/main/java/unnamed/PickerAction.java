/*
 * Two constants, SELECT and BACK, with no fields or behaviour.
 */
package unnamed;

public enum PickerAction {
    SELECT, BACK;

    PickerAction() {
    }
}
