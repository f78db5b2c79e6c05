/*
 * Parses a small type notation into AST nodes: type parameters, qualified types with adaptor
 * chains and generic arguments, parameters, array types and cardinality values. Each rule method
 * builds its node through CommonInterfaceNodeFactory, tags it with the language component, records
 * its start position and makes it the compiler's active node. It then matches tokens, calls the
 * sub-rule methods for nested parts and records the end position. Each _eof variant runs one rule
 * and then requires end of input. On a RecognitionException a method reports it, skips tokens up
 * to a resync set and returns its possibly partial node.
 */
package mc.types.ets._parser;

import java.util.ArrayList;

import mc.antlr.MC_LLkParser;
import mc.antlr.NoViableAltException;
import mc.antlr.ParserSharedInputState;
import mc.antlr.RecognitionException;
import mc.antlr.Token;
import mc.antlr.TokenBuffer;
import mc.antlr.TokenStream;
import mc.antlr.TokenStreamException;
import mc.antlr.collections.impl.BitSet;
import mc.ast.SourcePosition;
import mc.types.ets._ast.ASTAdaptorChain;
import mc.types.ets._ast.ASTArrayType;
import mc.types.ets._ast.ASTCardinalityValue;
import mc.types.ets._ast.ASTComplexType;
import mc.types.ets._ast.ASTParameter;
import mc.types.ets._ast.ASTQualifiedName;
import mc.types.ets._ast.ASTQualifiedNameWithAdaptorChain;
import mc.types.ets._ast.ASTQualifiedType;
import mc.types.ets._ast.ASTReferenceType;
import mc.types.ets._ast.ASTTypeParameter;
import mc.types.ets._ast.CommonInterfaceNodeFactory;

/**
 * Implements the token type interface so rule methods can match on bare constant names such as LT,
 * Name and COMMA.
 */
public class CommonInterfaceParser extends MC_LLkParser implements CommonInterfaceParserTokenTypes
 {


  private String convertML_COMMENT(Token token) {
    return token.getText().intern();
  }

  private String convertWS(Token token) {
    return token.getText().intern();
  }

  private String convertESC(Token token) {
    return token.getText().intern();
  }

  private String convertSL_COMMENT(Token token) {
    return token.getText().intern();
  }

  private String convertNUMBER(Token token) {
    return token.getText().intern();
  }

  /**
   * Interns the token text so equal identifiers share one String instance; every Name stored in a
   * node passes through here.
   */
  private String convertName(Token token) {
    return token.getText().intern();
  }

  private String convertSTRING(Token token) {
    return token.getText().intern();
  }

  private String convertMONTICOREANYTHING(Token token) {
    return token.getText().intern();
  }


  /**
   * k is the lookahead depth handed to the base parser; tokenNames is set so error reports can
   * print token names instead of numbers.
   */
  protected CommonInterfaceParser(TokenBuffer tokenBuf, int k) {
    super(tokenBuf,k);
    tokenNames = _tokenNames;
  }

  /**
   * Public constructors fix the lookahead depth at 3 by delegating to the protected ones.
   */
  public CommonInterfaceParser(TokenBuffer tokenBuf) {
    this(tokenBuf,3);
  }

  protected CommonInterfaceParser(TokenStream lexer, int k) {
    super(lexer,k);
    tokenNames = _tokenNames;
  }

  public CommonInterfaceParser(TokenStream lexer) {
    this(lexer,3);
  }

  /**
   * Continues on an input state shared with another parser, also with lookahead 3.
   */
  public CommonInterfaceParser(ParserSharedInputState state) {
    super(state,3);
    tokenNames = _tokenNames;
  }

	/**
	 * Parses a single type parameter that must span the whole input; trailing tokens make
	 * match(EOF) fail, which is reported and skipped rather than thrown, so the caller still gets
	 * the node built so far.
	 */
	public final ASTTypeParameter  typeparameter_eof() throws RecognitionException, TokenStreamException {
		ASTTypeParameter ret = null;
		
		try {      // for error handling
			ret=typeparameter();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Accepts '<' Name, an optional ':' followed by one or more comma-separated qualified types,
	 * then '>'; for example "<T : a.B(x), c.D(y)>" gives name T and two entries in
	 * getQualifiedType().
	 */
	public final ASTTypeParameter  typeparameter() throws RecognitionException, TokenStreamException {
		ASTTypeParameter ret = null;
		
		Token  t = null;
		ASTTypeParameter node = null;
		// Nodes are only created when not guessing, so during a guess node and ret stay null and
		// every later node update is skipped under the same test.
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTTypeParameter();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		ASTQualifiedType  type1 = null;
		ASTQualifiedType  type2 = null;
		String  c1 = null;
		String  c2 = null;
		String  c3 = null;
		String  c4 = null;
		if( inputState.guessing==0 ) {
			// The start position is taken from the first lookahead token before anything is
			// consumed, so it points at the opening '<'.
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			// When a compiler is attached, this node becomes its active AST node before any
			// sub-rule runs; each nested rule then replaces it with its own node.
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			match(LT);
			t = LT(1);
			match(Name);
			if ( inputState.guessing==0 ) {
				node.setName( convertName(t) );
			}
			// COLON opens the bound list and GT means there are no bounds; any other token here
			// throws NoViableAltException, which the catch below turns into a report.
			switch ( LA(1)) {
			case COLON:
			{
				match(COLON);
				type1=qualifiedtype();
				if ( inputState.guessing==0 ) {
					node.getQualifiedType().add( type1 );
				}
				// ( ... )*
				while (LA(1)==COMMA) {
					match(COMMA);
					type2=qualifiedtype();
					if ( inputState.guessing==0 ) {
						node.getQualifiedType().add( type2 );
					}
				}
				break;
			}
			case GT:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			match(GT);
			if( inputState.guessing==0 ) {
				// Set only after the closing '>' is matched, so a node that failed part-way keeps
				// no end position.
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			// Skips the offending token and then everything up to a token in the resync set, so
			// the caller can continue; the node returned holds whatever was set before the
			// failure.
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Parses a qualified name with its adaptor chain, optionally followed by '<' reference types
	 * separated by commas and '>'; for example "a.B(x)<?, +c.D(y)>" yields two reference types.
	 */
	public final ASTQualifiedType  qualifiedtype() throws RecognitionException, TokenStreamException {
		ASTQualifiedType ret = null;
		
		ASTQualifiedType node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTQualifiedType();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		ASTQualifiedNameWithAdaptorChain  name = null;
		ASTReferenceType  type1 = null;
		ASTReferenceType  type2 = null;
		String  c1 = null;
		String  c2 = null;
		String  c3 = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			name=qualifiednamewithadaptorchain();
			if ( inputState.guessing==0 ) {
				node.setQualifiedNameWithAdaptorChain( name );
			}
			// Without '<', the type may only be followed by EOF, COMMA or GT, the tokens that can
			// close it inside a list or a type parameter; anything else is a syntax error.
			switch ( LA(1)) {
			case LT:
			{
				match(LT);
				type1=referencetype();
				if ( inputState.guessing==0 ) {
					node.getReferenceTypes().add( type1 );
				}
				// ( ... )*
				while (LA(1)==COMMA) {
					match(COMMA);
					type2=referencetype();
					if ( inputState.guessing==0 ) {
						node.getReferenceTypes().add( type2 );
					}
				}
				match(GT);
				break;
			}
			case EOF:
			case COMMA:
			case GT:
			{
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// Uses a different resync set from typeparameter, because a qualified type can end
			// inside a list or before '>'.
			consumeUntil(_tokenSet_1);
		}
		return ret;
	}
	
	/**
	 * Parses a single parameter that must span the whole input, with the same report-and-skip
	 * recovery as the other _eof methods.
	 */
	public final ASTParameter  parameter_eof() throws RecognitionException, TokenStreamException {
		ASTParameter ret = null;
		
		try {      // for error handling
			ret=parameter();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Accepts a Name followed by a complex type, for example "p [2] a.B(x)" gives name p and an
	 * array type.
	 */
	public final ASTParameter  parameter() throws RecognitionException, TokenStreamException {
		ASTParameter ret = null;
		
		Token  t = null;
		ASTParameter node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTParameter();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		ASTComplexType  ctype = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			t = LT(1);
			match(Name);
			if ( inputState.guessing==0 ) {
				node.setName( convertName(t) );
			}
			ctype=complextype();
			if ( inputState.guessing==0 ) {
				node.setComplexType(ctype);
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Creates no node of its own: one token of lookahead picks the alternative, Name for a
	 * qualified type and '[' for an array type, and that rule's node is returned directly.
	 */
	public final ASTComplexType  complextype() throws RecognitionException, TokenStreamException {
		ASTComplexType node;
		
		node = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case Name:
			{
				node=qualifiedtype();
				break;
			}
			case LBRACK:
			{
				node=arraytype();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		// Null when parsing failed before an alternative returned, or while guessing.
		return node;
	}
	
	public final ASTQualifiedType  qualifiedtype_eof() throws RecognitionException, TokenStreamException {
		ASTQualifiedType ret = null;
		
		try {      // for error handling
			ret=qualifiedtype();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * The qualified name is followed by a required adaptor chain; for example "a.B(x, y)" gives
	 * parts [a, B] and adaptors [x, y].
	 */
	public final ASTQualifiedNameWithAdaptorChain  qualifiednamewithadaptorchain() throws RecognitionException, TokenStreamException {
		ASTQualifiedNameWithAdaptorChain ret = null;
		
		ASTQualifiedNameWithAdaptorChain node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTQualifiedNameWithAdaptorChain();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		ASTQualifiedName  n = null;
		ASTAdaptorChain  a = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			n=qualifiedname();
			if ( inputState.guessing==0 ) {
				node.setQualifiedName(n);
			}
			a=adaptorchain();
			if ( inputState.guessing==0 ) {
				node.setAdaptorChain(a);
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
		return ret;
	}
	
	/**
	 * Accepts either an optional '+' or '-' followed by a qualified type, or a lone '?'; the flags
	 * upper, lower and wildcard are set only by their own token, so a plain type sets none.
	 */
	public final ASTReferenceType  referencetype() throws RecognitionException, TokenStreamException {
		ASTReferenceType ret = null;
		
		ASTReferenceType node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTReferenceType();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		ASTQualifiedType  t = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			switch ( LA(1)) {
			case Name:
			case PLUS:
			case MINUS:
			{
				// A second switch on the same lookahead token consumes the optional sign; the Name
				// case consumes nothing and leaves the token for qualifiedtype.
				switch ( LA(1)) {
				case PLUS:
				{
					match(PLUS);
					if ( inputState.guessing==0 ) {
						node.setUpper( true );
					}
					break;
				}
				case MINUS:
				{
					match(MINUS);
					if ( inputState.guessing==0 ) {
						node.setLower( true );
					}
					break;
				}
				case Name:
				{
					break;
				}
				default:
				{
					throw new NoViableAltException(LT(1), getFilename());
				}
				}
				t=qualifiedtype();
				if ( inputState.guessing==0 ) {
					node.setQualifiedType(t);
				}
				break;
			}
			case QUESTION:
			{
				match(QUESTION);
				if ( inputState.guessing==0 ) {
					node.setWildCardType( true );
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		return ret;
	}
	
	public final ASTReferenceType  referencetype_eof() throws RecognitionException, TokenStreamException {
		ASTReferenceType ret = null;
		
		try {      // for error handling
			ret=referencetype();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	public final ASTArrayType  arraytype_eof() throws RecognitionException, TokenStreamException {
		ASTArrayType ret = null;
		
		try {      // for error handling
			ret=arraytype();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Accepts '[' NUMBER ']' followed by a qualified type; for "[2] a.B(x)" the dimension is
	 * stored as the text "2", not as a number.
	 */
	public final ASTArrayType  arraytype() throws RecognitionException, TokenStreamException {
		ASTArrayType ret = null;
		
		Token  n = null;
		ASTArrayType node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTArrayType();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		ASTQualifiedType  t = null;
		String  c1 = null;
		String  c2 = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			match(LBRACK);
			n = LT(1);
			match(NUMBER);
			if ( inputState.guessing==0 ) {
				node.setDimension( convertNUMBER(n) );
			}
			match(RBRACK);
			t=qualifiedtype();
			if ( inputState.guessing==0 ) {
				node.setQualifiedType(t);
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	public final ASTQualifiedName  qualifiedname_eof() throws RecognitionException, TokenStreamException {
		ASTQualifiedName ret = null;
		
		try {      // for error handling
			ret=qualifiedname();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Collects a Name followed by any number of '.' Name pairs into the parts list; for example
	 * "a.b.C" yields [a, b, C].
	 */
	public final ASTQualifiedName  qualifiedname() throws RecognitionException, TokenStreamException {
		ASTQualifiedName ret = null;
		
		Token  n = null;
		Token  q = null;
		ASTQualifiedName node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTQualifiedName();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		String  c1 = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			n = LT(1);
			match(Name);
			if ( inputState.guessing==0 ) {
				// The parts list is created on first use, so a node with no matched Name may
				// return null from getParts().
				if (node.getParts() == null) {
					node.setParts(new ArrayList<>());
				}
				node.getParts().add( convertName(n) );
			}
			// ( ... )*
			while (LA(1)==POINT) {
				match(POINT);
				q = LT(1);
				match(Name);
				if ( inputState.guessing==0 ) {
					if (node.getParts() == null) {
						node.setParts(new ArrayList<>());
					}
					node.getParts().add( convertName(q) );
				}
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_3);
		}
		return ret;
	}
	
	public final ASTQualifiedNameWithAdaptorChain  qualifiednamewithadaptorchain_eof() throws RecognitionException, TokenStreamException {
		ASTQualifiedNameWithAdaptorChain ret = null;
		
		try {      // for error handling
			ret=qualifiednamewithadaptorchain();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Accepts '(' with one or more comma-separated Names and then ')'; an empty "()" fails at
	 * match(Name), so the adaptor list always has at least one entry when parsing succeeds.
	 */
	public final ASTAdaptorChain  adaptorchain() throws RecognitionException, TokenStreamException {
		ASTAdaptorChain ret = null;
		
		Token  n = null;
		Token  n2 = null;
		ASTAdaptorChain node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTAdaptorChain();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		String  c1 = null;
		String  c2 = null;
		String  c3 = null;
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			match(LPAREN);
			n = LT(1);
			match(Name);
			if ( inputState.guessing==0 ) {
				if (node.getAdaptors() == null) {
					node.setAdaptors(new ArrayList<>());
				}
				node.getAdaptors().add( convertName(n) );
			}
			// ( ... )*
			while (LA(1)==COMMA) {
				match(COMMA);
				n2 = LT(1);
				match(Name);
				if ( inputState.guessing==0 ) {
					if (node.getAdaptors() == null) {
						node.setAdaptors(new ArrayList<>());
					}
					node.getAdaptors().add( convertName(n2) );
				}
			}
			match(RPAREN);
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_2);
		}
		return ret;
	}
	
	public final ASTAdaptorChain  adaptorchain_eof() throws RecognitionException, TokenStreamException {
		ASTAdaptorChain ret = null;
		
		try {      // for error handling
			ret=adaptorchain();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	public final ASTCardinalityValue  cardinalityvalue_eof() throws RecognitionException, TokenStreamException {
		ASTCardinalityValue ret = null;
		
		try {      // for error handling
			ret=cardinalityvalue();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	/**
	 * Accepts either a NUMBER, kept as its text, or '*', which sets the many flag; one token
	 * decides, so a successful parse sets exactly one of the two.
	 */
	public final ASTCardinalityValue  cardinalityvalue() throws RecognitionException, TokenStreamException {
		ASTCardinalityValue ret = null;
		
		Token  n = null;
		ASTCardinalityValue node = null;
		if( inputState.guessing==0 ) {
			node = CommonInterfaceNodeFactory.createASTCardinalityValue();
			node.setLanguageComponent("mc.types.ets.CommonInterface");
			ret = node;
		}
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
		}
		if( inputState.guessing==0 ) {
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
		
		try {      // for error handling
			switch ( LA(1)) {
			case NUMBER:
			{
				n = LT(1);
				match(NUMBER);
				if ( inputState.guessing==0 ) {
					node.setNUMBER( convertNUMBER(n) );
				}
				break;
			}
			case STAR:
			{
				match(STAR);
				if ( inputState.guessing==0 ) {
					node.setMany( true );
				}
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	public final ASTComplexType  complextype_eof() throws RecognitionException, TokenStreamException {
		ASTComplexType ret = null;
		
		try {      // for error handling
			ret=complextype();
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
  /**
   * Indexed by token type number, so each entry's position must match the constant of the same
   * name in the token type interface; the "<n>" entries fill numbers that have no named token.
   */
  public static final String[] _tokenNames = {
    "<0>",
    "EOF",
    "<2>",
    "NULL_TREE_LOOKAHEAD",
    "<4>",
    "<5>",
    "LPAREN",
    "RPAREN",
    "LBRACK",
    "RBRACK",
    "LCURLY",
    "RCURLY",
    "LT",
    "Name",
    "COLON",
    "COMMA",
    "GT",
    "PLUS",
    "MINUS",
    "QUESTION",
    "NUMBER",
    "POINT",
    "STAR",
    "WS",
    "SL_COMMENT",
    "ML_COMMENT",
    "ESC",
    "STRING",
    "MONTICOREANYTHING"
  };
  
  
  /**
   * Each resync set is a bit mask with one bit per token type, 64 types per long word;
   * consumeUntil skips tokens until it finds one whose bit is set.
   */
  private static final long[] mk_tokenSet_0() {
    long[] data = { 2L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
  private static final long[] mk_tokenSet_1() {
    long[] data = { 98306L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
  private static final long[] mk_tokenSet_2() {
    long[] data = { 102402L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
  private static final long[] mk_tokenSet_3() {
    long[] data = { 66L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
  
}
