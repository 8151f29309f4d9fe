package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Starts a pending transition on the first pre-draw of its scene root. If the root detaches first,
 * the transition is released instead.
 */
public final class SceneTransitionListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public SceneTransition transition;
    public ViewGroup sceneRoot;

    public final boolean onPreDraw() {
        SceneTransitionListener transitionListener =  this;
        SceneTransition transition =  transitionListener.transition;
        final ViewGroup sceneRoot =  transitionListener.sceneRoot;
        // Both listeners are removed first, so this runs at most once per listener.
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(transitionListener);
        sceneRoot.removeOnAttachStateChangeListener(transitionListener);
        // A root that is no longer pending was cancelled or already handled. The frame still
        // draws.
        if (!TransitionRegistry.pendingRoots.remove(sceneRoot)) {
            return true;
        } else {
            KeyedMap runningTransitions = TransitionRegistry.getRunningTransitions();
            ArrayList currentTransitions = (ArrayList)runningTransitions.get(sceneRoot);
            Object previousTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The copy is taken before the new transition is added, so only earlier
                // transitions are resumed below.
                previousTransitions = new ArrayList(currentTransitions);
            }

            currentTransitions.add(transition);
            transition.addListener(new TransitionEndListener(transitionListener, runningTransitions));
            // Values are captured before earlier transitions resume and before this one plays.
            // That order sets the starting state.
            transition.captureValues(sceneRoot, false);
            if (previousTransitions != null) {

                for (SceneTransition previousTransition : (ArrayList<SceneTransition>)previousTransitions) {
                    previousTransition.resume(sceneRoot);
                }
            }

            transition.playTransition(sceneRoot);
            // Returning true lets the current frame draw.
            return true;
        }
    }

    public final void onViewAttachedToWindow(View view) {
    }

    public final void onViewDetachedFromWindow(View v) {
        SceneTransitionListener transitionListener =  this;
        View view =  transitionListener.sceneRoot;
        view.getViewTreeObserver().removeOnPreDrawListener(transitionListener);
        view.removeOnAttachStateChangeListener(transitionListener);
        TransitionRegistry.pendingRoots.remove(view);
        ArrayList transitions = (ArrayList)TransitionRegistry.getRunningTransitions().get(view);
        if (transitions != null && transitions.size() > 0) {

            for (SceneTransition transition : (ArrayList<SceneTransition>)transitions) {
                transition.resume(view);
            }
        }

        // On detach the transition never plays, so its captured values are discarded.
        transitionListener.transition.clearValues(true);
    }
}
