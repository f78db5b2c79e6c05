package mc.dsltool;

/**
 * A model was asked for while it was still being loaded.
 */
public class CircluarDependencyException extends Exception {

  private static final long serialVersionUID = 1L;

  /**
   * Checked, so callers of ModelLoader.load must handle it.
   */
  public CircluarDependencyException(String message) {
    super(message);
  }
}
