package mc.grammar;

import mc.antlr.MC_CharScanner;
import mc.antlr.MC_LLkParser;
import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.ast.ASTNode;

/**
 * Parses input as one rule of a language. A concrete parser either has a lexer and parser of its
 * own (createSimpleParser) or is embedded in a MonticoreParser with create.
 */
public abstract class MCConcreteParser {

  /**
   * NORMAL stops after the rule; EOF also demands the end of the input.
   */
  public enum Parser {
    NORMAL, EOF
  }

  protected String name;

  protected MC_CharScanner lexer;

  protected MC_LLkParser parser;

  /**
   * Without setParserTarget(EOF), input after the rule stays unread and is no error.
   */
  protected Parser parserTarget = Parser.NORMAL;

  public MCConcreteParser(String name) {
    this.name = name;
  }

  public Parser getParserTarget() {
    return parserTarget;
  }

  public void setParserTarget(Parser parserTarget) {
    this.parserTarget = parserTarget;
  }

  /**
   * Embeds this parser in p, so that parse reads p's input.
   */
  public abstract void create(MonticoreParser p);

  /**
   * Reads the input given by create or createSimpleParser, so one of them must come first.
   */
  public abstract ASTNode parse() throws RecognitionException, TokenStreamException;
}
