package com.evvelin.xcertplay.hud;

import java.util.Map;

import unnamed.AmbientLightSession;
import unnamed.AmbientSnapshot;
import unnamed.SendResult;

/** The ambient lights' lease: what the lights were before it is written back when it lapses. */
public final class BydAmbientLightTool {
    private BydAmbientLightTool() {
    }

    /**
     * Writes each saved feature value back through the session. The first one the car does not
     * take throws, so the caller keeps the snapshot and tries again later.
     */
    public static void restoreSnapshot(AmbientLightSession session, AmbientSnapshot snapshot) {
        for (Map.Entry<String, Integer> entry : snapshot.values.entrySet()) {
            if (session.write(entry.getKey(), entry.getValue()) != SendResult.DONE) {
                throw new IllegalStateException("ambient restore refused: " + entry.getKey());
            }
        }
    }
}
