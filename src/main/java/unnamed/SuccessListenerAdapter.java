package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task's success listener that hands the result to a function (4: the dashboard's last location). */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final Function1 function;
    public final int tag;

    public SuccessListenerAdapter(Function1 function, int tag) {
        this.function = function;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
