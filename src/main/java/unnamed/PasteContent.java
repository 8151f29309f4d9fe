/*
 * Describes pasted content: a clip description, a content URI, a fallback URI, an untyped payload
 * and a finish call.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface PasteContent {
	public abstract ClipDescription getDescription();

	public abstract Uri getContentUri();

	public abstract Uri getFallbackUri();

	public abstract Object getPayload();

	public abstract void finish();

}
