package mc.features;

/**
 * The default generation features: none is switched on.
 */
public class GenerationFeatures implements IGenerationFeatures {

  /**
   * Outside this package and its subclasses, instances come from Builder only.
   */
  protected GenerationFeatures() {
  }

  public static class Builder {

    public IGenerationFeatures build() {
      return new GenerationFeatures();
    }
  }
}
