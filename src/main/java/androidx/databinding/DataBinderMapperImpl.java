package androidx.databinding;

/**
 * The per-app mapper that DataBindingUtil loads by this name: it holds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.cydevex.digital.direction.directionfinder.DataBinderMapperImpl());
    }
}
