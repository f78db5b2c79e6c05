/*
 * Parses input as one cardinality value and returns an ASTCardinalityValue produced by
 * CommonInterfaceParser. The lexer and parser live in fields inherited from MCConcreteParser. They
 * are filled either by createSimpleParser, from a file name or a reader, or by create, which
 * reuses an enclosing MonticoreParser's lexer and parser state. parse depends on that setup having
 * happened and picks a parser rule by the configured target.
 */
package mc.types.ets._parser;

public class CommonInterfaceCardinalityValueMCConcreteParser extends mc.grammar.MCConcreteParser {
      public static  CommonInterfaceCardinalityValueMCConcreteParser createSimpleParser(String filename)
        throws java.io.FileNotFoundException  {
    // The instance itself is named default, while the lexer and parser carry the real filename for
    // their messages.
    CommonInterfaceCardinalityValueMCConcreteParser p = new CommonInterfaceCardinalityValueMCConcreteParser("default");
    p.lexer =new CommonInterfaceLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
    public static  CommonInterfaceCardinalityValueMCConcreteParser createSimpleParser(java.io.Reader reader) {
    CommonInterfaceCardinalityValueMCConcreteParser p = new CommonInterfaceCardinalityValueMCConcreteParser("Reader");
    p.lexer =new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceCardinalityValueMCConcreteParser(String name) {
    super(name);
  }
  
  
  
  public void create(mc.grammar.MonticoreParser p) {
    // If only one of lexer or parser is null, both are rebuilt from p.
    if(lexer == null || parser == null) {
      lexer =new CommonInterfaceLexer(p.getLexerState());
      parser = new CommonInterfaceParser(p.getParserState());
      lexer.setFilename(p.getFilename());
      parser.setFilename(p.getFilename());
      lexer.setMCParser(p);
      parser.setMCParser(p);
    }
  }
  
  
  
  public mc.types.ets._ast.ASTCardinalityValue parse() throws mc.antlr.RecognitionException,mc.antlr.TokenStreamException {
    mc.types.ets._ast.ASTCardinalityValue ret;
    // Any target other than NORMAL, compared with equals, selects cardinalityvalue_eof.
    if(getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
      ret = ((CommonInterfaceParser)parser).cardinalityvalue();
    } else {
      ret = ((CommonInterfaceParser)parser).cardinalityvalue_eof();}
    return ret;
  }
  
}
