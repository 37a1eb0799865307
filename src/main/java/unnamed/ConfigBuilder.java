/*
 * Collects the logger settings, defaulting to debug priority and enabled, and passes both to
 * ResponseLogger only when apply is called.
 */
package unnamed;

import android.util.Log;

/**
 * Settings of ResponseLogger: the log priority replies are written at, and whether they are
 * written at all. They take effect on apply().
 */
public class ConfigBuilder {

    private int level = Log.DEBUG;
    private boolean enabled = true;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void apply() {
        // Passes both values each time, so a setting left unset is applied with its default.
        ResponseLogger.configure(enabled, level);
    }
}
