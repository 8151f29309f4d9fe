/*
 * Holds a shortcut's fields and defines equality by id when one is present, otherwise by label
 * text, category and the two flags; the icon never counts.
 */
package unnamed;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class ShortcutData {
    public String category;
    public IconCompat icon;

    public String id;
    public boolean isLongLived;
    public boolean isDisabled;
    public CharSequence label;

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ShortcutData)) {
            return false;
        }
        ShortcutData shortcutData = (ShortcutData) obj;
        String id = this.id;
        String otherId = shortcutData.id;
        // If only one side has an id, they are unequal; two null ids fall through to the field
        // comparison.
        if (id != null || otherId != null) {
            return Objects.equals(id, otherId);
        }
        // Labels are compared through Objects.toString, so a null label equals the label text
        // "null".
        return Objects.equals(Objects.toString(this.label), Objects.toString(shortcutData.label)) && Objects.equals(this.category, shortcutData.category) && Boolean.valueOf(this.isLongLived).equals(Boolean.valueOf(shortcutData.isLongLived)) && Boolean.valueOf(this.isDisabled).equals(Boolean.valueOf(shortcutData.isDisabled));
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        // The hash follows the same split as equals, so equal objects hash alike.
        return str != null ? str.hashCode() : Objects.hash(Objects.toString(this.label), this.category, Boolean.valueOf(this.isLongLived), Boolean.valueOf(this.isDisabled));
    }
}
