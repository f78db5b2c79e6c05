package mc.antlr;

import mc.grammar.MonticoreParser;

/**
 * Base of the language lexers: an ANTLR character scanner that can be embedded in a
 * MonticoreParser, which then reads its tokens, with the white space and comment rules the
 * languages share.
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
    // Called after the field is set, so the parser switches to this lexer's tokens at once.
    mcParser.selectLexer(this);
  }

  protected Token makeToken(int ttype, String text) {
    Token token = makeToken(ttype);
    token.setText(text);
    return token;
  }

  /**
   * Skips white space and counts the lines; "\r\n" is one line break.
   */
  protected void mWS() throws CharStreamException {
    // Consumes only white space; the first other character stays unread.
    for (char c = LA(1); c == ' ' || c == '\t' || c == '\f' || c == '\r' || c == '\n'; c = LA(1)) {
      consume();
      // "\r" counts only when no "\n" follows, so "\r\n" is counted once, at its "\n".
      if (c == '\n' || (c == '\r' && LA(1) != '\n')) {
        newline();
      }
    }
  }

  /**
   * Skips a "//" comment up to the end of the line, or a "/* ... *&#47;" comment.
   */
  protected void mCOMMENT() throws RecognitionException, CharStreamException {
    match('/');
    if (LA(1) == '/') {
      // Stops before the line break, which mWS then consumes and counts.
      while (LA(1) != '\n' && LA(1) != '\r' && LA(1) != EOF_CHAR) {
        consume();
      }
      return;
    }
    match('*');
    while (!(LA(1) == '*' && LA(2) == '/')) {
      char c = LA(1);
      if (c == EOF_CHAR) {
        // An unclosed block comment fails at end of input instead of looping forever.
        throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
      }
      consume();
      // Same line counting as mWS, so positions after a multi-line comment stay right.
      if (c == '\n' || (c == '\r' && LA(1) != '\n')) {
        newline();
      }
    }
    match("*/");
  }
}
