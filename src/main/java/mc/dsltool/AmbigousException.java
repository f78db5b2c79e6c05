package mc.dsltool;

/**
 * A qualified model name matches more than one model file.
 */
public class AmbigousException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Checked, so callers of ModelLoader.load must handle it.
   */
  public AmbigousException(String message) {
    super(message);
  }
}
