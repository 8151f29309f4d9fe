/*
 * A Consumer2 whose kind picks one of three cleanup routines over the two objects captured at
 * construction. The value passed to accept is cast but not otherwise used. Kind 0 releases a
 * Surface together with its SurfaceTexture. Kind 1 and all other kinds close a Resource and
 * release the Surface that a Controller or Session has mapped to it.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceCleanupConsumer implements Consumer2 {

    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceCleanupConsumer(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                Surface surface = (Surface) obj3;
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj2;
                Frame frame = (Frame) obj;
                // The surface is released before the texture that backs it.
                surface.release();
                surfaceTexture.release();
                return;
            case 1:
                Controller controller = (Controller) obj3;
                Resource resource = (Resource) obj2;
                Signal2 signal2 = (Signal2) obj;
                resource.close();
                // The mapping is removed before release, so a second call for the same resource
                // finds null and releases no surface a second time. The resource itself is closed
                // again, though.
                Surface surface2 = (Surface) controller.surfaceMap.remove(resource);
                if (surface2 != null) {
                    Surfaces surfaces = controller.surfaces;
                    // Texture and config checks run before the surface is handed back with
                    // releaseSurface.
                    SurfaceUtils.checkTextures(surfaces.textures, true);
                    SurfaceUtils.checkConfig(surfaces.surfaceConfig);
                    surfaces.releaseSurface(surface2, true);
                    return;
                }
                return;
            default:
                Session session = (Session) obj3;
                Resource resource2 = (Resource) obj2;
                Signal2 signal22 = (Signal2) obj;
                resource2.close();
                Surface surface3 = (Surface) session.surfaceMap.remove(resource2);
                if (surface3 != null) {
                    Surfaces surfaces2 = session.surfaces;
                    SurfaceUtils.checkTextures(surfaces2.textures, true);
                    SurfaceUtils.checkConfig(surfaces2.surfaceConfig);
                    surfaces2.releaseSurface(surface3, true);
                    return;
                }
                return;
        }
    }
}
