package mc.codegen.logging.dotgraph.model;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Root element of the dependency tree.
 * Used to search for elements in the tree.
 * Used to print the tree to the file.
 */
public class RootPkg extends Pkg {

  /** Records all models */
  private Map<String, Model> models = new HashMap<String, Model>();

  /** Records all templates. */
  private Map<String, Template> templates = new HashMap<String, Template>();

  /** Records all calculators */
  private Map<String, Calculator> calculators = new HashMap<String, Calculator>();

  /** Stack used for step in/step out. */
  private List<Element> stack = new ArrayList<Element>();

  /** Provides the dot shape used for each type of element type. */
  private Map<String, String> shapes = new HashMap<String, String>();

  /** Generator */
  public RootPkg() {
    // The root has the empty name at level 0. print writes its contents without a cluster around
    // them.
    super( "", 0 );
    shapes.put( "Calculator", "cds" );
    shapes.put( "Model", "box3d" );
    shapes.put( "Template", "ellipse" );
    shapes.put( "File", "note" );
  }

  /** Returns the graphviz node shape for a given node class name. */
  public String getShape( String type ) {
    // Keys are simple class names as returned by getTypeName. Any other type falls back to
    // hexagon.
    if ( shapes.containsKey( type ) ) {
      return shapes.get( type );
    }
    return "hexagon";
  }

  /** Sets the graphviz node shape for a given node class name. */
  public void setShape( String type, String shape ) {
    shapes.put( type, shape );
  }

  /** Creates/retrieves a model element and register it in the stack. */
  public void stepModel( String modelname, String filename ) {
    Model model = models.get( modelname );
    if ( model == null ) {
      // The extension is the text after the last dot of filename, e.g. Foo.mc gives mc; without a
      // dot it is the whole filename. A model is created once per name, so later filenames do not
      // change it.
      model = new Model( this, modelname, filename.substring( filename.lastIndexOf( "." ) + 1 ) );
      models.put( modelname, model );
    }
    stepIn( model );
  }

  /** Creates/retrieves a template element and register it in the stack. */
  public void stepTemplate( String templatename ) {
    Template template = templates.get( templatename );
    if ( template == null ) {
      template = new Template( this, templatename );
      templates.put( templatename, template );
    }
    stepIn( template );
  }

  /** Creates a file element and register it in the stack. */
  public void stepFile( String templatename, String qualifiedfilename, String fileextension ) {
    // A new File is created on every call, not looked up, so repeated files each get their own
    // node under the same unique name.
    File file = new File( this, qualifiedfilename, fileextension );
    stepIn( file );
  }

  /** Creates/retrieves a calculator element and register it in the stack. */
  public void stepCalculator( String calculatorName ) {
    Calculator calculator = calculators.get( calculatorName );
    if ( calculator == null ) {
      calculator = new Calculator( this, calculatorName );
      calculators.put( calculatorName, calculator );
    }
    stepIn( calculator );
  }

  /** Decrements the dependency level, after a template/calculator execution. */
  public void stepOut() {
    // Must pair with an earlier step call. On an empty stack, remove(-1) throws
    // IndexOutOfBoundsException.
    stack.remove( stack.size() - 1 );
  }

  /** Increments the dependency level, before a template/calculator execution. */
  private void stepIn( Element element ) {
    // The element on top of the stack gets an edge to the new one, so edges run from caller to
    // callee. The first element pushed onto an empty stack has no incoming edge.
    if ( stack.size() > 0 ) {
      stack.get( stack.size() - 1 ).addLink( element );
    }
    stack.add( element );
  }

  /** Prints recursively the elements to the file and closes the file. */
  public void print( PrintWriter o ) {
    // see documentation of dot for details on the format
    o.println( "digraph {" );
    for ( Pkg subPkg : subPkgs.values() ) {
      subPkg.print( o );
    }
    for ( Element element : elements ) {
      element.print( o, "  " );
    }
    // Edges are written after all nodes and clusters are declared.
    printLinks( o );
    o.println( "}" );
    // Closes the writer, so nothing more can be written through it afterwards.
    o.close();
  }
}
