/*
 * Contract for values that write their content into a MessageDigest, sharing a UTF-8 charset
 * constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestWritable {
    void updateDigest(MessageDigest digest);

    @Override
    boolean equals(Object object);

    @Override
    int hashCode();

    static final Charset UTF8 = Charset.forName("UTF-8");
}
