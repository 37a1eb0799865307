// Stand-in for the Pgyer SDK's crash reporter (com.pgyersdk.crash.PgyCrashManager), which is not
// served: registering does nothing, and crashes are reported nowhere.
package com.pgyersdk.crash;

import android.content.Context;

public final class PgyCrashManager {

    private PgyCrashManager() {}

    public static void register(Context context) {
    }
}
