package unnamed;

/**
 * An identifiable account that also carries an email.
 */
public interface UserAccount extends Identifiable {
    @Override
    String getId();

    String getEmail();
}
