/*
 * Coordinates two Glide requests, full and thumbRequest, and reports to an optional parent
 * coordinator as one request. fullState and thumb track each request's lifecycle and are read and
 * changed only while holding requestLock. begin starts only full; when full fails, onRequestFailed
 * marks it FAILED and begins thumbRequest, and the parent hears of a failure only when
 * thumbRequest fails as well. Both requests must be assigned before the methods that use them run,
 * since those methods call them without null checks.
 */
package unnamed;

import com.bumptech.glide.request.RequestCoordinator$RequestState;

public final class PairRequestCoordinator implements RequestCoordinator, Request {
    public volatile Request full;
    public RequestCoordinator$RequestState fullState = RequestCoordinator$RequestState.CLEARED;
    /**
     * Monitor that guards both state fields; every read or change of them below happens inside
     * synchronized on it.
     */
    public final Object requestLock;
    public final RequestCoordinator parent;
    /**
     * Field initializers run in declaration order, so fullState is already CLEARED here and thumb
     * also starts CLEARED.
     */
    public RequestCoordinator$RequestState thumb = fullState;
    public volatile Request thumbRequest;

    public PairRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    @Override
    public boolean isAnyResourceSet() {
        boolean z;
        synchronized (requestLock) {
            // True as soon as either request has set a resource.
            if (full.isAnyResourceSet() || thumbRequest.isAnyResourceSet()) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            RequestCoordinator$RequestState cleared = RequestCoordinator$RequestState.CLEARED;
            fullState = cleared;
            full.clear();
            // full is cleared every time, but thumbRequest is cleared only if it has left CLEARED,
            // so a thumb request that never started is left alone.
            if (thumb != cleared) {
                thumb = cleared;
                thumbRequest.clear();
            }
        }
    }

    @Override
    public boolean isCleared() {
        boolean result;
        synchronized (requestLock) {
            if (fullState == RequestCoordinator$RequestState.CLEARED && thumb == RequestCoordinator$RequestState.CLEARED) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean isComplete() {
        boolean result;
        synchronized (requestLock) {
            // Success of either request counts, so thumbRequest succeeding after full failed also
            // makes the pair complete.
            if (fullState == RequestCoordinator$RequestState.SUCCESS || thumb == RequestCoordinator$RequestState.SUCCESS) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public boolean isRunning() {
        boolean result;
        synchronized (requestLock) {
            if (fullState == RequestCoordinator$RequestState.RUNNING || thumb == RequestCoordinator$RequestState.RUNNING) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            // Calling begin while full is running does nothing; thumbRequest is never started
            // here, only from onRequestFailed.
            if (fullState != RequestCoordinator$RequestState.RUNNING) {
                fullState = RequestCoordinator$RequestState.RUNNING;
                full.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Only running requests are paused; a request in SUCCESS, FAILED or CLEARED keeps its
            // state.
            if (fullState == RequestCoordinator$RequestState.RUNNING) {
                fullState = RequestCoordinator$RequestState.PAUSED;
                this.full.pause();
            }
            if (thumb == RequestCoordinator$RequestState.RUNNING) {
                thumb = RequestCoordinator$RequestState.PAUSED;
                thumbRequest.pause();
            }
        }
    }

    @Override
    public boolean isEquivalentTo(Request request) {
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        }
        PairRequestCoordinator other = (PairRequestCoordinator) request;
        // Equivalence needs both pairs to match request by request, full against full and thumb
        // against thumb.
        if (!full.isEquivalentTo(other.full) || !thumbRequest.isEquivalentTo(other.thumbRequest)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean canSetImage(Request request) {
        boolean z;
        synchronized (requestLock) {
            RequestCoordinator requestCoordinator = parent;
            // The request argument is ignored; the answer depends only on the parent, and with no
            // parent an image may always be set.
            if (requestCoordinator == null || requestCoordinator.canSetImage(this)) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (requestLock) {
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator == null || requestCoordinator.canNotifyCleared(this)) {
                RequestCoordinator$RequestState state = fullState;
                RequestCoordinator$RequestState failed = RequestCoordinator$RequestState.FAILED;
                // Before full has failed, only full may report a clear; for example, with
                // fullState RUNNING a call for thumbRequest returns false.
                if (state != failed) {
                    z = request.equals(full);
                } else if (request.equals(thumbRequest) && (thumb == RequestCoordinator$RequestState.SUCCESS || thumb == failed)) {
                    // Once the full request failed, only a finished thumb request may notify
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (requestLock) {
            // A failure from anything other than thumbRequest is treated as full failing, and the
            // parent is not told at this point.
            if (!request.equals(thumbRequest)) {
                fullState = RequestCoordinator$RequestState.FAILED;
                RequestCoordinator$RequestState state = thumb;
                RequestCoordinator$RequestState running = RequestCoordinator$RequestState.RUNNING;
                // If thumbRequest is already running it is not begun a second time.
                if (state != running) {
                    thumb = running;
                    thumbRequest.begin();
                    return;
                }
                return;
            }
            // thumbRequest failing ends the pair, so the failure is passed up with this
            // coordinator as the failed request.
            thumb = RequestCoordinator$RequestState.FAILED;
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (requestLock) {
            // Either request's success is recorded and always reported to the parent; an unknown
            // request changes no state but still notifies the parent.
            if (request.equals(full)) {
                fullState = RequestCoordinator$RequestState.SUCCESS;
            } else if (request.equals(thumbRequest)) {
                thumb = RequestCoordinator$RequestState.SUCCESS;
            }
            RequestCoordinator requestCoordinator = parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSuccess(this);
            }
        }
    }

    @Override
    public boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (requestLock) {
            RequestCoordinator requestCoordinator = parent;
            // Status changes are allowed only for full, so thumbRequest never reports them through
            // this coordinator.
            if ((requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) && request.equals(full)) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public RequestCoordinator getRoot() {
        RequestCoordinator parentCopy;
        synchronized (requestLock) {
            parentCopy = parent;
            // With no parent this coordinator is the root; otherwise the lookup climbs through
            // each parent's getRoot.
            if (parentCopy == null) {
                parentCopy = this;
            } else {
                parentCopy = parentCopy.getRoot();
            }
        }
        return parentCopy;
    }
}
