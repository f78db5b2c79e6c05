package mc;

/**
 * The error delegator of a generation tool. Reports with a filtered code are kept but not logged.
 */
public interface IDSLToolErrorDelegator extends IErrorDelegator {

  /**
   * Filtered codes stay filtered; this interface offers no way to remove one.
   */
  void addErrorCodesToFilter(IErrorCode... codes);
}
