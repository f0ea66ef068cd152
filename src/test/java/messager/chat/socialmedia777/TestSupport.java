package messager.chat.socialmedia777;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.robolectric.shadows.ShadowLog;

/** Helpers shared by the tests: the Remote Config file, the ads the stand-ins showed, the main looper. */
public class TestSupport {
    /** Points remoteconfig.file at a copy of the README's example, with the given key, value pairs changed. */
    public static void remoteConfig(String... overrides) throws IOException {
        Properties values = new Properties();
        // The path is relative to the working directory, so tests must run from the folder holding
        // remoteconfig.properties.
        try (Reader reader = new FileReader("remoteconfig.properties")) {
            values.load(reader);
        }
        // Overrides come in key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        for (int i = 0; i < overrides.length; i += 2) {
            values.setProperty(overrides[i], overrides[i + 1]);
        }
        // Each call writes a new temporary file, which is removed when the JVM exits.
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        try (Writer writer = new FileWriter(file)) {
            values.store(writer, null);
        }
        // The property stays set until cleared, so later tests in the same JVM see this file too.
        System.setProperty("remoteconfig.file", file.getPath());
    }

    public static List<String> shownAds() {
        List<String> shown = new ArrayList<>();
        // Ads log "shown <id>" under the tag "Ads", in the order they were shown.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown.add(item.msg);
        }
        return shown;
    }

    public static void idle() {
        // Moves the main looper's clock on by three seconds and runs every task falling due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
