package mc.antlr;

import mc.grammar.MonticoreParser;

/**
 * Base of the language lexers: an ANTLR character scanner that can be embedded in a
 * MonticoreParser, which then reads its tokens.
 */
public abstract class MC_CharScanner extends CharScanner {

  protected MonticoreParser mcParser;

  public MC_CharScanner(InputBuffer cb) {
    super(cb);
  }

  public MC_CharScanner(LexerSharedInputState sharedState) {
    super(sharedState);
  }

  /**
   * Embeds this lexer: the enclosing parser's token stream delivers this lexer's tokens from now
   * on.
   */
  public void setMCParser(MonticoreParser mcParser) {
    this.mcParser = mcParser;
    mcParser.selectLexer(this);
  }
}
