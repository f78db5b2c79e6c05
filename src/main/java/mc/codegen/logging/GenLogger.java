package mc.codegen.logging;

import java.util.ArrayList;
import java.util.List;

import mc.ast.ASTNode;
import mc.codegen.TemplateOperator;

/**
 * Utility object to log some events occuring during the generation process.
 * All members are static; registered clients are notified of each event.
 * @extensible
 */
public class GenLogger {

  /** Contains registered clients. */
  protected static List<GenLoggerClient> clients = new ArrayList<>();

  /**
   * Stores the current TemplateOperator.
   * The current TemplateOperator is notified to clients registered later again.
   */
  protected static TemplateOperator currentOp;

  /**
   * True as soon as meaningful information is logged.
   * <p>
   * Initially, false.
   * When calling finish, clients are only notified if this flag has been set.
   */
  protected static boolean runStarted = false;

  /**
   * Called when a model is first accessed.
   * 
   * @param modelname unique model name
   * @param filename file name where the model was found
   */
  public static void logModelStart( String modelname, String filename ) {
    // Only start-type events, logSetValue, logAddValue and logInstantiateStart set runStarted.
    // End, finalization, skip, include, call, load, error and warning events never do, so a run
    // that reports only those never reaches the clients' finish.
    runStarted = true;
    // Clients are notified in registration order. An exception from one client stops delivery to
    // the clients after it.
    for ( GenLoggerClient client : clients ) {
      client.logModelStart( modelname, filename );
    }
  }

  /**
   * Called when a template is first accessed.
   * 
   * @param templatename unique template name
   * @param ast root of the code template
   */
  public static void logTemplateStart( String templatename, ASTNode ast ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logTemplateStart( templatename, ast );
    }
  }

  /**
   * Called as soon as a language specific template has been chosen.
   * 
   * @param templatename unique template name
   * @param qualifiedfilename qualified file name, without extension
   * @param fileextension the file extension
   * @param ast root of the code template
   */
  public static void logFileCreation( String templatename, String qualifiedfilename, String fileextension, ASTNode ast ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logFileCreation( templatename, qualifiedfilename, fileextension, ast );
    }
  }

  /**
   * Called as soon as a language specific template has been processed.
   * 
   * @param templatename unique template name
   * @param qualifiedfilename qualified file name, without extension
   * @param fileextension the file extension
   * @param ast root of the code template
   */
  public static void logFileFinalization( String templatename, String qualifiedfilename, String fileextension, ASTNode ast ) {
    for ( GenLoggerClient client : clients ) {
      client.logFileFinalization( templatename, qualifiedfilename, fileextension, ast );
    }
  }

  /**
   * Called when the creation of a language specific file is skipped.
   * 
   * @param templatename unique template name
   * @param qualifiedname qualified file name, without extension
   * @param fileextension the file extension
   * @param ast root of the code template
   */
  public static void logFileSkip( String templatename, String qualifiedname, String fileextension, ASTNode ast ) {
    for ( GenLoggerClient client : clients ) {
      client.logFileSkip( templatename, qualifiedname, fileextension, ast );
    }
  }

  /**
   * Called after a template has been processed.
   * @param templatename unique template name
   * @param ast root of the code template
   */
  public static void logTemplateEnd( String templatename, ASTNode ast ) {
    for ( GenLoggerClient client : clients ) {
      client.logTemplateEnd( templatename, ast );
    }
  }

  /**
   * Called after a model has been fully loaded.
   * @param modelname unique model name
   * @param filename file name where the model was found
   */
  public static void logModelEnd( String modelname, String filename ) {
    for ( GenLoggerClient client : clients ) {
      client.logModelEnd( modelname, filename );
    }
  }
  
  /**
   * Notifies clients that a model was loaded by qualified name. Does not mark the run as started.
   */
  public static void logModelLoad( String qualifiedName ) {
    for ( GenLoggerClient client : clients ) {
      client.logModelLoad( qualifiedName );
    }
  }

  /**
   * Called before executing a refactoring.
   * @param qualifiedfilename qualified file name, without extension
   * @param fileextension the file extension
   * @param templatename unique template name
   * @param ast root of the code template
   */
  public static void logRefactoringStart( String qualifiedfilename, String fileextension, String templatename, ASTNode ast ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logRefactoringStart( qualifiedfilename, fileextension, templatename, ast );
    }
  }

  /**
   * Called after executing a refactoring.
   * @param qualifiedfilename qualified file name, without extension
   * @param fileextension the file extension
   * @param templatename unique template name
   * @param ast root of the code template
   */
  public static void logRefactoringEnd( String qualifiedfilename, String fileextension, String templatename, ASTNode ast ) {
    for ( GenLoggerClient client : clients ) {
      client.logRefactoringEnd( qualifiedfilename, fileextension, templatename, ast );
    }
  }

  /**
   * Called before executing a calculator.
   * @param calculatorName name of the calculator
   * @param ast subtree of the code template
   */
  public static void logCalculatorStart( String calculatorName, ASTNode ast ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logCalculatorStart( calculatorName, ast );
    }
  }

  /**
   * Called after executing a calculator.
   * @param calculatorName name of the calculator
   * @param ast subtree of the code template
   * @param result result of the execution
   */
  public static void logCalculatorEnd( String calculatorName, ASTNode ast, boolean result ) {
    for ( GenLoggerClient client : clients ) {
      client.logCalculatorEnd( calculatorName, ast, result );
    }
  }

  /**
   * Called after a value has been set.
   * @param name
   * @param value
   */
  public static void logSetValue( String name, Object value ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logSetValue( name, value );
    }
  }

  /**
   * Called after a value was added to a list.
   * @param name
   * @param value
   * @param size the new size of the list
   */
  public static void logAddValue( String name, Object value, int size ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logAddValue( name, value, size );
    }
  }

  /**
   * Called before a new behavior is instantiated.
   * @param className full qualified name of the behavior
   * @param params parameters
   */
  public static void logInstantiateStart( String className, List<Object> params ) {
    runStarted = true;
    for ( GenLoggerClient client : clients ) {
      client.logInstantiateStart( className, params );
    }
  }

  /**
   * Called after a new behavior is instantiated.
   * @param className full qualified name of the behavior
   * @param result instance 
   */
  public static void logInstantiateEnd( String className, Object result ) {
    for ( GenLoggerClient client : clients ) {
      client.logInstantiateEnd( className, result );
    }
  }

  /**
   * Called when a template is included.
   * @param templateName
   * @param ast
   */
  public static void logTemplateInclude( String templateName, ASTNode ast ) {
    for ( GenLoggerClient client : clients ) {
      client.logTemplateInclude( templateName, ast );
    }
  }

  /**
   * Called when a template is called.
   * @param templateName
   * @param ast
   */
  public static void logTemplateCall( String templateName, ASTNode ast ) {
    for ( GenLoggerClient client : clients ) {
      client.logTemplateCall( templateName, ast );
    }
  }

  /**
   * Called each time the variables of the current TemplateOperator are modified.
   * @param op the current TemplateOperator 
   */
  public static void updateTemplateOperator( TemplateOperator op ) {
    // Clients are told before currentOp is stored. currentOp holds the last operator passed here,
    // and register hands it to clients that register later.
    for ( GenLoggerClient client : clients ) {
      client.setTemplateOperator( op );
    }
    currentOp = op;
  }

  /**
   * Forwards the message to every client. Does not mark the run as started.
   */
  public static void logError( String message ) {
    for ( GenLoggerClient client : clients ) {
      client.logError( message );
    }
  }

  public static void logWarning( String message ) {
    for ( GenLoggerClient client : clients ) {
      client.logWarning( message );
    }
  }

  /**
   * Finishes the logging.
   */
  public static void finish() {
    // Client finish is skipped until at least one run-starting event was logged. Nothing in this
    // class resets runStarted, so every later call reaches the clients.
    if ( !runStarted ) {
      return;
    }

    for ( GenLoggerClient client : clients ) {
      client.finish();
    }
  }

  /**
   * Registers a client to the logger.
   * @param client
   */
  public static void register( GenLoggerClient client ) {
    // The list accepts the same client twice, and that client then gets every event twice. Before
    // any updateTemplateOperator call, currentOp is null and the new client receives null.
    clients.add( client );

    // ensures that the client is in a consistent state
    client.setTemplateOperator( currentOp );
  }
}
