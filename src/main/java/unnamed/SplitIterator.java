/*
 * Lazily splits text around each match of the Matcher found in the holder, which must scan this
 * same text; each next returns text up to the next match, and the remainder once no match is left.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

public final class SplitIterator implements Iterator<String> {
    private final CharSequence text;
    private final Matcher matcher;
    // -1 once the rest is given
    private int start;

    public SplitIterator(TextSplitter splitter, CharSequence text, ValueHolder holder, int start) {
        this.text = text;
        this.matcher = (Matcher) holder.value;
        this.start = start;
    }

    @Override
    public boolean hasNext() {
        return start >= 0;
    }

    @Override
    public String next() {
        if (start < 0) {
            throw new NoSuchElementException();
        }
        int from = start;
        if (matcher.find()) {
            // The next piece begins after the separator, so "a,b,,c" split on a comma yields a, b,
            // an empty piece, then c.
            start = matcher.end();
            return text.subSequence(from, matcher.start()).toString();
        }
        start = -1;
        return text.subSequence(from, text.length()).toString();
    }
}
