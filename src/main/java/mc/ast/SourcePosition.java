package mc.ast;

/**
 * A line and column in a source file, both counted from 1.
 */
public class SourcePosition {

  protected int line;

  protected int column;

  /**
   * Line and column are not checked; a position never changes once made, so nodes and clones can
   * share it.
   */
  public SourcePosition(int line, int column) {
    this.line = line;
    this.column = column;
  }

  public int getLine() {
    return line;
  }

  public int getColumn() {
    return column;
  }

  @Override
  public String toString() {
    return line + ":" + column;
  }
}
