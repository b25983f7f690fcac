package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator findFirst(TextSplitter splitter, CharSequence sequence);
}
