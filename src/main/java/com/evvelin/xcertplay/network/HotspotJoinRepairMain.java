package com.evvelin.xcertplay.network;

import java.io.File;
import java.io.IOException;

import unnamed.DeviceDecoupleTask;
import unnamed.Result5;

/**
 * Entry point run through app_process as the shell user (ProtocolUtils.buildShellCommand):
 * {@code <className> <check|apply|restore|cancel> <imageId> <targetId|->}. It runs the journaled
 * hotspot-join repair command of DeviceDecoupleTask and prints one line,
 * {@code RESULT <status> <id|-> <touchedRecord>}; "cancel" only asks a running command to stop.
 */
public final class HotspotJoinRepairMain {
    /** The journal lives where the shell user may write. */
    public static final File JOURNAL_DIR = new File("/data/local/tmp/diplay-hotspot-repair");

    public static void main(String[] args) {
        if (args.length != 4) {
            System.out.println("ERROR usage: <className> <check|apply|restore|cancel> <imageId> <targetId|->");
            System.exit(2);
            return;
        }
        String action = args[1];
        String imageId = args[2];
        String targetId = "-".equals(args[3]) ? null : args[3];
        if (!JOURNAL_DIR.isDirectory() && !JOURNAL_DIR.mkdirs()) {
            System.out.println("ERROR cannot create " + JOURNAL_DIR);
            System.exit(1);
            return;
        }
        File cancelFile = new File(JOURNAL_DIR, "cancel-" + imageId);
        if ("cancel".equals(action)) {
            try {
                cancelFile.createNewFile();
            } catch (IOException e) {
                System.out.println("ERROR " + e.getMessage());
                System.exit(1);
                return;
            }
            System.out.println("RESULT CANCELLED - false");
            return;
        }
        cancelFile.delete();
        String id = targetId != null ? targetId : imageId;
        long deadline = System.nanoTime() + 30_000_000_000L;
        Object outcome = new DeviceDecoupleTask(JOURNAL_DIR, action, id, cancelFile, deadline, 2).invoke();
        if (!(outcome instanceof Result5)) {
            System.out.println("ERROR unknown command " + action);
            System.exit(2);
            return;
        }
        Result5 result = (Result5) outcome;
        System.out.println("RESULT " + result.status + " " + (result.id == null ? "-" : result.id) + " " + result.touchedRecord);
    }
}
