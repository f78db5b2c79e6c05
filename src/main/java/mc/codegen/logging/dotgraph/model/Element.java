package mc.codegen.logging.dotgraph.model;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract superclass for Template, Model, Calculator and File.
 * @extensible
 */
public abstract class Element {

  /** Qualified name */
  private String name;

  /** Extension to be displayed for the element in the graph */
  private String extension;

  /** Reference to parent */
  private RootPkg rootPkg;

  /** Links to other elements */
  private List<Element> links = new ArrayList<Element>();

  /** Generator */
  public Element( RootPkg root, String name, String extension ) {
    // Registers itself in the package named by the text before the last dot, so every constructed
    // element is printed. For example, a.b.C goes into package a.b at level 2, and a name without
    // a dot goes into the root.
    this.name = name;
    this.extension = extension;
    this.rootPkg = root;
    if ( this.name.lastIndexOf( "." ) > -1 ) {
      String pkg = this.name.substring( 0, this.name.lastIndexOf( "." ) );
      rootPkg.getPkg( pkg ).addElement( this );
    }
    else {
      rootPkg.addElement( this );
    }
  }

  /** The qualified name */
  public String getQualifiedName() {
    return name;
  }

  /** The class name */
  public String getClassName() {
    // For a.b.C this returns C. A name without a dot is returned whole.
    String[] parts = name.split( "[.]" );
    return parts[parts.length - 1];
  }

  /** Adds a link to another element. */
  public void addLink( Element e ) {
    // Repeated calls between the same pair give a single edge.
    if ( !links.contains( e ) ) {
      links.add( e );
    }
  }

  /** A globally unique name for the element. */
  public String getUniqueName() {
    // For example, template a.b.T gives Template_a_b_T. The type prefix keeps a model and a
    // template of the same name apart.
    return getTypeName() + "_" + getQualifiedName().replaceAll( "[.]", "_" );
  }

  /** The type name of the element */
  public String getTypeName() {
    return getClass().getSimpleName();
  }

  /** Used internally to print element to file */
  public void print( PrintWriter o, String space ) {
    // The shape is set as a node default right before each node, since dot applies it to the nodes
    // that follow in the same scope.
    o.println( space + "node[shape=" + rootPkg.getShape( getTypeName() ) + "];" );
    o.println( space + getUniqueName() + " [label=\"" + getClassName() + " (" + extension + ")" + "\"];" );
  }

  /** Used internally to print element links to file */
  public void printLinks( PrintWriter o ) {
    for ( Element link : links ) {
      o.println( getUniqueName() + " -> " + link.getUniqueName() + ";" );
    }
  }
}
