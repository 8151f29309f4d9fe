/*
 * Forwards action-view expand and collapse events to another listener, passing each item through
 * wrapper.wrapItem first and returning that listener's result unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListener implements MenuItem.OnActionExpandListener {
  public final MenuItemWrapper wrapper;
  public final MenuItem.OnActionExpandListener listener;

  public MenuItemExpandListener(
          MenuItemWrapper wrapper,
          MenuItem.OnActionExpandListener listener) {
    this.wrapper = wrapper;
    this.listener = listener;
  }

  @Override
  public boolean onMenuItemActionCollapse(MenuItem item) {
    return listener.onMenuItemActionCollapse(wrapper.wrapItem(item));
  }

  @Override
  public boolean onMenuItemActionExpand(MenuItem item) {
    return listener.onMenuItemActionExpand(wrapper.wrapItem(item));
  }
}
