/*
 * Process-wide reader of sign-in values in the private signin SharedPreferences file; getInstance
 * creates the single instance lazily, and every read holds the shared lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInStorage {
    static SignInStorage instance;
    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;

    private SignInStorage(Context context) {
        preferences = context.getSharedPreferences("signin", Context.MODE_PRIVATE);
    }

    public static synchronized SignInStorage getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the static instance does not keep an activity alive.
            instance = new SignInStorage(context.getApplicationContext());
        }
        return instance;
    }

    public static String buildKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    public String getValue(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    public String getSavedDefaultAccount() {
        String accountId = getValue("defaultGoogleSignInAccount");
        // A null or empty id returns null without a second read; id1 reads the key
        // googleSignInAccount:id1.
        return TextUtils.isEmpty(accountId) ? null : getValue(buildKey("googleSignInAccount", accountId));
    }
}
