package mc.codegen.logging.dotgraph.model;

/**
 * Represents a template node in the dependency graph.
 */
public class Template extends Element {

  /** Generator */
  public Template( RootPkg rootPkg, String name ) {
    // The label shows the extension with its dot, e.g. T (.ftl).
    super( rootPkg, name, ".ftl" );
  }
}
