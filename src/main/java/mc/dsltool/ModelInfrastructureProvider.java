package mc.dsltool;

import java.io.File;
import java.util.function.Supplier;

import mc.grammar.MCConcreteParser;

/**
 * Gives the models of a tool access to the other models: through its loader.
 */
public class ModelInfrastructureProvider {

  protected ModelLoader modelloader;

  /**
   * @param modelPath the directories searched for models
   * @param fileExtension the extension of the model files, without the dot
   * @param parser makes a fresh concrete parser for the language of the model files
   */
  public ModelInfrastructureProvider(File[] modelPath, String fileExtension, Supplier<? extends MCConcreteParser> parser) {
    // The loader hands this provider to every root it parses, so each model reaches the same
    // loader and its cache.
    this.modelloader = new ModelLoader(this, modelPath, fileExtension, parser);
  }

  public ModelLoader getModelloader() {
    return modelloader;
  }
}
