package mc.codegen;

import com.google.common.collect.Maps;

import freemarker.ext.beans.BeansWrapper;
import freemarker.template.SimpleHash;
import freemarker.template.Template;
import freemarker.template.TemplateCollectionModel;
import freemarker.template.TemplateModelException;

import interfaces2.helper.SymbolTableInterface;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mc.DSLRoot;
import mc.IErrorDelegator;
import mc.IRootErrorDelegator;
import mc.MCG;
import mc.ProblemReport;
import mc.StandardErrorDelegator;
import mc.ast.ASTNode;
import mc.codegen.incremental.IncrementationAnalyzer;
import mc.codegen.logging.GenLogger;
import mc.dsltool.AmbigousException;
import mc.dsltool.CircluarDependencyException;
import mc.features.GenerationFeatures;
import mc.features.IGenerationFeatures;
import mc.helper.GeneratedFile;
import mc.helper.NameHelper;
import mc.refactoring.Refactorizer;
import mc.refactoring.RefactorizerParseException;
import mc.template.FreeMarkerTemplateEngine;
import mc.template.SimpleHashFactory;

/**
 * The API for the "op" object provided for the Freemarker Templates
 */
public class TemplateOperator {
  
  /** the DSLRoot */
  protected DSLRoot<?> root;
  
  /** the SimpleHash which represents the execution context */
  protected SimpleHash data;
  
  /** Set of names of variables that have been set as constants due to {@link #setConstant(String, Object)} */
  protected Set<String> constantSet;
  
  /** The Refactorizers that are used to refactor the generated files */
  protected Refactorizer refactorizer;
  
  /** The TemplateOperator of the caller */
  protected TemplateOperator parent;
  
  /** name of the executed template */
  protected String templatename;
  
  /** The package of the current running TemplateOperator. Initialize with the package of the {@link #templatename} */
  protected String currPackage;
  
  /** is tracing enabled? a tracing generates a line comment in files. */
  protected boolean tracing;
  
  /** What comment-start should be generated while creating a tracing */
  protected String commentstart;
  
  /** What comment-end should be generated while creating a tracing */
  protected String commentend;
  
  /** The default file extension which should be used if none is specified while calling {@link #callTemplate(String, String, ASTNode)} */
  protected String defaultfileextension;
  
  /** Collect all error while running the generator */
  protected IErrorDelegator errorDelegator;
  
  /** The classLoader to use for loading templates and loading the class for the generic */
  protected ClassLoader classLoader;
  
  /** The symbol table interface created for the root */
  protected SymbolTableInterface symbolTable;
  
  /**
   * <p>
   * Defines if we are handling a template for an include or a call. This
   * information is used for the logging.
   * </p>
   * <p>
   * The initialization with 'false' should fit in most cases. So at first
   * we are handling an call anyway.
   * </p>
   */
  private boolean isIncludeRunning = false;
  
  /** An array of directories which are used as a external template path */
  protected File[] externalTemplatePath;
  
  /**
   * The features to control some optionally generation features as for example
   * an external template path for loading templates.
   */
  protected IGenerationFeatures generationFeatures = new GenerationFeatures.Builder().build();
  
  /**
   * constructor for subclasses with a fresh SimpleHash
   */
  protected TemplateOperator(DSLRoot<?> root){
    // Uses a new hash from the shared SimpleHashFactory, so the operator starts with no variables.
    this(root, SimpleHashFactory.getInstance().createSimpleHash());
  }
  
  /**
   * constructor for subclasses with SimpleHash specified
   */
  protected TemplateOperator(DSLRoot<?> root, SimpleHash data){
    this(root, data, new HashSet<String>(), new Refactorizer(), "", "java", null, true, "/*", "*/", null);
  }
  
  /**
   * Normal constructor
   */
  protected TemplateOperator(DSLRoot<?> root, SimpleHash data, Set<String> constantSet, Refactorizer refactorizer, String templatename, 
                             String defaultfileextension, TemplateOperator parent, boolean tracing, String commentstart, String commentend,
                             ClassLoader loader){
    this.root = root;
    this.data = data;
    this.constantSet = constantSet;
    this.refactorizer = refactorizer;
    this.templatename = templatename;
    // currPackage is fixed here from the name given at construction. setTemplatename does not
    // change it.
    this.currPackage = NameHelper.getQualifier(templatename);
    this.parent = parent;
    this.tracing = tracing;
    this.commentstart = commentstart;
    this.commentend = commentend;
    this.symbolTable = new SymbolTableInterface(root);
    // Strips one leading dot. Must not be null, because startsWith would throw.
    setDefaultFileextension(defaultfileextension);
    // This is an overridable call made from the constructor. An override of
    // getTemplateCalculatorFactory() therefore runs before subclass fields are initialized.
    setClassLoader(loader);
    // Without a root, problems go to a fresh StandardErrorDelegator. File generation and loadModel
    // still dereference root.
    if(root != null){
      this.errorDelegator = root.getErrorDelegator();  
    }
    else{
      // TODO: fallen hier auch noch andere Tests rein?
      this.errorDelegator = new StandardErrorDelegator();
    }
    
    // A child shares its parent's features object instead of the default built in the field
    // initializer. A later setFeatures on the parent replaces only the parent's reference.
    if( (parent != null) )
    {
      this.generationFeatures = parent.getFeatures();
    }
    
    // Runs last, so the logger sees a fully initialized operator.
    GenLogger.updateTemplateOperator(this);
  }
  
  public Refactorizer getRefactorizer() {
		return refactorizer;
	}

	public void setRefactorizer(Refactorizer refactorizer) {
		this.refactorizer = refactorizer;
	}

	/**
	 * @param prettyPrint Pretty print in files if it's necessary or not.
	 */
	public void setPrettyPrint(boolean prettyPrint) {
		// Does nothing when no refactorizer is set.
		if(refactorizer != null) {
			refactorizer.setPrettyPrint(prettyPrint);
		}
	}
  
  /**
   * @return The current ErrorDelegator
   */
  public IErrorDelegator getErrorDelegator() {
    return errorDelegator;
  }

  /**
   * Set the error delegator
   * @param errorDelegator
   */
  public void setErrorDelegator(IRootErrorDelegator errorDelegator) {
    this.errorDelegator = errorDelegator;
  }

  /**
   * Return the current classLoader
   */
  public ClassLoader getClassLoader() {
    return classLoader;
  }

  /**
   * Defines classloader for the TemplateOperation
   * @param classLoader
   */
  public void setClassLoader(ClassLoader classLoader) {
    this.classLoader = classLoader;
    // Also forwards the loader to the calculator factory, so calculators load through the same
    // loader as templates.
    getTemplateCalculatorFactory().setClassLoader(classLoader);
  }
  
  /**
   * @param files the externalTemplatePaths to set
   */
  public void setExternalTemplatePath(File[] files) {
    this.externalTemplatePath = files;
  }

  public void setFeatures(IGenerationFeatures features) {
    this.generationFeatures = features;
  }

  public IGenerationFeatures getFeatures() {
    return this.generationFeatures;
  }

  /**
   * Returns the TemplateCalculatorFactory to be used. Can be overriden for testing purpose.
   * 
   * @return
   */
  protected TemplateCalculatorFactory getTemplateCalculatorFactory() {
    return TemplateCalculatorFactory.get();
  }

  /**
   * @return Return the name of the executed template
   */
  public String getTemplatename() {
    return templatename;
  }

  /**
   * Set the templatename
   * @param templatename
   */
  protected void setTemplatename(String templatename) {
    this.templatename = templatename;
  }

  /**
   * @return parent
   */
  public TemplateOperator getParent() {
    return parent;
  }

  /**
   * Enables/Disables the generation of generator tracing comments
   * @param b 
   */
  public void setTracing(boolean b) {
    tracing = b;
  }

  /**
   * Enables/Disables the generation of tracing comments
   * @param b 
   * @param commentstart 
   * @param commentend 
   */
  public void setTracing(boolean b, String commentstart, String commentend) {
    tracing = b;
    this.commentstart = commentstart;
    this.commentend = commentend;
  }

  /**
   * @return the default file extension (no dot)
   */
  public String getDefaultFileextension() {
    return defaultfileextension;
  }

  /**
   * Adjusts the default file extension to the given
   * the leading "." will be ommitted if given.
   * @param fileextension
   */
  public void setDefaultFileextension(String fileextension) {
    // Only one dot is removed: ".java" becomes "java", while "..x" becomes ".x".
    if(fileextension.startsWith("."))
      this.defaultfileextension = fileextension.substring(1);
    else
      this.defaultfileextension = fileextension;
  }

  /**
   * Call the calculator with given name
   * The Calculator will be called with the "ast"-variabe as parameter
   * @param calculatorName
   */
  public boolean callCalculator(String calculatorName){
    // Reports 0xA0120 and returns false when "ast" is unset or is not an ASTNode.
    Object ast = getValue("ast");
    if(ast instanceof ASTNode){
      return callCalculator(calculatorName, (ASTNode)ast);
    }else{
      announceError("0xA0120 Template-execution: Calculator \""+calculatorName+"\" called on incompatible AST-node in template "+templatename);
      return false;
    }
  }
  
  /**  
   * Call the calculator with given name on the given
   * AST node
   * @param calculatorNameUQN : name of a calculator (unqualified or qualified)
   * @param ast 
   */
  public boolean callCalculator(String calculatorNameUQN, ASTNode ast)
  {
    // A name without a dot is prefixed with currPackage, e.g. "Calc" in package "a.b" becomes
    // "a.b.Calc".
    String calculatorName = completeQualifiedName(calculatorNameUQN);
    
    // A null calculator means the name is unknown. That is reported as 0xA0121 and yields false.
    TemplateCalculator<?> calculator = getTemplateCalculatorFactory().createCalculator(calculatorName);
    boolean result = false;
    
    if( calculator !=  null )
    {
      GenLogger.logCalculatorStart(calculatorName, ast);
      result = calculator.callCalc(ast, this);
      GenLogger.logCalculatorEnd(calculatorName, ast, result);
    }
    else
    {
      announceError("0xA0121 Undefined TemplateCalculator in " + templatename);
    }
   
    return result;
  }
  
  /**
   * Call the calculator with given name
   * The Calculator will be called with the "ast"-variabe as parameter
   * @param calculatorName
   */
  public void applyCalculator(String calculatorName){
	  // The calculator's boolean result is discarded.
	  callCalculator(calculatorName);
  }
  
  /**
   * Call the calculator with given name on the given
   * AST node
   * @param calculatorName : name of a calculator (unqualified or qualified)
   * @param ast 
   */
  public void applyCalculator(String calculatorName, ASTNode ast){
	  callCalculator(calculatorName, ast);
  }
  
  /**
   * Creates an object of the given class using the default
   * constructor
   * @param className
   * @return the created object
   */
  public Object instantiate(String className){
    // Logs an empty argument list, so the log format matches the parameterized overload.
    GenLogger.logInstantiateStart(className, new ArrayList<Object>());
    Object result = TemplateObjectFactory.<Object>createObject(completeQualifiedName(className));
    GenLogger.logInstantiateEnd(className,result);
    return result;
  }
  
  
  /**
   * Creates an object of the given class with matching constructor
   * @param className
   * @param params
   * @return the created object
   */
  public Object instantiate(String className, List<Object> params){
    GenLogger.logInstantiateStart(className, params);
    Object result = TemplateObjectFactory.<Object>createObject(completeQualifiedName(className), params);
    GenLogger.logInstantiateEnd(className,result);
    return result;
  }

  /**
   * @return the collection of the names of the variables defined
   */
  public TemplateCollectionModel getValueNames(){
    // Lists only this operator's hash. Each sub-template works on its own copy, so caller and
    // callee can differ.
    return data.keys();
  }

  /**
   * Returns true if the name is the name of a defined variable
   * @param name
   * @return true if the given argument is the name of a defined variable
   */
  public boolean hasValue(String name){
    boolean hasValue = false;
    // A TemplateModelException counts as "not defined", as does a name bound to null.
    try {
      hasValue = data.get(name) != null;
    } catch (TemplateModelException e) {
    }
    return hasValue;
  }
  
  /**
   * Set the variable given by the name 
   * to the given value (Also defines new variables)
   * @param name
   * @param value
   */
  public void setValue(String name, Object value){
    GenLogger.logSetValue(name, value);
    data.put(name, value);
  }
  
  /**
   * Define a new variable with given value and announce a warning
   * if the variable has been defined before
   * @param name
   * @param value
   */
  public void defineValue(String name, Object value){
    try {
      // When the lookup throws, no warning is issued but the value is still set below.
      if(data.get(name) != null)
        announceWarning("0xA0122 Template " + templatename + " : Value '"+name+"' has already been set.\n Old value: "+data.get(name)+"\n New value: "+value);
    } catch (TemplateModelException e) {
    	// put will set the value in this case
    	// TODO: but warning will not be thrown since we're ending up here?
    	// what is the semantic of this?
    }
    
    setValue(name, value);
  }

/**
   * Sets a constant variable which cannot be overridden
   * @param name
   * @param value
   */
  public void setConstant(String name, Object value)
  {
	// The constant check comes first, so redefining a constant reports 0xA0124 rather than
	// 0xA0125. setValue and addValue do not consult constantSet.
	if(constantSet.contains(name))
	{
		announceError("0xA0124 Cannot override existing constant \""+name+"\" in Template \""+templatename+"\"");
	}
	else if(hasValue(name))
	{
		announceError("0xA0125 Cannot create constant for existing variable \""+name+"\" in Template \""+templatename+"\"");
	}
	else
	{
    	constantSet.add(name);
    	setValue(name, value);
	}
  }
  
  /**
   * Return the value assigned to the given name
   * @param name
   * @return the stored value
   */
  public Object getValue(String name){
    try{
      // Turns the FreeMarker model back into the plain Java object. On lookup failure it reports
      // 0xA0123 and returns null.
      return BeansWrapper.getDefaultInstance().unwrap(data.get(name));
    }
    catch (TemplateModelException e)
    {
      announceError("0xA0123 Template " + templatename + " : Could not find value for \"" + name + "\"");
    }
 
    return null;
  }
  
  /**
   * if a value for name is present: 
   *  - append value to the (sub-)collection-model and assign the new value
   * otherwise:
   *  - assign the value
   * @param name
   * @param value
   */
  // TODO: Change that value can not be an Object only
  public void addValue(String name, Object value){
    Object currentValue = null;
    
    try {
      currentValue = BeansWrapper.getDefaultInstance().unwrap(data.get(name));
    } catch (TemplateModelException e1) {
      // Do nothing
    }

    // Always builds a new list, so a collection stored earlier is not modified. Example: current
    // [x] and value [y, z] store [x, y, z] and log 3; current x and value y store [x, y] and log
    // 2.
    if(currentValue != null){      
      Collection<Object> newValue = new ArrayList<Object>();
      
      if(currentValue instanceof Collection){
        newValue.addAll((Collection<?>)currentValue);
      }else{
        newValue.add(currentValue);
      }
      
      if(value instanceof Collection){
        newValue.addAll((Collection<?>)value);
        GenLogger.logAddValue(name, value, newValue.size());
      }else{
        newValue.add(value);
        GenLogger.logAddValue(name, value, newValue.size());
      }
      
      setValue(name, newValue);
    }else{
      // With no current value the argument is stored as given, collection or not.
      setValue(name, value);
    }
  }
    
  /**
   * Check if the variable is defined
   * If it is not defined, announce an error
   * @param name
   */
  public void requiredVars(String name){
    // A null value counts as missing. Each missing name adds an error, and execution continues.
    Object value = getValue(name); 
    if(value == null){
      announceError("0xA0126 Template \"" + templatename + "\" is missing required value \"" + name+ "\"");
    }
  }

  /**
   * Check if all the variables in the list are defined
   * If any not defined variable has been found, announce an error
   * @param names
   */
  public void requiredVars(List<String> names){
    for(String name : names)
      requiredVars(name);
  }

  /**
   * Set a variable to an empty string if it's undefined
   * @param name
   */
  public void setOptionalVars(String name){
    Object value = getValue(name); 
    if(value == null){
      // Writes to the hash directly, bypassing setValue, so no set-value log entry is made.
      data.put(name, "");
    }
  }

  /**
   * Set the optional variables to an empty string if they're undefined
   * @param names
   */
  public void setOptionalVars(List<String> names){
    for(String name : names)
      setOptionalVars(name);
  }
  

  
  /**
   * Calls several templates and appends all the contents as a string
   * Notice that it does something different then callTemplate
   * @param template name or qualified template name
   * @param list of asts on which the template will be called
   */
  public String includeTemplates(List<String> templatenames, List<ASTNode> astlist){
	  // The flag only decides whether logTemplateCallOrInclude logs an include or a call. Nested
	  // templates run on child operators whose flag starts false.
	  setIncludeRunning(true);
      StringBuilder result = callTemplates(templatenames, astlist);
	  setIncludeRunning(false);
     return result.toString();
  }
  
  /**
   * Call a list of templates only for a single ast
   * Notice that it does something different then callTemplate
   * @param template name or qualified template name
   * @param single ast on which the template should run
   */
  public String includeTemplates(List<String> templatenames, ASTNode ast){
	  setIncludeRunning(true);
	  StringBuilder result = callTemplates(templatenames, ast);
	  setIncludeRunning(false);
	  return result.toString();
  }
  
  /**
   * Call a template for several ast nodes and return the string.
   * Notice that it does something different then {@link #callTemplate(String, String, ASTNode)}
   * @param templatename template name or qualified template name
   * @param astlist list of ast nodes on which template should run   
   * @return
   */
  public String includeTemplates(String templatename, List<ASTNode> astlist){
	  setIncludeRunning(true);
      StringBuilder result = callTemplates(templatename, astlist);
	  setIncludeRunning(false);
	  return result.toString();
  }
  
  /**
   * Call a template and return string.
   * Notice that it does something different then {@link #callTemplates(String, String, ASTNode)}
   * @param templatename
   * @param ast
   */
  public String includeTemplates(String templatename, ASTNode ast){
	  setIncludeRunning(true);
	  StringBuilder result = callTemplate(templatename, ast);
	  setIncludeRunning(false);
	  return result.toString();
  }
  
  /**
   * Provides the possibility to call a freemarker template with additional parameters.
   * 
   * Notice that it does something different then {@link #callTemplates(String, String, ASTNode)}
   * 
   * @param templateName
   * @param ast
   * @param additionalData
   * @return
   */
  public String includeTemplates(String templateName, ASTNode ast, Map<String, Object> additionalData){
    setIncludeRunning(true);
    StringBuilder result = callTemplateWithParam(templateName, ast, additionalData);
    setIncludeRunning(false);
    return result.toString();
}
  
  /**
   * Call a template on the given ast and save result to
   * file with the default extension
   * @param templatename - the name of the template to run
   * @param qualifiedfilename - the name and package of the resulting file
   * @param ast - the ast on which to run the template
   * @deprecated use {@link #callTemplate(String, String, ASTNode)}
   */
  @Deprecated
  public void callTemplates(String templatename, String qualifiedfilename, ASTNode ast){
    callTemplate(templatename, qualifiedfilename, ast);
  }  
  
  /**
   * Indicates if currently a template is running as an include.
   */
  protected boolean isIncludeRunning() {
	  return isIncludeRunning;
	}

	protected void setIncludeRunning(boolean isIncludeRunning) {
	  this.isIncludeRunning = isIncludeRunning;
	}

  /**
   * Call a template on the given ast and save result to
   * file with the default extension
   * @param templatename
   * @param qualifiedfilename
   * @param ast
   */
  public void callTemplate(String templatename, String qualifiedfilename, ASTNode ast){
    // Uses the extension set on this operator; "java" unless changed.
    callTemplate(templatename, qualifiedfilename, defaultfileextension, ast);
  }
  
    
  /**
   * Call a template on the given ast and save result to
   * file with the given extension
   * @param templatename
   * @param qualifiedfilename
   * @param fileextension
   * @param ast
   * @deprecated use {@link #callTemplate(String, String, String, ASTNode)}
   */
  @Deprecated
  public void callTemplates(String templatename, String qualifiedfilename, String fileextension, ASTNode ast){
    callTemplate(templatename, qualifiedfilename, fileextension, ast);
  }
  
  /**
   * Call a template on the given ast and save result to
   * file with the given extension
   * @param name
   * @param qualifiedfilename
   * @param extension
   * @param ast
   */
  public void callTemplate(String name, String qualifiedfilename, String extension, ASTNode ast){
    // A null extension is treated as "", which makes the file name end in a bare dot, e.g. "Foo.".
    String fileextension = extension == null ? "" : extension;
    if(fileextension.startsWith("."))
      fileextension = fileextension.substring(1);
    
    String templatename = completeQualifiedName(name);
    
    /*
     * logging-informations related to handle template-changes  
     */
    IncrementationAnalyzer.logFileCreationTry(templatename, qualifiedfilename, fileextension, ast);
    
    // A skipped file runs no template and writes nothing. The finalization log at the end is not
    // reached.
    if(IncrementationAnalyzer.skipTemplateGeneration()) {
    	GenLogger.logFileSkip(templatename, qualifiedfilename, fileextension, ast);
    	return;
    }
    
    GenLogger.logFileCreation(templatename, qualifiedfilename, fileextension, ast);
    StringBuilder content = callTemplate(templatename, ast);
    
    // Empty template output writes no file, but finalization is still logged.
    if(content.length() != 0){
      MCG.getLogger().info("generated " + fileextension + "-file "+qualifiedfilename);
      
      /*
       * Invoke a refactoring pipeline if refactorizers are present
       */
      try{
        String modelKind = "";
        // The model kind is the extension of the root model's file name, or "" when the node has
        // no root.
        if (ast.get_root() != null) {
        	modelKind = NameHelper.fileExtension(ast.get_root().getFilename());
        }
        if( refactorizer != null && refactorizer.hasClients() )
        {
          GenLogger.logRefactoringStart(qualifiedfilename, fileextension, templatename, ast);
          content = refactorizer.refactor(modelKind, qualifiedfilename, fileextension, content);
          MCG.getLogger().info("refactored " + fileextension + "-file "+qualifiedfilename);
          GenLogger.logRefactoringEnd(qualifiedfilename, fileextension, templatename, ast);
        }
      }
      catch(RefactorizerParseException e){
        // Print stack trace
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        announceWarning("Template " + templatename + " produced invalid content for fileextension " + fileextension + ":\n" + writer.toString());
      }

      // The header is added after refactoring, so refactorizers never see it. It sits above any
      // per-template header inserted by callTemplateWithParam.
      if(tracing){
        content.insert(0, commentstart + " generated from model " + root.getName() + commentend + "\n");
      }
      
      // The file name is the simple name plus "." plus the extension, e.g. "Foo" and "java" give
      // "Foo.java".
      GeneratedFile f = new GeneratedFile(NameHelper.getPackagePath(qualifiedfilename), 
                                          NameHelper.getSimplenameFromComplexname(qualifiedfilename) + "." + fileextension, content, GeneratedFile.WriteTime.IMMEDIATELY);
      f.setOutputDir(root.getOutputDir());
      root.addFile(f);
      MCG.getLogger().info(f.getQualifiedFileName() + " written successfully!\n");
    }
    
    /*
     * notifies IncrementationAnalyzer about generated/refactored template-file
     */
    GenLogger.logFileFinalization(templatename, qualifiedfilename, fileextension, ast);
  }
  
  /**
   * Call the list of template on every node in the list. Returns the results appended one by one.
   * Each template is called on all nodes before the next template is called.
   * @param templatenames
   * @param astlist
   * @return
   */
  public StringBuilder callTemplates(List<String> templatenames, List<ASTNode> astlist){
    // Template-major order: templates [T1, T2] on nodes [a, b] yield T1(a) T1(b) T2(a) T2(b).
    StringBuilder ret = new StringBuilder();
    for(String templatename : templatenames){
      ret.append(callTemplates(templatename, astlist));
    }
    return ret;
  }
  
  /**
   * Call the list of templates on a node and returns the result as string.
   * @param templatenames
   * @param ast
   */
  public StringBuilder callTemplates(List<String> templatenames, ASTNode ast){
    StringBuilder ret = new StringBuilder();
    for(String templatename : templatenames){
      ret.append(callTemplate(templatename, ast));
    }
    return ret;
  }
  
  /**
   * Call the template on each ast node in the list
   * @param templatename
   * @param astlist
   * @return the template results appended together as String
   */
  public StringBuilder callTemplates(String templatename, List<ASTNode> astlist){
    StringBuilder ret = new StringBuilder();
    for(ASTNode ast : astlist){
      ret.append(callTemplate(templatename, ast));
    }
    return ret;
  }
  
  /**
   * Call a template on the given ast node
   * @param templateName
   * @param ast
   * @return The String generated from the template execution 
   * (empty string if no template found)
   */
  public StringBuilder callTemplate(String templateName, ASTNode ast) {
	  // An empty map, so the called template sees only copied variables, "ast" and "op".
	  Map<String, Object> param = Maps.newHashMap();
		return callTemplateWithParam(templateName, ast, param);
	}

  /**
   * <p>
   * Logs the start of the call, do some initialization and run the given
   * template.
   * </p>
   * <p>
   * If the template is not existent it will announce an error and return an
   * empty string.
   * </p>
   * 
   * @param name
   *          Could be unqualified or qualified templatename
   * @param ast
   *          The ast which should be used as 'ast'
   * @param additionalData
   *          Additional data e.g., options.
   */
  public StringBuilder callTemplateWithParam(String name, ASTNode ast, Map<String, Object> additionalData) {
    // Runs the template on a child operator with copied variables. Errors are reported and an
    // empty builder is returned.
    String templatename = completeQualifiedName(name);
    logTemplateCallOrInclude(templatename, ast);
    
    GenLogger.logTemplateStart(templatename, ast);
    
    StringBuilder ret = new StringBuilder();
    try {
      
      // The first AST's loader is kept in this operator and handed to every child created
      // afterwards.
      if(classLoader == null){
        classLoader = ast.getClass().getClassLoader();
      }

      Template t = FreeMarkerTemplateEngine.loadTemplate(templatename, classLoader, 4, externalTemplatePath);

      if(t != null){
        // Copy the data
        SimpleHash d =  SimpleHashFactory.getInstance().createSimpleHash(data.toMap());
        // "ast" and "op" are set before additionalData is merged, so entries in additionalData
        // with those keys replace them.
        d.put("ast", ast);
        // clone constant set and template operator to provide encapsulation
        Set<String> c = new HashSet<String>(constantSet);
        
        // Goes through TemplateOperatorFactory so a replaced factory also supplies the child
        // operators. This operator becomes the child's parent.
        TemplateOperator to = createTemplateOperator(d, c, templatename);
        // The constructor has no parameter for this, so the external template path is copied
        // separately.
        to.setExternalTemplatePath(this.externalTemplatePath);
        d.put("op", to);
        
        d.putAll(additionalData);
        
        // The root is set on the node before execution.
        ast.set_root(root);
        
        FreeMarkerTemplateEngine.run(ret, d, t);
      }
      else{
        // A missing template is reported as 0xA0127 and produces an empty result.
        String usage =this.templatename != null ? " (used in " + this.templatename +")" : "";
        announceErrorWithExplanation("0xA0127 Missing template \"" + templatename + "\""+usage,
                                     "## You have tried to use a template that doesn't exist. It may be in another package? The name printed is the qualified version, but you may have used the unqualified name. ##");
      }
    } catch (TemplateModelException e) {
      StringWriter writer = new StringWriter();
      e.printStackTrace(new PrintWriter(writer));
      announceErrorWithExplanation("0xA0128 Error while executing template \"" + templatename + "\"\n"+ writer.toString(), 
                                   "## That shouldn't have happended. Either an internal error or the template was temporarily not accessible or something like that. Please send in the message together with the stack trace to us. ##");
    }

    // The header is only added for non-empty output.
    if((ret.length() != 0) && (this.tracing == true)){
      ret.insert(0, commentstart + " generated by template " + templatename + commentend + "\n");
    }
    
    GenLogger.logTemplateEnd(templatename, ast);
    // Called again so the logger is updated with this operator, which is current again.
    GenLogger.updateTemplateOperator(this);
    
    return ret;
  }
  
  /**
   * Creates the TemplateOperator used by a called sub-template
   */
  protected TemplateOperator createTemplateOperator(SimpleHash data, Set<String> constantSet, String templatename) {
  	// The child inherits this operator's root, refactorizer, extension, tracing markers and
  	// loader.
  	return  TemplateOperatorFactory.create(root, data, constantSet, refactorizer, templatename, defaultfileextension, this, tracing,
        commentstart, commentend, classLoader);
  }

  /**
   * Reports an error for a call with a null template name or ast
   * @param templateName - the name of the template to run
   * @param ast - the ast on which to run the template
   * @deprecated use {@link #callTemplate(Object, Object)}
   */
  @Deprecated
  public void callTemplates(Object templateName, Object ast) {
  	callTemplate(templateName, ast);
  }
  
  /**
   * Reports an error for a call with a null template name or ast
   * @param templateName - the name of the template to run
   * @param ast - the ast on which to run the template
   */
  public void callTemplate(Object templateName, Object ast) {
	  // This overload only records 0xA0830; no template runs.
	  announceErrorWithExplanation("0xA0830 Template name or ast was null on callTemplate in template " + this.templatename, 
			  "## You made an illegal call for callTemplate. As the error says at least one argument was null. That shouldn't happen. ##");	
  }

  /**
   * Does nothing if the optional node is absent.
   * @param templatename
   * @param node
   */
  public void callTemplateOnOptionalNode(String templatename, Object node) {
	  
	}

  /**
   * Does nothing if the optional node is absent.
   * @param templates
   * @param node
   */
  public void callTemplateOnOptionalNode(List<String> templates, Object node) {
	  
	}

	/**
   * Call the Template on an optional astNodes
   * @param templatename - the name of the template to run
   * @param node - the ast on which to run the template
   */
  public String callTemplateOnOptionalNode(String templatename, ASTNode node)
  {
	  // Same as callTemplate, but returns a String for direct use in templates.
	  return callTemplate(templatename, node).toString();
  }
  
  /**
   * Call the Templates on an optional astNodes
   * @param templatename
   * @param nodes
   * @return
   */
  public String callTemplateOnOptionalNode(String templatename, List<ASTNode> nodes)
  {
	  return callTemplates(templatename, nodes).toString();
  }
  
  /**
   * Call the Templates on an optional astNodes
   * @param templates
   * @param node
   * @return
   */
  public String callTemplateOnOptionalNode(List<String> templates, ASTNode node)
  {
	  return callTemplates(templates, node).toString();
  }
  
  /**
   * Call the Templates on optional astNodes
   * @param templates
   * @param nodes
   * @return
   */
  public String callTemplateOnOptionalNode(List<String> templates, List<ASTNode> nodes)
  {
	  return callTemplates(templates, nodes).toString();
  }
  
  /**
   * Reports an error for a call with a null template name or ast
   * @param templateName - the name of the template to run
   * @param ast - the ast on which to run the template
   */
  public void callTemplateOnOptionalNode(Object templateName, Object ast) {
	 callTemplate(templateName, ast);  
  }
  
  /**
   * Reports an error for an include with a null template name or ast
   * @param templateName - the name of the template to run
   * @param ast - the ast on which to run the template
   */
  public void includeTemplates(Object templateName, Object ast) {
	  // This overload only records 0xA0734; no template runs.
	  announceErrorWithExplanation("0xA0734 Template name or ast node was null on includeTemplate " + this.templatename, 
			  "## You made an illegal call of includeTemplate. As the error says at least one argument was null. That shouldn't happen. ##");
	  
  }
  
  /**
   * Does nothing if the optional node is absent.
   * @param templatename
   * @param node
   */
  public void includeTemplatesOnOptionalNode(String templatename, Object node) {
	  
	}

  /**
   * Does nothing if the optional node is absent.
   * @param templates
   * @param node
   */
  public void includeTemplatesOnOptionalNode(List<String> templates, Object node) {
	  
	}
  
  /**
   * Call the Template on an optional astNodes
   * @param templatename
   * @param node
   * @return
   */
  public String includeTemplatesOnOptionalNode(String templatename, ASTNode node)
  {
	  // Logged as an include because includeTemplates sets the flag.
	  return this.includeTemplates(templatename, node);
  }
  
  /**
   * Call the Templates on an optional astNodes
   * @param templatename
   * @param nodes
   * @return
   */
  public String includeTemplatesOnOptionalNode(String templatename, List<ASTNode> nodes)
  {
	  return includeTemplates(templatename, nodes);
  }
  
  /**
   * Call the Templates on an optional astNodes
   * @param templates
   * @param node
   * @return
   */
  public String includeTemplatesOnOptionalNode(List<String> templates, ASTNode node)
  {
	  return includeTemplates(templates, node);
  }
  
  /**
   * Call the Templates on optional astNodes
   * @param templates
   * @param nodes
   * @return
   */
  public String includeTemplatesOnOptionalNode(List<String> templates, List<ASTNode> nodes)
  {
	  return includeTemplates(templates, nodes);
  }
  
  /**
   * Reports an error for an include with a null template name or ast
   * @param templateName - the name of the template to run
   * @param ast - the ast on which to run the template
   */
  public void includeTemplatesOnOptionalNode(Object templateName, Object ast) {
	  includeTemplates(templateName, ast);
  }
  
  /**
   * Loads the model with given qualified name
   * @param qualifiedName
   * @return - the loaded model-ast
   */
  public Object loadModel(String qualifiedName){
    try {
      // Requires a root. Loader exceptions other than the two caught below propagate to the
      // caller.
      Object ast = root.getModelInfrastructureProvider()
                       .getModelloader()
                       .load(qualifiedName)
                       .getAst();

      GenLogger.logModelLoad(qualifiedName);
      return ast;                       
    } catch (CircluarDependencyException e) {
      announceErrorWithExplanation("0xA4242 Template " + templatename + " : Could not load model \"" + qualifiedName + "\" (CircluarDependencyException)",
                                   "## A circluar dependency is not that nice ... TODO: however, it is unclear here, what is circular dependent. This happened while loading a model. Have a look there. ##");
    } catch (AmbigousException e) {
      announceErrorWithExplanation("0xA4243 Template " + templatename + " : Could not load model \"" + qualifiedName + "\" (AmbigousException)",
                                   "## Something happened. We don't know what  ... TODO: however, it is unclear here, what is circular dependent. This happened while loading a model. Have a look there. ##");
    }
    // Reached only after one of the two load errors has been reported.
    return null;
  }

  /**
   * Announce the Error message (log it and add to problems)
   * @param message
   */
  protected void announceError(String message){
    GenLogger.logError(message);
    // Every problem is both logged and recorded with the error delegator.
    errorDelegator.addProblemReport(ProblemReport.Error(message).create());
  }
  
  /**
   * Announce the Warning message (log it and add to problems)
   * @param message
   */
  protected void announceWarning(String message){
    GenLogger.logWarning(message);
    errorDelegator.addProblemReport(ProblemReport.Warning(message).create());
  }
  /**
   * Announce the Error message (log it and add to problems)
   * @param message
   * @param explanation
   */
  protected void announceErrorWithExplanation(String message, String explanation){
    GenLogger.logError(message);
    errorDelegator.addProblemReport(ProblemReport.Error(message).withExplanation(explanation).create());
  }
  
  /**
   * Announce the Warning message (log it and add to problems)
   * @param message
   * @param explanation
   */
  protected void announceWarningWithExplanation(String message, String explanation){
    GenLogger.logWarning(message);
    errorDelegator.addProblemReport(ProblemReport.Warning(message).withExplanation(explanation).create());
  }
  
  /**
   * Returns the qualifiedName from the given name. If the given name already 
   * contains a package-path, it will be returned without transformation
   * @param name
   * @return
   */
  protected String completeQualifiedName(String name){
    // Any dot marks a name as qualified, e.g. "x.Foo" is returned unchanged.
    if(name.contains(".")){
      return name;
    }else{
      // Could contain, the name of the package which is related to the template
      // but might be empty 
      return this.currPackage+ "." + name;
    }
  }
  
  /**
   * logs a call or include directly for a {@link #callTemplateWithParam(String, ASTNode, Map)}
   * calls. This method depend on {@link #isIncludeRunning} to check if an
   * include or an call is running
   * 
   * @param templateName
   *            The qualified templatename
   * @param ast
   *            The ast of the currently handled {@link Template}.
   */
  protected void logTemplateCallOrInclude(String templateName, ASTNode ast) {
    // Uses this operator's flag, which is set by the includeTemplates method that started the
    // call, not by the child.
    if (isIncludeRunning()) {
      GenLogger.logTemplateInclude(templateName, ast);
    }
    else {
      GenLogger.logTemplateCall(templateName, ast);
    }
  }
  
  /**
   * Can be called within a template to make an error and abort execution. E.g., useful within a
   * calculator.
   * @param message error message
   */
  public void fail(String message){
	  announceError(message);
	  // The message is recorded before the throw. The exception carries only the template name.
	  throw new CodegenException(templatename);
  }
  
  /**
   * Can be called within a template to make a warning but continue execution. E.g., useful within a
   * calculator.
   * @param message warning message
   */
  public void warn(String message){
	  announceWarning(message);
  }

  /**
   * Can be called within a template to make an error and abort execution. E.g., useful within a
   * calculator.
   * @param message error message
   * @param explanation additional info
   */
public void fail(String message, String explanation){
	  announceErrorWithExplanation(message, explanation);
	  throw new CodegenException(templatename);
  }
/**
 * Can be called within a template to make a warning but continue execution. E.g., useful within a
 * calculator.
 * @param message warning message
 * @param explanation additional info
 */
  public void warn(String message, String explanation){
	 announceWarningWithExplanation(message, explanation);
  }
}
