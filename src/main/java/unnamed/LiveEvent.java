package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A LiveData for one-off screen events. */
public class LiveEvent<T> extends MutableLiveData<T> {
}
