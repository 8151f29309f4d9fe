package unnamed;

import android.util.SparseArray;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class KeyTreeNode {
    public final SparseArray<KeyTreeNode> children;
    public TypefaceEmojiRasterizer value;

    /**
     * n is only the initial capacity of the children array.
     */
    public KeyTreeNode(int n) {
        children = new SparseArray<>(n);
    }

    // Descends one key per level; the node ends up on the child for the last key
    public final void insert(TypefaceEmojiRasterizer node, int n, int n2) {
        int k = node.getCodepointAt(n);
        KeyTreeNode child = children == null ? null : children.get(k);
        if (child == null) {
            child = new KeyTreeNode(1);
            children.put(node.getCodepointAt(n), child);
        }
        // Keys n through n2 inclusive are consumed. An existing child is reused, and its value is
        // replaced at the last key.
        if (n2 > n) {
            child.insert(node, n + 1, n2);
        } else {
            child.value = node;
        }
    }
}
