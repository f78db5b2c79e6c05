/*
 * Node for the null literal; _construct gives deepClone an empty instance of this class, which
 * deepClone then fills with the source text.
 */
package mc.literals._ast;

/**
 * The literal "null".
 */
public class ASTNullLiteral extends ASTLiteral {

  @Override
  protected ASTNullLiteral _construct() {
    return new ASTNullLiteral();
  }
}
