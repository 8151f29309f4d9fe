package unnamed;

import androidx.databinding.DataBinderMapperImpl;

/**
 * The one mapper instance that the app's screens bind their layouts with.
 */
public final class BinderMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
