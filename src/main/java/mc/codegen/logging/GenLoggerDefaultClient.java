/*
 * Gives an empty implementation of every GenLoggerClient callback, so a subclass such as
 * DotGraphLogger overrides only the events it handles. Its one piece of state is the
 * TemplateOperator last passed to setTemplateOperator, which GenLogger supplies at registration
 * and again on each updateTemplateOperator call; getTemplateOperator hands that same reference
 * back.
 */
package mc.codegen.logging;

import java.util.List;

import mc.ast.ASTNode;
import mc.codegen.TemplateOperator;

/**
 * Empty default implementation of <code>GenLoggerClient</code>.
 * Stores the current TemplateOperator on modifications.
 * @extensible
 */
public class GenLoggerDefaultClient implements GenLoggerClient {

  /**
   * Null until set; GenLogger.register passes its currentOp, which is still null if no
   * updateTemplateOperator call came before registration.
   */
  protected TemplateOperator op;

  public TemplateOperator getTemplateOperator() {
    return op;
  }

  public void setTemplateOperator( TemplateOperator op ) {
    // Stores the reference itself, so later changes to that operator's variables are visible here
    // without another call.
    this.op = op;
  }

  public void logTemplateStart( String templatename, ASTNode ast ) {}

  public void logFileCreation( String templatename, String qualifiedfilename, String fileextension, ASTNode ast ) {}

  public void logFileFinalization( String templatename, String qualifiedfilename, String fileextension, ASTNode ast ) {}

  public void logFileSkip( String templatename, String qualifiedname, String fileextension, ASTNode ast ) {}

  public void logTemplateEnd( String templatename, ASTNode ast ) {}

  public void logModelStart( String modelname, String filename ) {}

  public void logModelEnd( String modelname, String filename ) {}
  
  public void logModelLoad( String qualifiedName ) {}

  public void logRefactoringStart( String qualifiedfilename, String fileextension, String templatename, ASTNode ast ) {}

  public void logRefactoringEnd( String qualifiedfilename, String fileextension, String templatename, ASTNode ast ) {}

  public void logCalculatorStart( String calculatorName, ASTNode ast ) {}

  public void logCalculatorEnd( String calculatorName, ASTNode ast, boolean result ) {}

  public void logSetValue( String name, Object value ) {}

  public void logAddValue( String name, Object value, int size ) {}

  public void logInstantiateStart( String className, List<Object> params ) {}

  public void logInstantiateEnd( String className, Object result ) {}

  public void logError( String message ) {}

  public void logWarning( String message ) {}

  /**
   * Does nothing; a subclass that writes output on finish must override it, as DotGraphLogger
   * does.
   */
  public void finish() {}

  public void logTemplateInclude( String templateName, ASTNode ast ) {}

  public void logTemplateCall( String templateName, ASTNode ast ) {}
}
