// Stand-in for Firebase Remote Config (not served; its server can't be had): fetch() reads the
// console's values from the properties file that the system property remoteconfig.file names.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final FirebaseRemoteConfigInfo info = new FirebaseRemoteConfigInfo();
    private Properties fetched;
    private Properties active = new Properties();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        info.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /**
     * This fetch ignores cacheExpirationSeconds, unlike Firebase's fetch, which honours it.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String file = System.getProperty("remoteconfig.file");
        if (file == null) {
            return new Task<>(new IOException("remoteconfig.file is not set"));
        }
        try (Reader reader = new FileReader(file)) {
            Properties values = new Properties();
            values.load(reader);
            fetched = values;
            return new Task<>(null);
        } catch (IOException e) {
            return new Task<>(e);
        }
    }

    public boolean activateFetched() {
        if (fetched == null) {
            return false;
        }
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, counts as true here; Firebase also accepts values such as 1,
        // yes and on.
        return Boolean.parseBoolean(getString(key));
    }
}
