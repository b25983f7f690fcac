/*
 * ServiceRequest subclass that adds nothing; its string value is parcelled the same way.
 */
package unnamed;

public final class RequestParams extends ServiceRequest {
    public RequestParams(String value) {
        super(value);
    }
}
