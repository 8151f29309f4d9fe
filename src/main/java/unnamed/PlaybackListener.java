/*
 * Receives playback lifecycle callbacks from an EventSource: start, stop, pause, resume, error and
 * completion.
 */
package unnamed;

public interface PlaybackListener extends EventObserver {
   void onStart(EventSource source);

   void onStop(EventSource source);

   void onPause(EventSource source);

   void onResume(EventSource source);

   void onError(EventSource source);

   void onComplete(EventSource source);
}
