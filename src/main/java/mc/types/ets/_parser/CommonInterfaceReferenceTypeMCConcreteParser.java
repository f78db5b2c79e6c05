/*
 * Parses an ASTReferenceType through the referencetype rule of CommonInterfaceParser, exposed as
 * an MCConcreteParser. Standalone use goes through createSimpleParser over a file or Reader.
 * Embedded use goes through create, which ties the lexer and parser to a host MonticoreParser's
 * state. parse then casts the shared parser field and dispatches on the parser target.
 */
package mc.types.ets._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.types.ets._ast.ASTReferenceType;

public class CommonInterfaceReferenceTypeMCConcreteParser extends MCConcreteParser {

  /**
   * The lexer reads the file through a BufferedReader, and the parser is built on that lexer so
   * both consume one token stream.
   */
  public static CommonInterfaceReferenceTypeMCConcreteParser createSimpleParser(String filename) throws FileNotFoundException {
    CommonInterfaceReferenceTypeMCConcreteParser p = new CommonInterfaceReferenceTypeMCConcreteParser("default");
    p.lexer = new CommonInterfaceLexer(new BufferedReader(new FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
  public static CommonInterfaceReferenceTypeMCConcreteParser createSimpleParser(Reader reader) {
    CommonInterfaceReferenceTypeMCConcreteParser p = new CommonInterfaceReferenceTypeMCConcreteParser("Reader");
    p.lexer = new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceReferenceTypeMCConcreteParser(String name) {
    super(name);
  }

  /**
   * Both new objects are fed the host's saved lexer and parser state rather than a fresh reader,
   * and setMCParser links them back to p.
   */
  public void create(MonticoreParser p) {
    if (this.lexer == null || this.parser == null) {
      this.lexer = new CommonInterfaceLexer(p.getLexerState());
      this.parser = new CommonInterfaceParser(p.getParserState());
      this.lexer.setFilename(p.getFilename());
      this.parser.setFilename(p.getFilename());
      this.lexer.setMCParser(p);
      this.parser.setMCParser(p);
    }
  }

  @Override
  public ASTReferenceType parse() throws RecognitionException, TokenStreamException {
    ASTReferenceType ret = null;
    if (this.getParserTarget().equals(Parser.NORMAL)) {
      ret = ((CommonInterfaceParser)this.parser).referencetype();
    }
    else {
      ret = ((CommonInterfaceParser)this.parser).referencetype_eof();
    }
    return ret;
  }
}
