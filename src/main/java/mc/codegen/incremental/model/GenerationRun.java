package mc.codegen.incremental.model;

/**
 * The element for the root of a generation run.
 */
public class GenerationRun extends GenerationElement {

  private static final long serialVersionUID = 1L;

  public GenerationRun() {
    // The root has no file: it records no hash and never counts as changed.
    super(null);
  }
}
