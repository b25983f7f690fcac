/*
 * Callback that receives a client object and a task source to complete.
 */
package unnamed;

public interface ClientCall {
    void accept(Object client, Object taskSource);
}
