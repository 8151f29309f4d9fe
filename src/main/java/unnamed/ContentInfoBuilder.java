/*
 * Shared setter interface, so callers set source, link URI and extras the same way whichever
 * builder is behind it.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import androidx.core.view.ContentInfoCompat;

/**
 * Builder for {@link ContentInfoCompat}.
 */
public interface ContentInfoBuilder {
    void setSource(int source);
    void setLinkUri(Uri linkUri);
    void setExtras(Bundle extras);
    ContentInfoCompat build();
}
