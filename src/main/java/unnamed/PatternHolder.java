/*
 * Immutable holder for one compiled regular expression Pattern.
 */
package unnamed;

import java.util.regex.Pattern;

public final class PatternHolder {
    public final Pattern pattern;

    public PatternHolder(Pattern pattern) {
        this.pattern = pattern;
    }
}
