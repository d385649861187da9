/*
 * Keeps the chosen engine mode ("apple" or "android") in the private "unified_mode" preferences
 * and serves it only through call(). Every call answers with the current mode, the last valid
 * mode, whether the request was accepted, and the stop status. The URI-based insert, update and
 * delete methods throw, while query and getType return null.
 */
package com.ralbetia.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;

public final class ModeProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final synchronized Bundle call(String method, String arg, Bundle extras) {
        // Callers from any other uid are rejected before any preference is read or written.
        if (Binder.getCallingUid() != Process.myUid()) throw new SecurityException("Same app only");
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("unified_mode", Context.MODE_PRIVATE);
        String mode = prefs.getString("mode", "");
        // Stays true for every method except select, so a plain read such as "read" reports
        // accepted = true.
        boolean accepted = true;
        if ("select".equals(method)) {
            // A mode can be taken only when none is stored or the same one is selected again, and
            // only "apple" or "android". Example: stored "apple", select "android" gives false,
            // and nothing is written.
            accepted = ("".equals(mode) || mode.equals(arg))
                    && ("apple".equals(arg) || "android".equals(arg));
            if (accepted) {
                mode = arg;
                // commit() writes synchronously, so the new values are stored before the result is
                // built. A new selection also resets stop_status to "running".
                prefs.edit().putString("mode", mode).putString("last_mode", mode)
                        .putString("stop_status", "running").commit();
            }
        } else if ("stopped".equals(method) && mode.equals(arg)) {
            // Recorded only for the mode currently held; the status is "clean" only when extras
            // carry clean = true, otherwise "failed".
            prefs.edit().putString("stop_status", extras != null && extras.getBoolean("clean") ? "clean" : "failed").commit();
        } else if ("clear".equals(method) && (arg == null || mode.equals(arg))) {
            mode = "";
            prefs.edit().putString("mode", "").commit();
        }
        // Falls back to the current mode when last_mode was never written, and any value other
        // than the two engines becomes "".
        String last = prefs.getString("last_mode", mode);
        if (!"apple".equals(last) && !"android".equals(last)) last = "";
        Bundle result = new Bundle();
        result.putString("mode", mode);
        result.putString("last_mode", last);
        result.putBoolean("accepted", accepted);
        result.putString("stop_status", prefs.getString("stop_status", "unknown"));
        return result;
    }

    @Override public final String getType(Uri uri) { return null; }
    @Override public final Uri insert(Uri uri, ContentValues values) { throw new UnsupportedOperationException(); }
    @Override public final Cursor query(Uri uri, String[] projection, String selection, String[] arguments, String sort) { return null; }
    @Override public final int update(Uri uri, ContentValues values, String selection, String[] arguments) { throw new UnsupportedOperationException(); }
    @Override public final int delete(Uri uri, String selection, String[] arguments) { throw new UnsupportedOperationException(); }
}
