/*
 * Adapts a transition framework behind methods that take transitions as plain Object values, so
 * callers can add and remove targets, merge, clone and schedule transitions without knowing the
 * concrete type. Subclasses supply the abstract operations; the optional hooks do nothing, return
 * null, or run the completion at once unless overridden. Static helpers collect views that carry
 * transition names, compute a view's bounds on screen, and test a list for being null or empty.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionBridge {
    public abstract void addTarget(View view, Object transition);

    public abstract void addTargets(Object transition, ArrayList views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object copyTransition(Object transition);

    public Object getSharedElementTransitionOrNull(ViewGroup sceneRoot, Object transition) {
        return null;
    }

    public abstract boolean isSupported();

    public abstract boolean isTransitionSet(Object transition);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public void prepareTransitionStart(Object transition) {
    }

    public abstract void removeTarget(View view, Object transition);

    /**
     * Unless overridden the transition is not run; the runnable is cast to CompletionRunnable and
     * run immediately, so it must be of that type.
     */
    public void runTransition(Object transition, CancelSignal signal, TransitionHook hook, Runnable runnable) {
        ((CompletionRunnable) runnable).run();
    }

    public void setCancellationSignal(Object transition, DispatchRunnable dispatchRunnable) {
    }

    public void setTransitionProgress(Object transition, float progress) {
    }

    public abstract void scheduleTransition(Fragment fragment, Object transition, CancelSignal signal, Runnable runnable);

    public abstract Object wrapTransitionInSet(Object wrappedTransition, Object nextTransition);

    public abstract void replaceTargets(Object transition, View view, ArrayList views);

    public abstract void setEpicenterRect(Object transition, Rect rect);

    public abstract void setNameOverrides(Object transition, ArrayList names, ArrayList views);

    public abstract void setSharedElementTransitions(Object transition, Object enterTransition, ArrayList enteringViews, Object exitTransition, ArrayList exitingViews);

    public abstract void setTargets(Object transition, View view, ArrayList views);

    /**
     * Adds view and its named descendants to list breadth-first, walking only the entries appended
     * by this call. The walk descends only through views that were added, so children of a view
     * without a transition name are never reached. Example: an empty list and a named view A with
     * named children B and C gives [A, B, C], after which B's and C's named children follow.
     */
    public static void gatherTransitionViews(List list, View view) {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            if (list.get(index) == view) {
                return;
            }
        }
        WeakHashMap viewMap = ViewSupport.viewRegistry;
        if (view.getTransitionName() != null) {
            list.add(view);
        }
        // list.size() is re-read on each pass, so entries appended inside the loop are visited
        // too.
        for (int listIndex = size; listIndex < list.size(); listIndex++) {
            View current = (View) list.get(listIndex);
            if (current instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) current;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    int searchIndex = 0;
                    // Only the views present before this call are checked for duplicates.
                    while (true) {
                        if (searchIndex >= size) {
                            if (childAt.getTransitionName() != null) {
                                list.add(childAt);
                            }
                            break;
                        } else if (list.get(searchIndex) != childAt) {
                            searchIndex++;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves outRect untouched when the view is not attached. Otherwise maps the view's own
     * rectangle through its matrix and position, then through each ancestor's scroll, matrix and
     * position, and finally adds the root's screen location before rounding. Example with identity
     * matrices: a 100x50 view at (10, 20) in a root parent at (0, 0) scrolled 5 in y, with the
     * root at screen (0, 60), gives (10, 75, 110, 125).
     */
    public static void getBoundsOnScreen(Rect outRect, View view) {
        if (!view.isAttachedToWindow()) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(rectF);
            rectF.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] location = new int[2];
        view.getRootView().getLocationOnScreen(location);
        rectF.offset(location[0], location[1]);
        outRect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    /**
     * Treats null the same as an empty list.
     */
    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }
}
