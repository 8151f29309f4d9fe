/*
 * Mutable holder for a view's state: related views and components, the selected and previous
 * indexes, attachment, visibility and expansion flags, a saved Bundle, an item count and a page
 * width.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewSavedState {
	public View itemView;

	public BottomSheet bottomSheet;

	public PanelLayout panelLayout;

	public MenuModel menuModel;

	public TabsState tabsState;
    
	public int selectedIndex;
	public int previousIndex;

	public View contentView;

	public boolean isAttached;
	public boolean isVisible;

	public boolean isReady;
    public boolean isExpanded;
	public boolean isSelected;
	public Bundle savedState;
	public int itemCount;

	public int pageWidth;

}
