package mc.codegen.logging.dotgraph;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import mc.MCG;
import mc.ast.ASTNode;
import mc.codegen.logging.GenLoggerDefaultClient;
import mc.codegen.logging.dotgraph.model.RootPkg;

/**
 * Creates a dot graph of the dependencies between templates, calculators and models.
 * 
 * If no filter is set, all elements are displayed.
 * Otherwise, only those elements selected by a filter are displayed.
 * 
 * Use filters to select the amount of elements to be displayed as desired. 
 * 
 * @extensible
 */
public class DotGraphLogger extends GenLoggerDefaultClient {

  /** Specifies the filters used. */
  public static enum FilterType {
    /** Template nodes */
    Template,
    /** Model nodes */
    Model,
    /** File nodes */
    File,
    /** Calculator nodes */
    Calculator;
  }

  /** The directory where the generated dot file will be stored */
  protected String outputDir = MCG.OUTPUT_DIR;

  /** The name of the dot file to be generated, relative to <code>outputDir</code>. */
  protected String outputFile = getClass().getName() + ".gv";

  /** List of the filters used */
  protected List<FilterType> filters = new ArrayList<FilterType>();

  /** Generator */
  public DotGraphLogger() {}

  /**
   * Generator setting the output file name and the filters.
   * @param fileName the file name to be set
   * @param filters the filters to be used
   */
  public DotGraphLogger( String fileName, FilterType... filters ) {
    // An empty argument list leaves filters empty, which enables every node type.
    outputFile = fileName;
    addFilters( filters );
  }

  /**
   * Adds a filter to select the unique elements to be displayed.
   * @param filter
   */
  public void addFilter( FilterType filter ) {
    // Duplicates are kept, but this has no effect because filters are only checked with contains.
    filters.add( filter );
  }

  /**
   * Adds filters to select the unique elements to be displayed.
   * @param filters
   */
  public void addFilters( FilterType... filters ) {
    for ( FilterType filter : filters ) {
      addFilter( filter );
    }
  }

  /**
   * Sets the directory in which the DOT file will be stored.
   * @param dir
   */
  public void setOutputDir( String dir ) {
    outputDir = dir;
  }

  /**
   * Sets the output file name for the DOT file, relative to the output directory.
   * If the directory shall be set separately use <code>setOutputDir</code> 
   * @param file
   */
  public void setOutputFile( String file ) {
    outputFile = file;
  }

  /** Sets the DOT file shape for a given node type. */
  public void setShape( String type, String shape ) {
    // The type key is the element's simple class name, such as Template or Model.
    rootPkg.setShape( type, shape );
  }

  /** The root package, used to generate the dependency tree. */
  protected RootPkg rootPkg = new RootPkg();

  @Override
  public void logModelStart( String modelname, String filename ) {
    // Start and end events must evaluate the same check, since each enabled start pushes onto the
    // stack and each enabled end pops. Changing filters while a model, template or calculator is
    // open unbalances the stack.
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.Model );
    if ( enabled ) {
      rootPkg.stepModel( modelname, filename );
    }
  }

  @Override
  public void logModelEnd( String modelname, String filename ) {
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.Model );
    if ( enabled ) {
      rootPkg.stepOut();
    }
  }

  @Override
  public void logTemplateStart( String templatename, ASTNode ast ) {
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.Template );
    if ( enabled ) {
      rootPkg.stepTemplate( templatename );
    }
  }

  @Override
  public void logTemplateEnd( String templatename, ASTNode ast ) {
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.Template );
    if ( enabled ) {
      rootPkg.stepOut();
    }
  }

  @Override
  public void logFileCreation( String templatename, String qualifiedfilename, String fileextension, ASTNode ast ) {
    // The template is pushed around the file node so the file gets an edge from the template. The
    // file is popped at once since nothing nests under it.
    logTemplateStart( templatename, ast );
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.File );
    if ( enabled ) {
      rootPkg.stepFile( templatename, qualifiedfilename, fileextension );
      rootPkg.stepOut();
    }
    logTemplateEnd( templatename, ast );
  }

  @Override
  public void logCalculatorStart( String calculatorName, ASTNode ast ) {
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.Calculator );
    if ( enabled ) {
      rootPkg.stepCalculator( calculatorName );
    }
  }

  @Override
  public void logCalculatorEnd( String calculatorName, ASTNode ast, boolean result ) {
    boolean enabled = filters.isEmpty() || filters.contains( FilterType.Calculator );
    if ( enabled ) {
      rootPkg.stepOut();
    }
  }

  @Override
  public void finish() {
    // Joined with a forward slash. The default directory comes from MCG.OUTPUT_DIR.
    String filename = outputDir + "/" + outputFile;
    try {
      // Creates or truncates the file. If that fails, the stack trace is printed and the PDF step
      // still runs.
      PrintWriter o = new PrintWriter( filename );
      rootPkg.print( o );
      o.close();
    }
    catch ( Exception e ) {
      e.printStackTrace();
    }

    // PDF creation
    try {
      // With -O, dot writes the PDF next to the input with .pdf appended, e.g. x.gv.pdf. The
      // process is not waited for, so the PDF may appear after finish returns.
      Runtime.getRuntime().exec( new String[] { "dot", "-Tpdf", "-O", filename } );
    }
    catch ( Exception e ) {
      // the runtime support might not be available
      // no other action is required
    }
  }
}
