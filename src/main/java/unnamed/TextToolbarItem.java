/*
 * Each constant is a text toolbar action carrying a sentinel key, a label string resource and an
 * action-mode icon attribute.
 */
package unnamed;

import android.os.Build;

import com.ralbetia.app.R;

public enum TextToolbarItem {
  Cut(Checks.SENTINEL_A, android.R.string.cut, android.R.attr.actionModeCutDrawable),
  Copy(Checks.SENTINEL_B, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
  Paste(Checks.SENTINEL_C, android.R.string.paste, android.R.attr.actionModePasteDrawable),
  SelectAll(Checks.SENTINEL_D, android.R.string.selectAll,
      android.R.attr.actionModeSelectAllDrawable),
  Autofill(
      Checks.SENTINEL_E,
      Build.VERSION.SDK_INT <= 26 ? R.string.androidx_compose_foundation_autofill
          : android.R.string.autofill,
      0
  );

  public final Object key;
  public final int labelResId;
  public final int iconResId;

  TextToolbarItem(final Object key, final int labelResId, final int iconResId) {
    this.key = key;
    this.labelResId = labelResId;
    this.iconResId = iconResId;
  }
}
