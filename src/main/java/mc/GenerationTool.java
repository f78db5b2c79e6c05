package mc;

import java.util.function.Supplier;

import mc.codegen.TemplateOperator;
import mc.codegen.TemplateOperatorFactory;
import mc.codegen.incremental.IncrementationAnalyzer;
import mc.codegen.logging.GenLogger;
import mc.dsltool.AmbigousException;
import mc.dsltool.CircluarDependencyException;
import mc.dsltool.ModelInfrastructureProvider;
import mc.grammar.MCConcreteParser;

/**
 * Generates code from models: loads each model through the model path and runs the main template
 * on its AST. Templates are loaded through the context class loader. Options (see {@link GenerationToolParameters}): "-modelpath dir...", "-o dir",
 * "-incremental", "-incrementalDebug CODE...", "-targetpath file...".
 */
public class GenerationTool {

  protected GenerationToolParameters parameters;

  /**
   * Shared by all models of a run; generate sets it on each loaded root.
   */
  protected StandardErrorDelegator errorDelegator = new StandardErrorDelegator();

  protected ModelInfrastructureProvider modelInfrastructureProvider;

  /**
   * @param fileExtension the extension of the model files, without the dot
   * @param parser makes a fresh concrete parser for a model file
   * @param args the options
   */
  public GenerationTool(String fileExtension, Supplier<? extends MCConcreteParser> parser, String... args) {
    this.parameters = new GenerationToolParameters(args);
    // Without "-modelpath" the model path is empty.
    this.modelInfrastructureProvider = new ModelInfrastructureProvider(parameters.getFiles(GenerationToolParameters.MODEL_PATH), fileExtension, parser);
    // This sets a global, so every root without its own output directory uses it; only the first
    // argument of the first "-o" counts.
    if (parameters.getOptionParameter(GenerationToolParameters.OUTPUT_DIR) != null) {
      MCG.OUTPUT_DIR = parameters.getFiles(GenerationToolParameters.OUTPUT_DIR)[0].getPath();
    }
  }

  public IDSLToolParameters getParameters() {
    return parameters;
  }

  public IDSLToolErrorDelegator getErrorDelegator() {
    return errorDelegator;
  }

  /**
   * One generation run: the main template runs on each model in turn; the run ends with
   * {@link GenLogger#finish()}.
   *
   * @param mainTemplate the qualified name of the template run on each model
   * @param models the qualified names of the models
   */
  public void generate(String mainTemplate, String... models) throws AmbigousException, CircluarDependencyException {
    // Initialised once per run, before any model is loaded.
    IncrementationAnalyzer.initialize(this);
    try {
      for (String model : models) {
        DSLRoot<?> root = modelInfrastructureProvider.getModelloader().load(model);
        // Set before the template runs, so its reports reach this tool's delegator.
        root.setErrorDelegator(errorDelegator);
        GenLogger.logModelStart(model, root.getFilename());
        TemplateOperator op = TemplateOperatorFactory.create(root);
        // The context class loader lets templates and calculators come from the caller's class
        // path.
        op.setClassLoader(Thread.currentThread().getContextClassLoader());
        op.callTemplate(mainTemplate, root.getAst());
        GenLogger.logModelEnd(model, root.getFilename());
      }
    }
    finally {
      // In finally, so the log is finished even when loading or a template throws; models after a
      // failing one are not processed.
      GenLogger.finish();
    }
  }
}
