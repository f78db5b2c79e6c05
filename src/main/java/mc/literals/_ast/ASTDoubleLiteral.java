package mc.literals._ast;

/**
 * A double literal: a number with a fraction or an exponent, or with the suffix d or D, e.g.
 * "1e3".
 */
public class ASTDoubleLiteral extends ASTLiteral implements ASTNumericLiteral {

  @Override
  protected ASTDoubleLiteral _construct() {
    return new ASTDoubleLiteral();
  }
}
