/*
 * Supplies one of three objects from a shared component, chosen by the id fixed at construction;
 * invoke calls get() on the matching component field and casts the result.
 */
package unnamed;

public final class CameraStateProvider implements Factory {
    public final int id;
    public final androidx.camera.camera2.impl.f component;

    public CameraStateProvider(androidx.camera.camera2.impl.f component, int i) {
        this.id = i;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        androidx.camera.camera2.impl.f component = this.component;
        // Ids 0 and 1 select their own fields; any other id uses the default branch.
        switch (i) {
            case 0:
                return (CameraStateHolder) component.a_3.get();
            case 1:
                return (androidx.camera.camera2.impl.h) component.d.get();
            default:
                return (androidx.camera.camera2.impl.g) component.b_3.get();
        }
    }
}
