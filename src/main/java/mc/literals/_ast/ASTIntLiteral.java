package mc.literals._ast;

/**
 * An int literal: decimal, hexadecimal or octal digits without a suffix, e.g. "42", "0x1F" or
 * "017".
 */
public class ASTIntLiteral extends ASTLiteral implements ASTNumericLiteral {

  @Override
  protected ASTIntLiteral _construct() {
    return new ASTIntLiteral();
  }
}
