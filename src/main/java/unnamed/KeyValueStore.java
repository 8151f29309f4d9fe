/*
 * Declares typed get and save pairs for booleans, ints, longs, strings and string sets. Every call
 * is addressed by two strings, a name and a key. Each getter also takes a value of its own type to
 * return when nothing is found, and each saver stores one value of that type.
 */
package unnamed;

import java.util.Set;

public interface KeyValueStore
{
    Boolean getBool(final String name, final String key, final Boolean defaultValue);
    
    Integer getInt(final String name, final String key, final Integer defaultValue);
    
    Long getLong(final String name, final String key, final Long defaultValue);
    
    String getString(final String name, final String key, final String defaultValue);
    
    Set<String> getStringSet(final String name, final String key, final Set<String> defaultValue);
    
    void saveBool(final String name, final String key, final Boolean value);
    
    void saveInt(final String name, final String key, final Integer value);
    
    void saveLong(final String name, final String key, final Long value);
    
    void saveString(final String name, final String key, final String value);
    
    void saveStringSet(final String name, final String key, final Set<String> value);
}
