/*
 * A single Function0 class whose actionId picks one of several tasks for MainScreenFragment. Any
 * id outside 0 to 6 runs the default branch, which sets up the screen: it queues id 3 through
 * runDelayed(1000L), observes the homeEvent LiveData, creates the feature-button adapter and
 * attaches click listeners to three action views. Id 0 fills that adapter with four feature
 * entries, and ids 1 and 2 hand ids 6 and 5 to launchWhenResumed. Id 3 queues a
 * NotificationPermissionRequester, id 4 resets the resume count and follows any pending
 * navigation, and ids 5 and 6 open the exit dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevex.digital.direction.directionfinder.R;
import com.cydevex.digital.direction.directionfinder.helper.base.fragment.FragmentGeneral;
import com.cydevex.digital.direction.directionfinder.helper.dataModels.MainFragmentFeatureModel;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.MainScreenFragment;
import com.cydevex.digital.direction.directionfinder.ui.fragments.mainScreen.normal.NotificationPermissionRequester;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainScreenCallback implements Function0<Unit> {
    public final int actionId;
    public final MainScreenFragment fragment;

    public MainScreenCallback(MainScreenFragment mainScreenFragment, int i) {
        this.actionId = i;
        this.fragment = mainScreenFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.actionId;
        Unit unit = Unit.INSTANCE;
        MainScreenFragment mainScreenFragment = this.fragment;
        switch (i) {
            case 0: {
                MultiTypeListAdapter adapter = mainScreenFragment.navigator;
                // Id 0 depends on the default branch having created the adapter. Until then, this
                // throws the Kotlin uninitialized-property error for buttonRVAdapter.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonRVAdapter");
                    throw null;
                }
                Context context = mainScreenFragment.requireContext();
                // Feature buttons shown on the main screen
                ArrayList list = new ArrayList<>();
                // The submitted order is compass type, qibla, weather, map. Each label is resolved
                // from string resources through the fragment's context.
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_compas_type, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.compassType))));
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_qibla, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.qibla_compass))));
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_weather, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.weather_text))));
                list.add(new MainFragmentFeatureModel(R.drawable.ic_main_map, R.color.drawable_color,
                        Objects.requireNonNull(context.getString(R.string.map_compass_name))));
                // A read-only copy is submitted, so later changes to list do not reach the
                // adapter.
                adapter.submitList(CollectionsKt.toList(list));
                return unit;
            }
            case 1:
                // Ids 1 to 3 do nothing when the fragment is not added.
                if (mainScreenFragment.isAdded()) {
                    mainScreenFragment.launchWhenResumed(new MainScreenCallback(mainScreenFragment, 6));
                }
                return unit;
            case 2:
                if (mainScreenFragment.isAdded()) {
                    mainScreenFragment.launchWhenResumed(new MainScreenCallback(mainScreenFragment, 5));
                }
                return unit;
            case 3:
                if (mainScreenFragment.isAdded()) {
                    mainScreenFragment.launchWhenResumed(new NotificationPermissionRequester());
                }
                return unit;
            case 4: {
                // The resume counter is reset even when there is nothing to follow; navigation
                // happens only when getPendingCallback returns non-null directions.
                mainScreenFragment.setResumeCount(0);
                NavDirections pending = mainScreenFragment.getPendingCallback();
                if (pending != null) {
                    mainScreenFragment.navigateTo(pending);
                }
                return unit;
            }
            case 5:
                // Ids 5 and 6 run the same navigation from mainScreen to exitDialogFragment. Id 6
                // is queued by id 1 and id 5 by id 2.
                mainScreenFragment.navigateTo(R.id.mainScreen, R.id.exitDialogFragment);
                return unit;
            case 6:
                mainScreenFragment.navigateTo(R.id.mainScreen, R.id.exitDialogFragment);
                return unit;
            default: {
                // Id 3, which queues the notification permission request, runs only after the
                // 1000L delay, not during setup.
                FragmentGeneral.runDelayed(1000L, new MainScreenCallback(mainScreenFragment, 3));
                LiveData liveData = mainScreenFragment.pendingActions.getAppState().homeEvent;
                LifecycleOwner viewLifecycleOwner = mainScreenFragment.getViewLifecycleOwner();
                MainScreenObserver stateListener = new MainScreenObserver(mainScreenFragment, 3);
                liveData.observe(viewLifecycleOwner, new ObserverWrapper(6, stateListener));
                (mainScreenFragment.navigator = new MultiTypeListAdapter(MultiTypeListAdapter.FEATURE_BUTTON_TYPE, 1)).helper = new MainScreenObserver(mainScreenFragment, 8);
                RecyclerView recyclerView = mainScreenFragment.binding.featuresRecyclerView;
                MultiTypeListAdapter buttonAdapter = mainScreenFragment.navigator;
                if (buttonAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("buttonRVAdapter");
                    throw null;
                }
                recyclerView.setAdapter(buttonAdapter);
                View primaryView = mainScreenFragment.binding.primaryActionView;
                MainScreenObserver primaryListener = new MainScreenObserver(mainScreenFragment, 0);
                // The three action views get MainScreenObserver ids 0, 1 and 2. Each is wrapped
                // first in ClickAction with 15, then in ClickListenerWrapper with 3.
                primaryView.setOnClickListener(new ClickListenerWrapper(new ClickAction(primaryListener, 15), 3));
                View secondaryView = mainScreenFragment.binding.secondaryActionView;
                MainScreenObserver secondaryListener = new MainScreenObserver(mainScreenFragment, 1);
                secondaryView.setOnClickListener(new ClickListenerWrapper(new ClickAction(secondaryListener, 15), 3));
                View tertiaryView = mainScreenFragment.binding.tertiaryActionView;
                MainScreenObserver tertiaryListener = new MainScreenObserver(mainScreenFragment, 2);
                tertiaryView.setOnClickListener(new ClickListenerWrapper(new ClickAction(tertiaryListener, 15), 3));
                return unit;
            }
        }
    }
}
