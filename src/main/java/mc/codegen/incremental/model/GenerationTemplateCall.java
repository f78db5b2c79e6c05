package mc.codegen.incremental.model;

/**
 * The element for the call of a template.
 */
public class GenerationTemplateCall extends GenerationElement {

  private static final long serialVersionUID = 1L;

  public GenerationTemplateCall(GenerationTemplateFile template) {
    // Its hash is taken from the template found through the context class loader.
    super(template);
  }
}
