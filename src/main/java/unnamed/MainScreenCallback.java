package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.MainFragmentFeatureModel;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.NotificationPermissionRequester;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Dispatches on actionId; some ids schedule others (1 runs 6, 2 runs 5, the default case runs 3 a
 * second later).
 */
public final class MainScreenCallback implements Supplier2 {
    public final int actionId;
    public final MainScreenFragment fragment;

    public MainScreenCallback(MainScreenFragment mainScreenFragment, int i) {
        this.actionId = i;
        this.fragment = mainScreenFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        MainScreenFragment mainScreenFragment = this.fragment;
        switch (i) {
            case 0: {
                // Case 0 relies on the adapter created in the default case; if it runs first, the
                // null check throws.
                BaseListAdapter adapter = mainScreenFragment.buttonRVAdapter;
                if (adapter == null) {
                    Equality.throwUninitializedProperty("buttonRVAdapter");
                    throw null;
                }
                Context context = mainScreenFragment.getCurrentContext();
                // Feature buttons shown on the main screen
                ArrayList list = new ArrayList<>();
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_compas_type, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.compassType))));
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_qibla, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.qibla_compass))));
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_weather, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.weather_text))));
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_map, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.map_compass_name))));
                // Always the same four features, in this order, replacing whatever the adapter
                // held before.
                adapter.submitItems(CollectionUtils.toList(list));
                return unit;
            }
            case 1:
                // Nothing is scheduled once the fragment is detached from its activity.
                if (mainScreenFragment.isAdded()) {
                    mainScreenFragment.launchWhenResumed2(new MainScreenCallback(mainScreenFragment, 6));
                }
                return unit;
            case 2:
                if (mainScreenFragment.isAdded()) {
                    mainScreenFragment.launchWhenResumed2(new MainScreenCallback(mainScreenFragment, 5));
                }
                return unit;
            case 3:
                if (mainScreenFragment.isAdded()) {
                    mainScreenFragment.launchWhenResumed2(new NotificationPermissionRequester());
                }
                return unit;
            case 4: {
                // The state is reset to 0 whether or not a request is waiting.
                mainScreenFragment.pendingNavigationState = 0;
                NavigationRequest pending = mainScreenFragment.pendingNavigation;
                if (pending != null) {
                    mainScreenFragment.consumePendingNavigation(pending);
                }
                return unit;
            }
            case 5:
                // Cases 5 and 6 do the same navigation and are reached through ids 2 and 1.
                mainScreenFragment.navigate(R.id.mainScreen, R.id.exitDialogFragment);
                return unit;
            case 6:
                mainScreenFragment.navigate(R.id.mainScreen, R.id.exitDialogFragment);
                return unit;
            default: {
                // Every id other than 0 to 6 runs the view setup below, and the notification step
                // (id 3) is scheduled for 1000 ms later.
                FragmentGeneral.runDelayed(1000L, new MainScreenCallback(mainScreenFragment, 3));
                LiveData liveData = mainScreenFragment.diComponent.getSharedState().liveData;
                LifecycleOwner viewLifecycleOwner = mainScreenFragment.getViewLifecycleOwner();
                MainScreenListener stateListener = new MainScreenListener(mainScreenFragment, 3);
                // Bound to the view lifecycle, so observation ends when the view is destroyed, not
                // the fragment.
                liveData.observe(viewLifecycleOwner, new ObserverAdapter(6, stateListener));
                (mainScreenFragment.buttonRVAdapter = new FeatureButtonAdapter(FeatureButtonAdapter.DIFF_CALLBACK, 1)).clickListener = new FeatureClickListener(mainScreenFragment);
                RecyclerView recyclerView = ((FragmentMainScreenBinding) mainScreenFragment.binding).featuresRecyclerView;
                FeatureButtonAdapter buttonAdapter = mainScreenFragment.buttonRVAdapter;
                if (buttonAdapter == null) {
                    Equality.throwUninitializedProperty("buttonRVAdapter");
                    throw null;
                }
                recyclerView.setAdapter(buttonAdapter);
                View primaryView = ((FragmentMainScreenBinding) mainScreenFragment.binding).primaryActionView;
                MainScreenListener primaryListener = new MainScreenListener(mainScreenFragment, 0);
                // The three action views get listeners 0, 1 and 2, each wrapped the same way.
                primaryView.setOnClickListener(new ClickListenerAdapter(new ActionWrapper(primaryListener, 15), 3));
                View secondaryView = ((FragmentMainScreenBinding) mainScreenFragment.binding).secondaryActionView;
                MainScreenListener secondaryListener = new MainScreenListener(mainScreenFragment, 1);
                secondaryView.setOnClickListener(new ClickListenerAdapter(new ActionWrapper(secondaryListener, 15), 3));
                View tertiaryView = ((FragmentMainScreenBinding) mainScreenFragment.binding).tertiaryActionView;
                MainScreenListener tertiaryListener = new MainScreenListener(mainScreenFragment, 2);
                tertiaryView.setOnClickListener(new ClickListenerAdapter(new ActionWrapper(tertiaryListener, 15), 3));
                return unit;
            }
        }
    }
}
