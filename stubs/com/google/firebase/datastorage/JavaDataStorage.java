// Stand-in: the served firebase-common lacks this member. A store over one SharedPreferences file.
package com.google.firebase.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

public final class JavaDataStorage {
    private final SharedPreferences preferences;

    public JavaDataStorage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Object b(JavaDataStorage storage, Object request) {
        return storage.preferences.getAll();
    }
}
