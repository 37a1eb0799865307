/*
 * Holds the service built by NetworkClient.init for the rest of the app to fetch.
 */
package unnamed;

/**
 * Hands out the service that NetworkClient.init built.
 */
public final class ApiServiceProvider {

    /**
     * volatile, so a service set on one thread is seen by readers on other threads.
     */
    private static volatile PhoneRecyclingApi apiService;

    private ApiServiceProvider() {}

    public static PhoneRecyclingApi getApiService() {
        // Fails early instead of returning null when the service was never set or was set to null.
        if (apiService == null) {
            throw new IllegalStateException("NetworkClient.init has not run");
        }
        return apiService;
    }

    static void setApiService(PhoneRecyclingApi service) {
        apiService = service;
    }
}
