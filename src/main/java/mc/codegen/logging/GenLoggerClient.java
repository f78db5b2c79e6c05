/*
 * Defines the callbacks that GenLogger forwards to each registered client, one per event it
 * broadcasts, plus a getter and setter for the current TemplateOperator. GenLogger loops over its
 * clients in registration order and passes every argument through unchanged, so a client such as
 * DotGraphLogger can track nesting by pairing start and end callbacks.
 */
package mc.codegen.logging;

import java.util.List;

import mc.ast.ASTNode;
import mc.codegen.TemplateOperator;

public interface GenLoggerClient {

  /**
   * Sets the current TemplateOperator.
   * This method is called once during registration to ensure, even late-registered clients are updated properly.
   * May also be called to change the current TemplateOperator. 
   * @param op
   */
  public void setTemplateOperator( TemplateOperator op );

  /**
   * Returns whatever the implementation kept from setTemplateOperator, which may be null if
   * registration happened before any updateTemplateOperator call.
   */
  public TemplateOperator getTemplateOperator();

  /**
   * GenLogger marks the run as started before logFileCreation, but not before logFileFinalization
   * or logFileSkip.
   */
  public void logFileCreation( String templatename, String qualifiedfilename, String fileextension, ASTNode ast );

  public void logFileFinalization( String templatename, String qualifiedfilename, String fileextension, ASTNode ast );

  public void logFileSkip( String templatename, String qualifiedfilename, String fileextension, ASTNode ast );

  public void logTemplateStart( String templatename, ASTNode ast );

  public void logTemplateEnd( String templatename, ASTNode ast );

  public void logModelStart( String modelname, String filename );

  public void logModelEnd( String modelname, String filename );

  public void logModelLoad( String qualifiedName );

  public void logRefactoringStart( String qualifiedfilename, String fileextension, String templatename, ASTNode ast );

  public void logRefactoringEnd( String qualifiedfilename, String fileextension, String templatename, ASTNode ast );

  public void logCalculatorStart( String calculatorName, ASTNode ast );

  public void logCalculatorEnd( String calculatorName, ASTNode ast, boolean result );

  public void logSetValue( String name, Object value );

  public void logAddValue( String name, Object value, int size );

  public void logInstantiateStart( String className, List<Object> params );

  public void logInstantiateEnd( String className, Object result );

  public void logError( String message );

  public void logWarning( String message );

  /**
   * GenLogger calls this only if a start, file creation, set, add or instantiate event was logged
   * first; errors, warnings and end events alone never trigger it.
   */
  public void finish();

  public void logTemplateInclude( String templateName, ASTNode ast );

  public void logTemplateCall( String templateName, ASTNode ast );

}
