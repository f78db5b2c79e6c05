package mc.codegen.incremental.model;

/**
 * The element for a model file used in a generation run.
 */
public class GenerationModel extends GenerationElement {

  private static final long serialVersionUID = 1L;

  public GenerationModel(String filename) {
    // The path of the model file; a relative one is taken from the working directory.
    super(new GenerationFile(filename));
  }
}
