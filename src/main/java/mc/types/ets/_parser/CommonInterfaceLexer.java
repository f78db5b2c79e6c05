/*
 * Turns characters into tokens, one per call of nextToken, by switching on the first lookahead
 * character. Single-character punctuation is consumed after the switch, while strings, digit runs
 * and identifiers are read in place and returned at once. White space and comments are consumed by
 * mWS and mCOMMENT, and the loop then starts over. The three constructors chain a Reader through a
 * CharBuffer into a LexerSharedInputState. Recognition errors and character-stream errors are
 * rewrapped as token-stream exceptions.
 */
package mc.types.ets._parser;

import java.io.Reader;
import java.util.Hashtable;

import mc.antlr.CharBuffer;
import mc.antlr.CharStreamException;
import mc.antlr.CharStreamIOException;
import mc.antlr.InputBuffer;
import mc.antlr.LexerSharedInputState;
import mc.antlr.MC_CharScanner;
import mc.antlr.NoViableAltForCharException;
import mc.antlr.RecognitionException;
import mc.antlr.Token;
import mc.antlr.TokenStream;
import mc.antlr.TokenStreamException;
import mc.antlr.TokenStreamIOException;
import mc.antlr.TokenStreamRecognitionException;

/**
 * Lexer of the CommonInterface type notation: the punctuation ( ) [ ] { } < > : , + - ? . *,
 * Name (a Java identifier), NUMBER (digits) and STRING ("..." with backslash escapes). White space
 * and comments are skipped. A character that starts no token ends the token stream with a
 * TokenStreamRecognitionException.
 */
public class CommonInterfaceLexer extends MC_CharScanner implements CommonInterfaceParserTokenTypes, TokenStream {

  public CommonInterfaceLexer(Reader in) {
    this(new CharBuffer(in));
  }

  public CommonInterfaceLexer(InputBuffer ib) {
    this(new LexerSharedInputState(ib));
  }

  public CommonInterfaceLexer(LexerSharedInputState state) {
    super(state);
    // Literal lookup and character matching both keep case.
    caseSensitiveLiterals = true;
    setCaseSensitive(true);
    // The grammar has no keywords, so the literals table stays empty.
    literals = new Hashtable();
  }

  public Token nextToken() throws TokenStreamException {
    for (;;) {
      // Clears the text gathered so far, so characters of skipped white space or comments never
      // lead the text of the next token.
      resetText();
      try {
        try {
          int ttype;
          char c = LA(1);
          switch (c) {
          case '(': ttype = LPAREN; break;
          case ')': ttype = RPAREN; break;
          case '[': ttype = LBRACK; break;
          case ']': ttype = RBRACK; break;
          case '{': ttype = LCURLY; break;
          case '}': ttype = RCURLY; break;
          case '<': ttype = LT; break;
          case '>': ttype = GT; break;
          case ':': ttype = COLON; break;
          case ',': ttype = COMMA; break;
          case '+': ttype = PLUS; break;
          case '-': ttype = MINUS; break;
          case '?': ttype = QUESTION; break;
          case '.': ttype = POINT; break;
          case '*': ttype = STAR; break;
          case ' ': case '\t': case '\f': case '\r': case '\n':
            mWS();
            continue;
          // No slash token exists: every '/' is handed to the comment rule.
          case '/':
            mCOMMENT();
            continue;
          case '"':
            mSTRING();
            return makeToken(STRING, getText());
          default:
            // EOF_CHAR is tested here rather than as a case label; uponEOF runs before the EOF
            // token is made.
            if (c == EOF_CHAR) {
              uponEOF();
              return makeToken(Token.EOF_TYPE);
            }
            // Only ASCII digits form a NUMBER, with no sign or point: "12.5" gives NUMBER 12,
            // POINT, NUMBER 5.
            if (c >= '0' && c <= '9') {
              do {
                consume();
              } while (LA(1) >= '0' && LA(1) <= '9');
              return makeToken(NUMBER, getText());
            }
            // Identifiers start as in Java, so letters, '_' and '$' qualify; any other character,
            // such as '#', is an error.
            if (!Character.isJavaIdentifierStart(c)) {
              throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
            }
            do {
              consume();
            } while (LA(1) != EOF_CHAR && Character.isJavaIdentifierPart(LA(1)));
            // With the empty literals table, testLiteralsTable finds no entry and the type stays
            // Name.
            return makeToken(testLiteralsTable(Name), getText());
          }
          // Reached only from the punctuation cases, which set ttype and break; consuming the
          // character makes it the token text.
          consume();
          return makeToken(ttype, getText());
        }
        catch (RecognitionException e) {
          // Wrapping keeps the TokenStream signature, which throws only TokenStreamException.
          throw new TokenStreamRecognitionException(e);
        }
      }
      catch (CharStreamException cse) {
        // An I/O failure keeps its IOException; any other stream error keeps only its message.
        if (cse instanceof CharStreamIOException) {
          throw new TokenStreamIOException(((CharStreamIOException) cse).io);
        }
        throw new TokenStreamException(cse.getMessage());
      }
    }
  }

  /**
   * A string on one line; a backslash escapes the character after it.
   */
  protected void mSTRING() throws RecognitionException, CharStreamException {
    match('"');
    // The loop ends only at an unescaped quote; reaching end of input or a line break first is an
    // error.
    while (LA(1) != '"') {
      char c = LA(1);
      if (c == EOF_CHAR || c == '\n' || c == '\r') {
        throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
      }
      consume();
      // After a backslash the next character is consumed whatever it is, so in "a\"b" the middle
      // quote does not close the string.
      if (c == '\\') {
        matchNot(EOF_CHAR);
      }
    }
    match('"');
  }
}
