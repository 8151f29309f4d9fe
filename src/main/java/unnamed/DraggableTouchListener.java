/*
 * Moves a view with the finger while keeping it inside its container, and turns a touch that never
 * moved past the slop into a click. The down event stores the offset between the view's position
 * and the raw touch point in dX and dY, and the start point in lastX and lastY. Each move event
 * measures its distance from that start point; once dragging has begun, the view is placed at the
 * touch point plus the offset, clamped to the container.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Ref;

/**
 * Lets the home screen's floating layout be dragged inside its container. A touch that moves less
 * than the touch slop counts as a click on the touched view.
 */
public final class DraggableTouchListener implements View.OnTouchListener {
    public final Ref.FloatRef dX;
    public final View layout;
    public final Ref.FloatRef dY;
    public final Ref.FloatRef lastX;
    public final Ref.FloatRef lastY;
    public final PreferencesRepository presenter;
    public final int touchSlop;
    public final ViewGroup container;
    private boolean dragging;

    public DraggableTouchListener(Ref.FloatRef dX, View layout, Ref.FloatRef dY, Ref.FloatRef lastX, Ref.FloatRef lastY,
                                  PreferencesRepository presenter, int touchSlop, ViewGroup container) {
        this.dX = dX;
        this.layout = layout;
        this.dY = dY;
        this.lastX = lastX;
        this.lastY = lastY;
        this.presenter = presenter;
        this.touchSlop = touchSlop;
        this.container = container;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are relative to the screen, so the offset stays valid while the
                // view itself moves under the finger.
                dX.element = layout.getX() - event.getRawX();
                dY.element = layout.getY() - event.getRawY();
                lastX.element = event.getRawX();
                lastY.element = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once the finger passes the slop, dragging stays on until the next down event,
                // even if the finger returns to the start point.
                if (!dragging && Math.hypot(event.getRawX() - lastX.element, event.getRawY() - lastY.element) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Kept inside the container's bounds.
                    float maxX = Math.max(0, container.getWidth() - layout.getWidth());
                    float maxY = Math.max(0, container.getHeight() - layout.getHeight());
                    // Example: a container 1080 wide and a view 200 wide give maxX 880, so a touch
                    // plus offset of 950 places the view at 880, and one of -30 places it at 0. A
                    // view wider than its container stays pinned at 0.
                    layout.setX(Math.min(Math.max(0f, event.getRawX() + dX.element), maxX));
                    layout.setY(Math.min(Math.max(0f, event.getRawY() + dY.element), maxY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    view.performClick();
                }
                return true;
            default:
                // Other actions, including ACTION_CANCEL, are not consumed.
                return false;
        }
    }
}
