/*
 * Base for saved view state that keeps the superclass state and writes it into a parcel.
 * EMPTY_STATE stands for no superclass state: passing it in stores null, and reading a parcel with
 * no stored state gives back EMPTY_STATE.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base class for saved view state wrapping the state of the superclass.
 */
public abstract class ViewSavedState implements Parcelable {
  public static final EmptyState EMPTY_STATE = new EmptyState();

  public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator(1);

  public final Parcelable superState;

  public ViewSavedState(Parcelable superState) {
    if (superState == null) {
      Logger3.reportNull("superState must not be null");
      // throw null raises a NullPointerException after the report.
      throw null;
    }
    if (superState == EMPTY_STATE) {
      superState = null;
    }
    this.superState = superState;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(superState, flags);
  }

  public ViewSavedState() {
    superState = null;
  }

  public ViewSavedState(Parcel in, ClassLoader loader) {
    Parcelable superState = in.readParcelable(loader);
    // A missing stored state maps to EMPTY_STATE, so after a round trip the field holds
    // EMPTY_STATE rather than null.
    this.superState = superState != null ? superState : EMPTY_STATE;
  }

}
