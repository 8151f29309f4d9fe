package unnamed;

import com.onesignal.user.subscriptions.ISubscription;

/**
 * An identifiable account that also carries an email.
 */
public interface UserAccount extends ISubscription {
    @Override
    String getId();

    String getEmail();
}
