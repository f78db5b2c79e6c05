package mc.literals._ast;

/**
 * A long literal: an int literal with the suffix l or L, e.g. "42L".
 */
public class ASTLongLiteral extends ASTLiteral implements ASTNumericLiteral {

  @Override
  protected ASTLongLiteral _construct() {
    return new ASTLongLiteral();
  }
}
