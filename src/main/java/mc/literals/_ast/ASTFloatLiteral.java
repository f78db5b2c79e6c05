package mc.literals._ast;

/**
 * A float literal: a floating point number with the suffix f or F, e.g. "3.5f".
 */
public class ASTFloatLiteral extends ASTLiteral implements ASTNumericLiteral {

  @Override
  protected ASTFloatLiteral _construct() {
    return new ASTFloatLiteral();
  }
}
