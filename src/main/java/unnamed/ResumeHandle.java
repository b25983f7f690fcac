/*
 * Empty interface passed alongside emitted values to collectors.
 */
package unnamed;

public interface ResumeHandle {
}
