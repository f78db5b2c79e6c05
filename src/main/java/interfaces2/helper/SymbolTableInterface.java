package interfaces2.helper;

import mc.DSLRoot;

/**
 * The symbol table view of a model root; the languages here enter no symbols, so it only knows
 * its root, which may be null.
 */
public class SymbolTableInterface {

  /**
   * May be null; the view keeps the root exactly as given.
   */
  protected DSLRoot<?> root;

  public SymbolTableInterface(DSLRoot<?> root) {
    this.root = root;
  }
}
