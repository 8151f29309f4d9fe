/*
 * Binds cursor rows to multi-choice list rows: one column supplies each row's text and another
 * marks whether the list view shows that row as checked. The two column indexes are resolved once
 * in the constructor from names given by the owner, so a cursor lacking either column throws
 * IllegalArgumentException there.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckableCursorAdapter extends CursorAdapter {
    public final CompassDialogOwner owner;
    public final AlertController$RecycleListView listView;
    public final OptionsHolder options;
    public final int labelColumn;
    public final int checkColumn;

    public CheckableCursorAdapter(CompassDialogOwner compassDialogOwner, ContextThemeWrapper contextThemeWrapper, Cursor cursor, AlertController$RecycleListView alertController$RecycleListView, OptionsHolder optionsHolder) {
        // The false flag turns off automatic requery when the cursor's content changes.
        super(contextThemeWrapper, cursor, false);
        this.owner = compassDialogOwner;
        this.listView = alertController$RecycleListView;
        this.options = optionsHolder;
        Cursor adapterCursor = getCursor();
        this.labelColumn = adapterCursor.getColumnIndexOrThrow(compassDialogOwner.labelColumnName);
        this.checkColumn = adapterCursor.getColumnIndexOrThrow(compassDialogOwner.checkedColumnName);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.labelColumn));
        int position = cursor.getPosition();
        boolean checked = true;
        // Only the value 1 checks a row; 0 or any other number leaves it unchecked.
        if (cursor.getInt(this.checkColumn) != 1) {
            checked = false;
        }
        this.listView.setItemChecked(position, checked);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        // Rows are inflated from the options' multi-choice layout without being attached to the
        // parent, which the list does itself.
        return this.owner.inflater.inflate(this.options.multiChoiceItemLayout, viewGroup, false);
    }
}
