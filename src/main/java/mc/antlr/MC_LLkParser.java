package mc.antlr;

import mc.ast.SourcePosition;
import mc.grammar.MonticoreParser;

/**
 * Base of the language parsers: an ANTLR LL(k) parser that knows the MonticoreParser it is
 * embedded in and remembers the last consumed token, which LT(0) answers.
 */
public class MC_LLkParser extends LLkParser {

  /** the enclosing parser; null for a parser of its own */
  protected MonticoreParser mcParser;

  /** the last token consumed */
  protected Token lastToken;

  public MC_LLkParser(TokenBuffer tokenBuf, int k) {
    super(tokenBuf, k);
  }

  public MC_LLkParser(TokenStream lexer, int k) {
    super(lexer, k);
  }

  public MC_LLkParser(ParserSharedInputState state, int k) {
    super(state, k);
  }

  public void setMCParser(MonticoreParser mcParser) {
    this.mcParser = mcParser;
  }

  /**
   * The enclosing parser, which is told the node being built; null when there is none.
   */
  public MonticoreParser getCompiler() {
    return mcParser;
  }

  @Override
  public void consume() throws TokenStreamException {
    // Read before super.consume(), since afterwards LT(1) is already the next token.
    lastToken = LT(1);
    super.consume();
  }

  @Override
  public Token LT(int i) throws TokenStreamException {
    // LT(0) gives null until the first consume.
    return i == 0 ? lastToken : super.LT(i);
  }

  /**
   * The position just behind the last character of the token; the end of input has no text.
   */
  public SourcePosition computeEndPosition(Token token) {
    String text = token.getText();
    // Example: token "abc" at 3:5 ends at 3:8; a token without text ends at its own column.
    return new SourcePosition(token.getLine(), token.getColumn() + (text == null ? 0 : text.length()));
  }
}
