package unnamed;

/**
 * Posted on the EventBus once the bank card is unbound.
 */
public class BankCardUnbindEvent {
}
