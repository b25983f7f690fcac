/*
 * Pairs a queue of pending fragment launches with the store of live fragments.
 */
package unnamed;

import java.util.ArrayDeque;

public final class FragmentHost {
    public final ArrayDeque<LaunchedFragmentInfo> pendingLaunches = new ArrayDeque<>();
    public final FragmentStore store = new FragmentStore();
}
