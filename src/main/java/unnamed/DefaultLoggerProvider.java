/*
 * Offers one shared logger for any requested name.
 */
package unnamed;

public final class DefaultLoggerProvider implements LoggerProvider
{
    public static final DefaultLoggerProvider INSTANCE;

    public static final SimpleLogger DEFAULT_LOGGER;
    
    static {
        INSTANCE = new DefaultLoggerProvider();
        DEFAULT_LOGGER = new SimpleLogger(25);
    }
    
    @Override
    public final Logger resolve(final String s) {
        // The name is ignored, so every caller gets the same SimpleLogger instance.
        return DEFAULT_LOGGER;
    }
}
