package mc.literals._ast;

/**
 * A double literal with an optional minus sign: the source is the text of the number without the
 * sign, e.g. "-2.5" has the source "2.5" and is negative.
 */
public class ASTSignedDoubleLiteral extends ASTLiteral {

  protected boolean negative;

  public boolean isNegative() {
    return negative;
  }

  public void setNegative(boolean negative) {
    this.negative = negative;
  }

  @Override
  protected ASTSignedDoubleLiteral _construct() {
    return new ASTSignedDoubleLiteral();
  }

  @Override
  public ASTSignedDoubleLiteral deepClone(ASTLiteral result) {
    // deepClone() reaches this override through _construct; the base copies the source and this
    // adds the sign.
    super.deepClone(result);
    ((ASTSignedDoubleLiteral) result).negative = negative;
    return (ASTSignedDoubleLiteral) result;
  }

  @Override
  public boolean equalAttributes(Object o) {
    // "-2.5" and "2.5" share the source "2.5" and differ only here; super's class check comes
    // before the cast.
    return super.equalAttributes(o) && negative == ((ASTSignedDoubleLiteral) o).negative;
  }
}
