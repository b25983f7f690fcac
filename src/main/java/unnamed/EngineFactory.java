package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface EngineFactory {
    Object decrypt(String encrypted) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
