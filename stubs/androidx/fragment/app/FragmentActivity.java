// Stands in for androidx.fragment's FragmentActivity; the code reads its fragment controller under the renamed type it uses.
package androidx.fragment.app;

import android.app.Activity;

import unnamed.BluetoothSession;

public class FragmentActivity extends Activity {
    /** The activity's fragment controller: host is the FragmentHost whose fragment state it drives. */
    public BluetoothSession mFragments;
}
