/*
 * Response type that parses a domains string into another ApiResponse, signalling bad input with
 * ResponseParseException.
 */
package unnamed;

public interface DomainsResponse extends ApiResponse {
    ApiResponse parseDomains(String domains) throws ResponseParseException;
}
