package com.evvelin.xcertplay.hud;

import android.content.Context;
import android.os.Looper;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import unnamed.BydFeatureSetter;
import unnamed.CarCallBridge;
import unnamed.CollectionUtils;
import unnamed.CommandDispatcher;
import unnamed.DispatchTask;
import unnamed.Failure;
import unnamed.FileUtils;
import unnamed.MarkedFileStore;
import unnamed.ProbeResult;
import unnamed.SeekToStorage;
import unnamed.StringSearch;
import unnamed.TaskCallable;
import unnamed.TaskDispatcher2;
import unnamed.Unit;
import unnamed.ValueProvider3;
import unnamed.WriteStep;
import unnamed.BooleanRef;

/**
 * The car's call display, run through app_process as the shell user (CarPlayCallWatcher). One
 * command per run; a call file at path holds the call ("prepared" until the first call write, then
 * "phase startSeconds pid"), "current" beside it names the file of the call shown, and
 * path.marker names the watcher ("watch pid"):
 * <pre>
 *   prepare - path pid          create the call file                         write=0
 *   cancel - path               drop a call file never used for a call        write=0
 *   end - path                  take the call off the car, drop the file      write=0
 *   dialing|ringing|active name64|- path startSeconds pid                   write=0
 *   watch path package pid      keep the call time on the instrument; end the call once pid ends
 *   probe - path pid            watch=0 while the watcher of path runs
 * </pre>
 */
public final class BydCarPlayCallTool {
    public static final BydCarPlayCallTool INSTANCE = new BydCarPlayCallTool();

    private static final String DEVICE_CLASS = "android.hardware.bydauto.instrument.BYDAutoInstrumentDevice";

    private BydCarPlayCallTool() {
    }

    public static void main(String[] args) {
        if (args.length < 3) {
            System.out.println("usage: <command> <name|-> <path> [startSeconds] [pid]");
            System.exit(2);
            return;
        }
        String command = args[0];
        if (command.equals("watch")) {
            watch(args[1], args.length > 3 ? args[3] : "");
            System.exit(0);
            return;
        }
        File file = new File(args[2]);
        if (command.equals("probe")) {
            BydFeatureSetter.reportResult(probe(args[2]) ? 0 : 1, "watch");
            System.exit(0);
            return;
        }
        Object result;
        try {
            result = run(command, args, file, new MarkedFileStore(file.getParentFile())) ? 0 : 1;
        } catch (Throwable error) {
            result = new Failure(error);
        }
        BydFeatureSetter.reportResult(result, "write");
        System.exit(0);
    }

    private static boolean run(String command, String[] args, File file, MarkedFileStore store) throws Exception {
        String name = file.getName();
        switch (command) {
            case "prepare":
                FileUtils.writeText(file, "prepared");
                return true;
            case "cancel":
                return (Boolean) new DispatchTask(store, 14, name).provide();
            case "end":
                new TaskCallable(store, name, revert(null), 4).provide();
                return true;
            default:
                // The phase is checked by the call write itself; the file gets the start and the
                // caller's pid.
                String pid = args.length > 4 ? args[4] : "";
                if (new CommandDispatcher(new CarCallBridge(openDevice()), args, pid, 4).invoke(file) == null) {
                    return false;
                }
                FileUtils.writeText((File) store.currentFile, file.getPath());
                return true;
        }
    }

    /**
     * Once a second the call time goes to the instrument; when the app's process is gone the call
     * is ended as "end" would. Ends when the marker is taken away (the call ended).
     */
    private static void watch(String path, String appPid) {
        File file = new File(path);
        MarkedFileStore store = new MarkedFileStore(file.getParentFile());
        String name = file.getName();
        String ownPid = String.valueOf(android.os.Process.myPid());
        try {
            BydFeatureSetter setter = openDevice();
            FileUtils.writeText(MarkedFileStore.markerFile(file), "watch " + ownPid);
            TaskDispatcher2 timeUpdate = new TaskDispatcher2(new BooleanRef(), 4, setter);
            while (MarkedFileStore.markerFile(file).exists()) {
                if (!isAlive(appPid)) {
                    new TaskCallable(store, name, revert(setter), 4).provide();
                    break;
                }
                new TaskCallable(store, name, timeUpdate, 5).provide();
                Thread.sleep(1000L);
            }
        } catch (Throwable error) {
            System.out.println("watch=ERR " + describe(error));
        } finally {
            new TaskCallable(store, name, ownPid, 6).provide();
        }
    }

    /**
     * Compensates the three call writes, as a refused call write does. The device is opened only
     * when a call was shown.
     */
    private static ValueProvider3 revert(final BydFeatureSetter known) {
        return new ValueProvider3() {
            @Override
            public Object provide() {
                BydFeatureSetter setter = known;
                if (setter == null) {
                    try {
                        setter = openDevice();
                    } catch (Exception e) {
                        throw new IllegalStateException(describe(e), e);
                    }
                }
                List<WriteStep> steps = Arrays.asList(new WriteStep("car", 1, 0), new WriteStep("bt", 0, 5),
                        new WriteStep("state", 1, 2));
                ProbeResult.collectInto(steps, new SeekToStorage(new CarCallBridge(setter), 0));
                return Unit.INSTANCE;
            }
        };
    }

    /** The instrument device of the system context; the shell user may set its call features. */
    private static BydFeatureSetter openDevice() throws Exception {
        try {
            Looper.prepareMainLooper();
        } catch (Throwable ignored) {
        }
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("systemMain").invoke(null);
        Context context = (Context) activityThreadClass.getMethod("getSystemContext").invoke(activityThread);
        Object device = Class.forName(DEVICE_CLASS).getMethod("getInstance", Context.class).invoke(null, context);
        return new BydFeatureSetter(device, device.getClass());
    }

    /** The error's class and message, the reflection wrapper taken off. */
    public static String describe(Throwable error) {
        if (error instanceof InvocationTargetException && error.getCause() != null) {
            error = error.getCause();
        }
        String message = error.getMessage();
        return message == null ? error.getClass().getSimpleName() : error.getClass().getSimpleName() + ": " + message;
    }

    /** Whether the watcher named in path's marker still runs. */
    public static boolean probe(String path) {
        String marker = MarkedFileStore.readMarker(MarkedFileStore.markerFile(new File(path)));
        if (marker == null) {
            return false;
        }
        String pid = (String) CollectionUtils.getOrNull(1, StringSearch.split(marker, new char[]{' '}, 0, 6));
        return pid != null && isAlive(pid);
    }

    /** Signal 0 only checks that the process exists. */
    private static boolean isAlive(String pid) {
        try {
            Os.kill(Integer.parseInt(pid), 0);
            return true;
        } catch (ErrnoException e) {
            return e.errno != OsConstants.ESRCH;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
