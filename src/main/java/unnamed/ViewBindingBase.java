/*
 * Declares no members; all behavior comes from BaseViewComponent.
 */
package unnamed;

public final class ViewBindingBase extends BaseViewComponent {
}
