/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional command and an argument class, and builds a fixed set of standard actions in a static
 * block, some of which are kept in public constants. Newer actions are chosen by
 * Build.VERSION.SDK_INT. Where the platform constant is not available, the ternary yields null and
 * the constructor builds a fresh action from the framework resource id instead. Equality and
 * hashing depend only on the wrapped platform action. toString prefers a name looked up from the
 * id and falls back to the action's label.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    public static final AccessibilityActionCompat ACTION_FOCUS_ID;
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS_ID;
    public static final AccessibilityActionCompat ACTION_CLICK_ID;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD_ID;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD_ID;
    public static final AccessibilityActionCompat ACTION_EXPAND_ID;
    public static final AccessibilityActionCompat ACTION_DISMISS_ID;
    public static final AccessibilityActionCompat SCROLL_UP_ACTION;
    public static final AccessibilityActionCompat SCROLL_DOWN_ACTION;
    public static final AccessibilityActionCompat SET_PROGRESS_ACTION;
    /**
     * The id given at construction. When the constructor builds the action itself, it passes this
     * same id, so it matches getId2. When an action is supplied, this value is kept separately and
     * is not checked against that action.
     */
    public final int mId;
    /**
     * Only the five-argument constructor can set this. Every instance built in the static block
     * passes null for it.
     */
    public final ActionCommand mCommand;
    /**
     * Never null after construction, because a null argument is replaced by a newly built platform
     * action.
     */
    public final Object action;
    /**
     * The argument-type class given at construction, such as GranularityMoveArgs for ids 256 and
     * 512 or ProgressArgs for SET_PROGRESS_ACTION. It is null for actions built without one.
     */
    public final Class viewClass;

    static {
        // These ids are single bits that double from 1 up to 2097152 (2^21). Each is built with a
        // null label, so the platform action has no label.
        ACTION_FOCUS_ID = new AccessibilityActionCompat(1, (CharSequence) null);
        ACTION_CLEAR_FOCUS_ID = new AccessibilityActionCompat(2, (CharSequence) null);
        new AccessibilityActionCompat(4, (CharSequence) null);
        new AccessibilityActionCompat(8, (CharSequence) null);
        ACTION_CLICK_ID = new AccessibilityActionCompat(16, (CharSequence) null);
        new AccessibilityActionCompat(32, (CharSequence) null);
        new AccessibilityActionCompat(64, (CharSequence) null);
        new AccessibilityActionCompat(128, (CharSequence) null);
        // Actions that take arguments use the (Class, int) constructor, which records the argument
        // type and leaves the label null.
        new AccessibilityActionCompat(GranularityMoveArgs.class,  256);
        new AccessibilityActionCompat(GranularityMoveArgs.class,  512);
        new AccessibilityActionCompat(HtmlElementMoveArgs.class,  1024);
        new AccessibilityActionCompat(HtmlElementMoveArgs.class,  2048);
        ACTION_SCROLL_FORWARD_ID = new AccessibilityActionCompat(4096, (CharSequence) null);
        ACTION_SCROLL_BACKWARD_ID = new AccessibilityActionCompat(8192, (CharSequence) null);
        new AccessibilityActionCompat(16384, (CharSequence) null);
        new AccessibilityActionCompat(32768, (CharSequence) null);
        new AccessibilityActionCompat(65536, (CharSequence) null);
        new AccessibilityActionCompat(SelectionArgs.class,  131072);
        ACTION_EXPAND_ID = new AccessibilityActionCompat(262144, (CharSequence) null);
        new AccessibilityActionCompat(524288, (CharSequence) null);
        ACTION_DISMISS_ID = new AccessibilityActionCompat(1048576, (CharSequence) null);
        new AccessibilityActionCompat(TextArgs.class, 2097152);
        // From here on the id is a framework resource id from android.R.id, and the first argument
        // is the platform's predefined action, which is stored unchanged.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollPositionArgs.class);
        SCROLL_UP_ACTION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN_ACTION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below API 29 this ternary gives null, so the constructor creates new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null) instead. The gated
        // entries below follow the same pattern with their own API levels (26, 28, 30, 32, 33,
        // 34).
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null), android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null), android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null), android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null), android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        SET_PROGRESS_ACTION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, null, ProgressArgs.class);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null), android.R.id.accessibilityActionMoveWindow, null, null, WindowMoveArgs.class);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null), android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null), android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null), android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null), android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null), android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null), android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null), android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null), android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // On API 34 and above the action comes from the Api34Actions.scrollInDirection() call
        // rather than from a static field.
        new AccessibilityActionCompat((Build.VERSION.SDK_INT >= 34 ? Api34Actions.scrollInDirection() : null), android.R.id.accessibilityActionScrollInDirection, null, null, null);
        int sdkLevel = SdkVersionInfo.level;
        // The platform action is used only when SDK_INT is at least 36 and the full SDK value
        // reaches 3600001. Otherwise null makes the constructor build an action from the raw id
        // 16908383.
        new AccessibilityActionCompat(((Build.VERSION.SDK_INT >= 36 && (Build.VERSION.SDK_INT < 36 ? Build.VERSION.SDK_INT * 100000 : Build.VERSION.SDK_INT_FULL) >= 3600001) ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_EXTENDED_SELECTION : null), 16908383, null, null, null);
    }

    /**
     * Builds an action with no command and no argument class. The label goes into the newly built
     * platform action.
     */
    public AccessibilityActionCompat(int id, CharSequence label) {
        this((Object) null, id, label, (ActionCommand) null, (Class) null);
    }

    /**
     * The argument order is the class first, then the id, which is the reverse of the other
     * constructors.
     */
    public AccessibilityActionCompat(Class viewClass, int id) {
        this((Object) null, id, (CharSequence) null, (ActionCommand) null, viewClass);
    }

    /**
     * The id and label are used only to build the platform action when action is null. When an
     * action is supplied, the label is not stored anywhere.
     */
    public AccessibilityActionCompat(Object action, int id, CharSequence label, ActionCommand command, Class viewClass) {
        this.mId = id;
        this.mCommand = command;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.action = action;
        }
        this.viewClass = viewClass;
    }

    /**
     * Reads the id from the wrapped action, not from mId. It requires action to be an
     * AccessibilityAction, which holds for every instance built in this class.
     */
    public final int getId2() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object o = ((AccessibilityActionCompat) other).action;
        Object action = this.action;
        if (action == null) {
            if (o != null) {
                return false;
            }
        } else if (!action.equals(o)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Object o = this.action;
        int i = o != null ? o.hashCode() : 0;
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String d = ActionNames.nameOf(this.mId);
        if (d.equals("ACTION_UNKNOWN")) {
            Object o = this.action;
            if (((AccessibilityNodeInfo.AccessibilityAction) o).getLabel() != null) {
                d = ((AccessibilityNodeInfo.AccessibilityAction) o).getLabel().toString();
            }
        }

        sb.append(d);
        return sb.toString();
    }
}
