/*
 * Empty class passed to split strategies as the splitter argument.
 */
package unnamed;

public final class TextSplitter {
}
