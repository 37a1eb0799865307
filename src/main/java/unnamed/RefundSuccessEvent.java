package unnamed;

/**
 * Posted on the EventBus when a refund has gone through, so the recycling records reload.
 */
public class RefundSuccessEvent {
}
