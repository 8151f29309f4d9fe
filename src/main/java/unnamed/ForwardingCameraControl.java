/*
 * Wraps another camera control and forwards most calls to it unchanged, overriding only three
 * answers: getCameraConfig and getLayoutHost both return the config given to the constructor, and
 * getSessionControl returns a StateTracker built around the delegate's own session control. The
 * constructor locks the config's request options once and then creates that tracker. Use-case
 * changes, torch, parameters, request options and release all reach the delegate directly.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;

public final class ForwardingCameraControl implements CameraControlInternal {
    public final CameraConfigImpl config;
    public final CameraControlInternal delegate;
    /**
     * Stands in for the delegate's session control toward callers; built from that same session
     * control.
     */
    public final StateTracker state;

    public ForwardingCameraControl(CameraControlInternal cameraControlInternal, CameraConfigImpl cameraConfigImpl) {
        this.delegate = cameraControlInternal;
        this.config = cameraConfigImpl;
        RequestOptions requestOptions = cameraConfigImpl.requestOptions;
        SessionControl sessionControl = cameraControlInternal.getSessionControl();
        // The delegate's session control is read before the lock, and the tracker is built after
        // it.
        requestOptions.lock();
        this.state = new StateTracker(sessionControl);
    }

    @Override
    public void addCallback(androidx.camera.core.f useCase) {
        this.delegate.addCallback(useCase);
    }

    @Override
    public void attachUseCase(androidx.camera.core.f useCase) {
        this.delegate.attachUseCase(useCase);
    }

    @Override
    public void detachUseCase(androidx.camera.core.f useCase) {
        this.delegate.detachUseCase(useCase);
    }

    @Override
    public CameraConfigInfo getCameraConfig() {
        return this.config;
    }

    @Override
    public RequestOptions getRequestOptions() {
        // Returns the delegate's options, not the config's options locked in the constructor.
        return this.delegate.getRequestOptions();
    }

    @Override
    public SessionControl getSessionControl() {
        return this.state;
    }

    @Override
    public final LayoutHost getLayoutHost() {
        // The same config object doubles as the layout host.
        return this.config;
    }

    @Override
    public ZoomState getZoomState() {
        return this.delegate.getZoomState();
    }

    @Override
    public boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public boolean isFocused() {
        return this.delegate.isFocused();
    }

    @Override
    public boolean isUpdating() {
        return this.delegate.isUpdating();
    }

    @Override
    public ListenableFuture release() {
        return this.delegate.release();
    }

    @Override
    public void removeCallback(androidx.camera.core.f useCase) {
        this.delegate.removeCallback(useCase);
    }

    @Override
    public void setLocked(boolean z) {
        this.delegate.setLocked(z);
    }

    @Override
    public void setParameters(Collection collection) {
        this.delegate.setParameters(collection);
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        this.delegate.setRequestOptions(requestOptions);
    }

    @Override
    public void setTorchEnabled(boolean z) {
        this.delegate.setTorchEnabled(z);
    }

    @Override
    public void setUseCases(ArrayList list) {
        this.delegate.setUseCases(list);
    }
}
