package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands each value to its function; the tag only told the merged lambda
 * classes apart.
 */
public final class ObserverWrapper implements Observer {
    public final int tag;
    public final Function1 function;

    public ObserverWrapper(int tag, Function1 function) {
        this.tag = tag;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
