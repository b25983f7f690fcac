/*
 * Creates a cipher object from a transformation name, passing up algorithm and padding lookup
 * failures.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineFactory {
    Object createCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
