package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands the clicked view to its function; the tag only told the merged lambda
 * classes apart.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final Function1 function;
    public final int tag;

    public ClickListenerWrapper(Function1 function, int tag) {
        this.function = function;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        function.invoke(view);
    }
}
