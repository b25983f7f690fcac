// Stand-in: firebase-auth is not served.
package com.google.firebase.auth.internal;

public final class zzaq {
    public static Exception zza(String status) {
        return new Exception(status);
    }
}
