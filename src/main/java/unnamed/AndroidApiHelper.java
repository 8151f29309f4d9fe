/*
 * Static helpers that create and look up one fixed notification channel, build an audio focus
 * request builder, and register broadcast receivers with different export and permission settings.
 * createChannel and getChannel use the same channel ID string, so a lookup finds only a channel
 * made by createChannel.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;

public abstract class AndroidApiHelper {
   public static NotificationChannel createChannel(int importance) {
      return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
   }

   public static NotificationChannel getChannel(NotificationManager manager) {
      return manager.getNotificationChannel("offline_notification_channel");
   }

   public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
      // Focus gain value 1 is AudioManager.AUDIOFOCUS_GAIN, which asks for focus for an unknown
      // length of time.
      return new AudioFocusRequest.Builder(1);
   }

   public static void noOp() {
   }

   public static void disableBadge(NotificationChannel channel) {
      channel.setShowBadge(false);
   }

   public static void registerReceiverNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // Only this app's own broadcasts are delivered.
      context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
   }

   public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
      // The caller's flags are passed through unchanged, so the caller decides whether the
      // receiver is exported.
      context.registerReceiver(receiver, filter, flags);
   }

   public static void registerInternalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // Other apps may send to this receiver.
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
   }

   public static void registerReceiverWithPermission(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
      // Only senders that hold the named permission can deliver to this receiver, and the null
      // scheduler runs onReceive on the main thread.
      context.registerReceiver(
         receiver,
         filter,
         "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
         null,
         flags
      );
   }
}
