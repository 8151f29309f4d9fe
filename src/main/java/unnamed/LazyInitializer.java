package unnamed;

import kotlin.jvm.functions.Function0;

/** Body of a qibla selection's `by lazy`: a new list of the dial styles (tags 1 to 4). */
public final class LazyInitializer implements Function0<Object> {
    public final int tag;

    public LazyInitializer(int tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return CompassDataUtils.createDefault();
    }
}
