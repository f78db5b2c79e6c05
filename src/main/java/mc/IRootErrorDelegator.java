package mc;

/**
 * The error delegator of a model root.
 */
public interface IRootErrorDelegator extends IErrorDelegator {
}
