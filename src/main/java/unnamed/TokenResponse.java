/*
 * Response carrying a single mutable token string value.
 */
package unnamed;

public final class TokenResponse implements ApiResponse {
    public String value;
}
