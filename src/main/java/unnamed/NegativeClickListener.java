package unnamed;

import android.content.DialogInterface;

/** "Cancel" of the GPS dialog (0): the dialog just closes. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int tag;

    public NegativeClickListener(int tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
