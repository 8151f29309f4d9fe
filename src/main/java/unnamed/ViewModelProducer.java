package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * Initializer of a fragment's Koin view model lazy (Koin's viewModel()): the view model is kept in
 * the store of the owner that ownerProducer returns. The tag names the fragment (8 onboarding,
 * 12 splash, 14 permission, 15 start-up premium); each of them asks for the
 * native ad view model.
 */
public final class ViewModelProducer implements Function0<Object> {
    public final Fragment fragment;
    public final Function0<?> ownerProducer;
    public final int tag;

    public ViewModelProducer(Fragment fragment, Function0<?> ownerProducer, int tag) {
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(ViewModelNative.class),
                owner.getViewModelStore(), null, fragment.getDefaultViewModelCreationExtras(), null,
                AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
