package mc;

/**
 * Holds the factory a language's create methods use: the default one, or a subclass factory put
 * in its place.
 */
public class NodeFactoryInitializer<F extends NodeFactory> {

  protected F factory;

  public NodeFactoryInitializer(F defaultFactory) {
    this.factory = defaultFactory;
  }

  public F getFactory() {
    return factory;
  }

  /**
   * Puts the given factory in place; the create methods use it from now on.
   */
  public void setFactory(F factory) {
    this.factory = factory;
    // Runs after the field is set, so initFactory sees the new factory already in place.
    factory.initFactory();
  }
}
