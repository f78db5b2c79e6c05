/*
 * Parses input as one array type and returns the ASTArrayType that CommonInterfaceParser builds. A
 * lexer and parser pair, stored in fields inherited from MCConcreteParser, is set up by
 * createSimpleParser from a file or reader, or by create from another MonticoreParser's saved
 * state. The pair must exist before parse, which only chooses which parser rule to call.
 */
package mc.types.ets._parser;

public class CommonInterfaceArrayTypeMCConcreteParser extends mc.grammar.MCConcreteParser {
      public static  CommonInterfaceArrayTypeMCConcreteParser createSimpleParser(String filename)
        throws java.io.FileNotFoundException  {
    CommonInterfaceArrayTypeMCConcreteParser p = new CommonInterfaceArrayTypeMCConcreteParser("default");
    p.lexer =new CommonInterfaceLexer(new java.io.BufferedReader(new java.io.FileReader(filename)));
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename(filename);
    p.parser.setFilename(filename);
    return p;
  }
  
    public static  CommonInterfaceArrayTypeMCConcreteParser createSimpleParser(java.io.Reader reader) {
    CommonInterfaceArrayTypeMCConcreteParser p = new CommonInterfaceArrayTypeMCConcreteParser("Reader");
    // With no file path available, the lexer and parser both report the literal name Reader as
    // their filename.
    p.lexer =new CommonInterfaceLexer(reader);
    p.parser = new CommonInterfaceParser(p.lexer);
    p.lexer.setFilename("Reader");
    p.parser.setFilename("Reader");
    return p;
  }
  
  public CommonInterfaceArrayTypeMCConcreteParser(String name) {
    super(name);
  }
  
  
  
  public void create(mc.grammar.MonticoreParser p) {
    if(lexer == null || parser == null) {
      // The new pair starts from p's saved lexer and parser state and is linked back to p through
      // setMCParser.
      lexer =new CommonInterfaceLexer(p.getLexerState());
      parser = new CommonInterfaceParser(p.getParserState());
      lexer.setFilename(p.getFilename());
      parser.setFilename(p.getFilename());
      lexer.setMCParser(p);
      parser.setMCParser(p);
    }
  }
  
  
  
  public mc.types.ets._ast.ASTArrayType parse() throws mc.antlr.RecognitionException,mc.antlr.TokenStreamException {
    mc.types.ets._ast.ASTArrayType ret;
    if(getParserTarget().equals(mc.grammar.MCConcreteParser.Parser.NORMAL)) {
      // The cast holds because both creation paths store a CommonInterfaceParser in parser.
      ret = ((CommonInterfaceParser)parser).arraytype();
    } else {
      ret = ((CommonInterfaceParser)parser).arraytype_eof();}
    return ret;
  }
  
}
