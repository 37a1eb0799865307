/*
 * Lets each call finish, then prints the URL, status code and body text at the configured
 * priority. The switch, priority and filter are static volatile fields, so a change reaches every
 * client using this logger at once.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Writes each server reply (address, status and body) to the log, when ConfigBuilder's settings
 * enable it and the filter set here lets it through.
 */
public class ResponseLogger implements Interceptor {

    static final String TAG = "Response";
    private static volatile LogFilter filter;
    private static volatile boolean enabled = true;
    private static volatile int level = Log.DEBUG;

    public static void setFilter(LogFilter logFilter) {
        filter = logFilter;
    }

    static void configure(boolean isEnabled, int priority) {
        enabled = isEnabled;
        level = priority;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Read once into a local, so a setFilter arriving between the null check and the call
        // cannot swap the filter.
        LogFilter logFilter = filter;
        if (enabled && (logFilter == null || logFilter.isLoggable(level, TAG))) {
            // peekBody copies at most 64 KiB without consuming the body, so the caller still reads
            // all of it; a longer body is logged cut short.
            Log.println(level, TAG, response.request().url() + " " + response.code() + " "
                    + response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
