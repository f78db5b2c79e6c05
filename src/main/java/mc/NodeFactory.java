package mc;

/**
 * Base of the per-language static node factories.
 */
public abstract class NodeFactory {

  /**
   * Makes the factory that the language's initializer holds the one its create methods use.
   */
  protected abstract void initFactory();
}
