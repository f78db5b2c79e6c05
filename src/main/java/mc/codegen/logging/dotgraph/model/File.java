package mc.codegen.logging.dotgraph.model;

/**
 * Represents a file node in the dependency graph.
 */
public class File extends Element {

  /** Generator */
  public File( RootPkg rootPkg, String name, String extension ) {
    // The extension is shown as passed in by logFileCreation.
    super( rootPkg, name, extension );
  }
}
