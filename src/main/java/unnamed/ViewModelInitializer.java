package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.bannerAds.presentation.viewModel.BannerAdViewModel;
import com.cydevex.digital.direction.directionfinder.adsconfig.newStrategy.nativeAds.presentation.viewModel.ViewModelNative;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * Body of a fragment's `by viewModel()` (Koin): resolves the view model of the fragment's kind in
 * the store of the owner that ownerProducer gives. Tags 2 (compass tabs), 3 (level meter) and 5
 * (weather) are the banner view model; the others (1 exit, 4 compass selection, 6 home, 8 onboarding, 10 rating,
 * 11 qibla selection, 12 splash, 13 start-up language, 14 permission, 15 start-up premium) the
 * native-ad one.
 */
public final class ViewModelInitializer implements Function0<ViewModel> {
    public final Fragment fragment;
    public final Function0 ownerProducer;
    public final int tag;

    public ViewModelInitializer(Fragment fragment, Function0 ownerProducer, int tag) {
        this.fragment = fragment;
        this.ownerProducer = ownerProducer;
        this.tag = tag;
    }

    private Class<? extends ViewModel> viewModelClass() {
        switch (tag) {
            case 2:
            case 3:
            case 5:
                return BannerAdViewModel.class;
            default:
                return ViewModelNative.class;
        }
    }

    @Override
    public ViewModel invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(viewModelClass()), owner.getViewModelStore(), null,
                fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(fragment), null);
    }
}
