// Stand-in for the Mob SDK core (com.mob.MobSDK), which ships from Mob's own repository, not the registry;
// written from this app's calls. Like the real SDK it picks up the application context through its
// content provider (com.mob.MobProvider, declared in the app manifest).
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void init(Context appContext) {
        context = appContext;
    }
}
