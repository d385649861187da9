/*
 * Writes each checkbox toggle of a multi-choice dialog into the shared checkedItems array at the
 * clicked index, so whoever holds that array reads the final choices from it.
 */
package unnamed;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkedItems;

    public MultiChoiceListener(boolean[] checkedItems) {
        this.checkedItems = checkedItems;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int i, boolean isChecked) {
        this.checkedItems[i] = isChecked;
    }
}
