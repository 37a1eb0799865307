// Stand-in for the MeiQia customer-service SDK's init callback (used with the MQConfig stand-in).
package unnamed;

public interface InitCallback {
    void onFailure(int code, String message);

    void onSuccess(String clientId);
}
