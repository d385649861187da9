package unnamed;

import com.evvelin.xcertplay.DiPlayActivity;

/** A settings choice; the argument is the picked index. Kind 18 picks the vehicle data mode (1 legacy). */
public final class DiPlayChoiceTask implements OneArgFunction {
    public final int kind;
    public final DiPlayActivity activity;

    public DiPlayChoiceTask(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        int index = ((Integer) obj).intValue();
        switch (kind) {
            default:
                VehicleDataSupport.setLegacyVehicleDataMode(activity, index == 1);
                activity.refreshUi();
                return Unit.INSTANCE;
        }
    }
}
