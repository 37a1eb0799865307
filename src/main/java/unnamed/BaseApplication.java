package unnamed;

import android.app.Application;

/**
 * The application class the app's own App builds on.
 */
public class BaseApplication extends Application {
}
