/*
 * Parses a qualified name of the Types grammar into an ASTQualifiedName. It pairs a TypesLexer and
 * a TypesParser in inherited fields that must be set before parse. The createSimpleParser
 * factories build them over a file path or a Reader. create builds them from the lexer and parser
 * state of another MonticoreParser when they are missing. parse then calls qualifiedname or
 * qualifiedname_eof.
 */
package mc.types._parser;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;

import mc.antlr.RecognitionException;
import mc.antlr.TokenStreamException;
import mc.grammar.MCConcreteParser;
import mc.grammar.MonticoreParser;
import mc.types._ast.ASTQualifiedName;

/**
 * A qualifiedname parser.
 * 
 * 
 */

@SuppressWarnings({"unused"})
public class TypesQualifiedNameMCConcreteParser extends MCConcreteParser {
    
    // Opens the file immediately, so FileNotFoundException is raised here rather than at parse
    // time.
    public static TypesQualifiedNameMCConcreteParser createSimpleParser(String filename) throws FileNotFoundException {
    
        TypesQualifiedNameMCConcreteParser p = new TypesQualifiedNameMCConcreteParser("default");
        p.lexer = new TypesLexer(new BufferedReader(new FileReader(filename)));
        p.parser = new TypesParser(p.lexer);
        p.lexer.setFilename(filename);
        p.parser.setFilename(filename);
        
        return p;
        
    }
    
    public static TypesQualifiedNameMCConcreteParser createSimpleParser(Reader reader) {
    	
    	TypesQualifiedNameMCConcreteParser p = new TypesQualifiedNameMCConcreteParser("Reader");
        p.lexer = new TypesLexer(reader);
        p.parser = new TypesParser(p.lexer);
        p.lexer.setFilename("Reader");
        p.parser.setFilename("Reader");    
        
        return p;
    }
    
    // The name is handed to MCConcreteParser unchanged; the factories pass default or Reader.
    public TypesQualifiedNameMCConcreteParser(String name) {
        super(name);
    }
    
    public void create(MonticoreParser p) {
        
        if (lexer == null || parser == null) {
            
            this.lexer = new TypesLexer(p.getLexerState());
            this.parser = new TypesParser(p.getParserState());
            
            lexer.setFilename(p.getFilename());
            parser.setFilename(p.getFilename());
            
            lexer.setMCParser(p);
            parser.setMCParser(p);
            
        }
        
    }
    
    public ASTQualifiedName parse() throws RecognitionException, TokenStreamException {
        
        ASTQualifiedName ret;
        
        // The target is compared with equals against Parser.NORMAL, and every other target value
        // takes the _eof branch.
        if (this.getParserTarget().equals(Parser.NORMAL)) {
            
             ret = ((TypesParser)parser).qualifiedname();
            
        }
        else {
            
             ret = ((TypesParser)parser).qualifiedname_eof();
            
        }
        
        return ret;
    }
    
}
