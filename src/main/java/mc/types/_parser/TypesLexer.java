package mc.types._parser;

import java.io.Reader;
import java.util.Hashtable;

import mc.antlr.ANTLRHashString;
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
 * Lexer of the Types notation, by Java's lexical rules: the punctuation ( ) [ ] { } < , > >> >>>
 * ? & - ., Name (a Java identifier; the keywords come from the literals table), the number
 * literals Num_Int, Num_Long, Num_Float and Num_Double, and Char and String literals with escapes.
 * White space and comments are skipped. A character that starts no token ends the token stream
 * with a TokenStreamRecognitionException.
 */
public class TypesLexer extends MC_CharScanner implements TypesParserTokenTypes, TokenStream {

  public TypesLexer(Reader in) {
    this(new CharBuffer(in));
  }

  public TypesLexer(InputBuffer ib) {
    this(new LexerSharedInputState(ib));
  }

  public TypesLexer(LexerSharedInputState state) {
    super(state);
    // Keywords match only in lower case, so "Int" stays a Name.
    caseSensitiveLiterals = true;
    setCaseSensitive(true);
    literals = new Hashtable();
    literals.put(new ANTLRHashString("null", this), Integer.valueOf(LITERAL_null));
    literals.put(new ANTLRHashString("true", this), Integer.valueOf(LITERAL_true));
    literals.put(new ANTLRHashString("false", this), Integer.valueOf(LITERAL_false));
    literals.put(new ANTLRHashString("void", this), Integer.valueOf(LITERAL_void));
    literals.put(new ANTLRHashString("boolean", this), Integer.valueOf(LITERAL_boolean));
    literals.put(new ANTLRHashString("byte", this), Integer.valueOf(LITERAL_byte));
    literals.put(new ANTLRHashString("short", this), Integer.valueOf(LITERAL_short));
    literals.put(new ANTLRHashString("int", this), Integer.valueOf(LITERAL_int));
    literals.put(new ANTLRHashString("long", this), Integer.valueOf(LITERAL_long));
    literals.put(new ANTLRHashString("char", this), Integer.valueOf(LITERAL_char));
    literals.put(new ANTLRHashString("float", this), Integer.valueOf(LITERAL_float));
    literals.put(new ANTLRHashString("double", this), Integer.valueOf(LITERAL_double));
    literals.put(new ANTLRHashString("extends", this), Integer.valueOf(LITERAL_extends));
    literals.put(new ANTLRHashString("super", this), Integer.valueOf(LITERAL_super));
  }

  public Token nextToken() throws TokenStreamException {
    for (;;) {
      // Each pass starts a token with empty text, so skipped white space and comments never end up
      // in the next token's text.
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
          case ',': ttype = COMMA; break;
          case '?': ttype = QUESTION; break;
          case '&': ttype = AND; break;
          case '-': ttype = MINUS; break;
          case '>':
            // ">>" and ">>>" are single tokens; the parser counts them as two or three closing
            // brackets where they close nested type arguments.
            if (LA(2) != '>') {
              ttype = GT;
            }
            else if (LA(3) != '>') {
              // One '>' is consumed here and one by the consume after the switch, which gives the
              // two characters of ">>".
              match('>');
              ttype = GTGT;
            }
            else {
              // Two '>' are consumed here plus one after the switch, which gives the three
              // characters of ">>>".
              match(">>");
              ttype = GTGTGT;
            }
            break;
          case '.':
            // A dot followed by a digit starts a number, e.g. ".5" is Num_Double; otherwise the
            // dot is POINT.
            if (LA(2) >= '0' && LA(2) <= '9') {
              return makeToken(mNUMBER(), getText());
            }
            ttype = POINT;
            break;
          case ' ': case '\t': case '\f': case '\r': case '\n':
            mWS();
            continue;
          // Every '/' is taken as the start of a comment; there is no division token.
          case '/':
            mCOMMENT();
            continue;
          case '\'':
            mCHAR();
            return makeToken(Char, getText());
          case '"':
            mSTRING();
            return makeToken(String, getText());
          default:
            // End of input is tested before any character class, so it never reaches the
            // identifier check.
            if (c == EOF_CHAR) {
              uponEOF();
              return makeToken(Token.EOF_TYPE);
            }
            if (c >= '0' && c <= '9') {
              return makeToken(mNUMBER(), getText());
            }
            if (!Character.isJavaIdentifierStart(c)) {
              throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
            }
            do {
              consume();
            } while (LA(1) != EOF_CHAR && Character.isJavaIdentifierPart(LA(1)));
            // testLiteralsTable gives a keyword's text its literal type and leaves other names as
            // Name.
            return makeToken(testLiteralsTable(Name), getText());
          }
          // Single-character tokens and the '>' forms consume their last character here.
          consume();
          return makeToken(ttype, getText());
        }
        catch (RecognitionException e) {
          throw new TokenStreamRecognitionException(e);
        }
      }
      catch (CharStreamException cse) {
        // I/O failures keep their IOException; other stream errors keep only the message.
        if (cse instanceof CharStreamIOException) {
          throw new TokenStreamIOException(((CharStreamIOException) cse).io);
        }
        throw new TokenStreamException(cse.getMessage());
      }
    }
  }

  /**
   * Reads a number and answers its token type: hexadecimal ("0x1F"), octal ("017") or decimal
   * digits give Num_Int, or Num_Long with the suffix l or L; a fraction (".5", "1.", "1.5"), an
   * exponent ("1e3") or the suffix d or D give Num_Double, the suffix f or F Num_Float.
   */
  protected int mNUMBER() throws RecognitionException, CharStreamException {
    // In hexadecimal, f, F, d and D are digits, so only l or L can follow as a suffix, e.g.
    // "0xFFL" is Num_Long.
    if (LA(1) == '0' && (LA(2) == 'x' || LA(2) == 'X')) {
      match('0');
      consume();
      // At least one hex digit is required, so "0x" alone fails.
      mHEX_DIGIT();
      while (isHexDigit(LA(1))) {
        consume();
      }
    }
    else {
      boolean floating = false;
      // This may match nothing when the number starts with '.'.
      mDIGITS();
      if (LA(1) == '.') {
        consume();
        mDIGITS();
        floating = true;
      }
      if (LA(1) == 'e' || LA(1) == 'E') {
        consume();
        if (LA(1) == '+' || LA(1) == '-') {
          consume();
        }
        // The exponent needs a digit, so "1e" and "1e+" fail here.
        matchRange('0', '9');
        mDIGITS();
        floating = true;
      }
      switch (LA(1)) {
      case 'f': case 'F':
        consume();
        return Num_Float;
      case 'd': case 'D':
        consume();
        return Num_Double;
      }
      if (floating) {
        return Num_Double;
      }
    }
    // Only hexadecimal numbers and integers without fraction or exponent get here; after "1.5" an
    // L is left for the next token.
    if (LA(1) == 'l' || LA(1) == 'L') {
      consume();
      return Num_Long;
    }
    return Num_Int;
  }

  protected void mDIGITS() throws CharStreamException {
    while (LA(1) >= '0' && LA(1) <= '9') {
      consume();
    }
  }

  protected void mHEX_DIGIT() throws RecognitionException, CharStreamException {
    if (!isHexDigit(LA(1))) {
      throw new NoViableAltForCharException(LA(1), getFilename(), getLine(), getColumn());
    }
    consume();
  }

  private static boolean isHexDigit(char c) {
    return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
  }

  /**
   * A character literal: one character or escape between single quotes.
   */
  protected void mCHAR() throws RecognitionException, CharStreamException {
    match('\'');
    mCHARACTER('\'');
    match('\'');
  }

  /**
   * A string on one line: characters and escapes between double quotes.
   */
  protected void mSTRING() throws RecognitionException, CharStreamException {
    match('"');
    // An unclosed string fails in mCHARACTER at a line break or at end of input, so this loop
    // always ends.
    while (LA(1) != '"') {
      mCHARACTER('"');
    }
    match('"');
  }

  /**
   * One character of a literal closed by quote: an escape, or any character but that quote and
   * a line break.
   */
  protected void mCHARACTER(char quote) throws RecognitionException, CharStreamException {
    char c = LA(1);
    if (c == '\\') {
      mESC();
    }
    else if (c == quote || c == '\n' || c == '\r' || c == EOF_CHAR) {
      throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
    }
    else {
      consume();
    }
  }

  /**
   * An escape: \n \t \b \r \f \' \" \\, an octal escape up to \377, or a unicode escape (a
   * backslash, one or more u and four hexadecimal digits).
   */
  protected void mESC() throws RecognitionException, CharStreamException {
    match('\\');
    char c = LA(1);
    if (c == 'u') {
      // Several u are allowed, as in Java.
      do {
        consume();
      } while (LA(1) == 'u');
      for (int i = 0; i < 4; i++) {
        mHEX_DIGIT();
      }
    }
    else if (c >= '0' && c <= '7') {
      consume();
      // An escape starting with 0 to 3 takes up to two more octal digits, and one starting with 4
      // to 7 up to one more, so \377 is the largest; "\400" is \40 followed by the character '0'.
      for (int i = c <= '3' ? 2 : 1; i > 0 && LA(1) >= '0' && LA(1) <= '7'; i--) {
        consume();
      }
    }
    else if ("ntbrf'\"\\".indexOf(c) >= 0) {
      consume();
    }
    else {
      throw new NoViableAltForCharException(c, getFilename(), getLine(), getColumn());
    }
  }
}
