package mc.codegen.incremental.model;

/**
 * Copies elements of generation runs.
 */
public class GenerationElementFactory {

  /**
   * A copy of the element and all elements below it, with their records; the copy has no parent.
   */
  public static GenerationElement copy(GenerationElement element) {
    GenerationElement copy = element.clone();
    for (GenerationElement child : element.getElements()) {
      // addElement sets each copied child's parent to the copy, never to the original.
      copy.addElement(copy(child));
    }
    return copy;
  }
}
