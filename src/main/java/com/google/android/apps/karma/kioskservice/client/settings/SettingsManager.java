package com.google.android.apps.karma.kioskservice.client.settings;

import javax.annotation.Nullable;

/**
 * An interface which allows the client to get and store settings.
 */
public interface SettingsManager {

    /**
     * Store a string to the requested key.
     *
     * @param key   The key to store to.
     * @param value The value to store.
     */
    public void store(String key, String value);

    /**
     * Store a boolean to the requested key.
     *
     * @param key   The key to store to.
     * @param value The value to store.
     */
    public void store(String key, boolean value);

    /**
     * Store an integer to the requested key.
     *
     * @param key   The key to store to.
     * @param value The value to store.
     */
    public void store(String key, int value);

    /**
     * Retrieve a string, if it exists.
     * @param key The key to retrieve.
     * @return The value if it exists.
     */
    @Nullable public String retrieveString(String key);

    /**
     * Retrieve a boolean, if it exists.
     * @param key The key to retrieve from.
     * @return The value if it exists.
     */
    @Nullable public Boolean retrieveBoolean(String key);

    /**
     * Retrieve an integer, if it exists.
     * @param key The key to retrieve from.
     * @return The value if it exists.
     */
    @Nullable public Integer retrieveInt(String key);

}
