package mc.codegen.logging.dotgraph.model;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Class used to structure the dependency tree into packages. */
public class Pkg {

  /** The nesting level of the package */
  protected int level = 0;

  /** Package name */
  protected String name;

  /** Qualified package name with underscores for dots, e.g. _a_b for a.b; empty for the root */
  protected String path = "";

  /** List of sub packages */
  protected Map<String, Pkg> subPkgs = new HashMap<String, Pkg>();

  /** List of contained elements */
  protected List<Element> elements = new ArrayList<Element>();

  /** Generator */
  public Pkg( String name, int level ) {
    this.name = name;
    this.level = level;
  }

  /** Identifies/creates a sub package according to the given package name and adds it. */
  public Pkg getPkg( String pkgname ) {
    if ( pkgname == name ) {
      return this;
    }

    // Splits at the first dot only. For a.b.c the head a is resolved here and b.c recursively
    // below it.
    String[] parts = pkgname.split( "[.]", 2 );
    Pkg subPkg = subPkgs.get( parts[0] );
    if ( subPkg == null ) {
      // Missing packages are created on the way, each one level deeper than its parent.
      subPkg = new Pkg( parts[0], level + 1 );
      subPkg.path = path + "_" + parts[0];
      subPkgs.put( parts[0], subPkg );
    }

    if ( parts.length == 1 ) {
      return subPkg;
    }
    return subPkg.getPkg( parts[1] );
  }

  /** Adds an element. */
  public void addElement( Element e ) {
    if ( !elements.contains( e ) ) {
      elements.add( e );
    }
  }

  /** Returns elements, used to traverse the dependency tree. */
  public List<Element> getElements() {
    return elements;
  }

  /** Print packages and its objects recursively. */
  public void print( PrintWriter o ) {
    // Each of the level NUL chars becomes two spaces, e.g. level 2 gives four spaces of indent.
    String space = new String( new char[level] ).replace( "\0", "  " );
    // The cluster_ prefix makes dot draw a box. The qualified path in the id keeps same-named
    // packages under different parents apart, e.g. cluster_2_a_b.
    o.println( space + "subgraph cluster_" + level + path + " {" );
    o.println( space + "  label = \"" + name + "\";" );
    o.println( space + "  labeljust = l;" );
    for ( Pkg subPkg : subPkgs.values() ) {
      subPkg.print( o );
    }
    for ( Element element : elements ) {
      element.print( o, space + "  " );
    }
    o.println( space + "}" );
  }

  /** Prints the element links recursively. */
  public void printLinks( PrintWriter o ) {
    for ( Element element : elements ) {
      element.printLinks( o );
    }
    for ( Pkg subPkg : subPkgs.values() ) {
      subPkg.printLinks( o );
    }
  }
}
