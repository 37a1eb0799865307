package unnamed;

/**
 * The app module's component, registered with ComponentRegistry by App.
 */
public class AppComponent {
}
