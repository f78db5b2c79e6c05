package mc.codegen.logging.dotgraph.model;

/**
 * Represents a model node in the dependency graph.
 */
public class Model extends Element {

  /** Generator */
  public Model( RootPkg rootPkg, String name, String extension ) {
    // stepModel passes the extension without its dot.
    super( rootPkg, name, extension );
  }
}
