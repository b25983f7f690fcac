/*
 * List of fragments; findFragmentByWho returns the first whose who equals the argument, or null if
 * none does.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentStore extends ArrayList<HostFragment> {
    public HostFragment findFragmentByWho(String who) {
        return stream().filter(fragment -> fragment.who.equals(who)).findFirst().orElse(null);
    }
}
