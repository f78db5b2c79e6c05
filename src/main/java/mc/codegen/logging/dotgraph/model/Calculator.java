package mc.codegen.logging.dotgraph.model;

/** Represents a calculator node in the dependency graph. */
public class Calculator extends Element {

  /** Generator */
  public Calculator( RootPkg rootPkg, String name ) {
    // The label shows the extension with its dot, e.g. C (.java).
    super( rootPkg, name, ".java" );
  }
}
