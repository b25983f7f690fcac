/*
 * Fragment record keyed by who that stores the request code, result code and Intent of the latest
 * onActivityResult call, overwriting earlier ones.
 */
package unnamed;

import android.content.Intent;

public final class HostFragment {
    public final String who;
    public int requestCode;
    public int resultCode;
    public Intent data;

    public HostFragment(String who) {
        this.who = who;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
