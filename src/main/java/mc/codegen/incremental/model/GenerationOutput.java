package mc.codegen.incremental.model;

/**
 * The element for a file written by a generation run.
 */
public class GenerationOutput extends GenerationElement {

  private static final long serialVersionUID = 1L;

  public GenerationOutput(String path) {
    // The path of the written file; a relative one is taken from the working directory.
    super(new GenerationFile(path));
  }
}
