package mc.types._parser;

import java.util.ArrayList;
import java.util.List;

import mc.antlr.MC_LLkParser;
import mc.antlr.NoViableAltException;
import mc.antlr.ParserSharedInputState;
import mc.antlr.RecognitionException;
import mc.antlr.SemanticException;
import mc.antlr.Token;
import mc.antlr.TokenBuffer;
import mc.antlr.TokenStream;
import mc.antlr.TokenStreamException;
import mc.antlr.collections.impl.BitSet;
import mc.ast.ASTCNode;
import mc.ast.SourcePosition;
import mc.literals._ast.ASTDoubleLiteral;
import mc.literals._ast.ASTFloatLiteral;
import mc.literals._ast.ASTIntLiteral;
import mc.literals._ast.ASTLiteral;
import mc.literals._ast.ASTLongLiteral;
import mc.literals._ast.ASTNullLiteral;
import mc.literals._ast.ASTNumericLiteral;
import mc.literals._ast.ASTSignedDoubleLiteral;
import mc.types._ast.ASTArrayType;
import mc.types._ast.ASTPrimitiveType;
import mc.types._ast.ASTQualifiedName;
import mc.types._ast.ASTQualifiedType;
import mc.types._ast.ASTReferenceType;
import mc.types._ast.ASTReturnType;
import mc.types._ast.ASTSimpleReferenceType;
import mc.types._ast.ASTType;
import mc.types._ast.ASTTypeArgument;
import mc.types._ast.ASTTypeArguments;
import mc.types._ast.ASTVoidType;
import mc.types._ast.ASTWildcardType;
import mc.types._ast.TypesNodeFactory;

/**
 * Parser for the Types notation: qualified names, primitive, reference, array and return types,
 * and the null and number literals. Each rule a concrete parser calls has a plain form that builds
 * an AST node and an _eof form that also requires the input to end right after it. Recovery
 * reports the error, skips one token, then skips to a rule-specific follow set, so a rule can
 * return a partly filled node instead of throwing.
 */
public class TypesParser extends MC_LLkParser implements TypesParserTokenTypes
 {

  /**
   * The number of "<" of type arguments not yet closed. A ">>" or ">>>" closes two or three of
   * them at once, so the inner type arguments that read it also close enclosing ones; those then
   * end without a closing token of their own.
   */
  private int ltCounter = 0;

  private java.lang.String convertName(Token token) {
    // The text is interned, so equal names share one String instance.
    return token.getText().intern();
  }

  protected TypesParser(TokenBuffer tokenBuf, int k) {
    super(tokenBuf,k);
    tokenNames = _tokenNames;
  }

  /**
   * The grammar needs one token of lookahead. The other public constructors use the same depth.
   */
  public TypesParser(TokenBuffer tokenBuf) {
    this(tokenBuf,1);
  }

  protected TypesParser(TokenStream lexer, int k) {
    super(lexer,k);
    tokenNames = _tokenNames;
  }

  public TypesParser(TokenStream lexer) {
    this(lexer,1);
  }

  public TypesParser(ParserSharedInputState state) {
    super(state,1);
    tokenNames = _tokenNames;
  }

	/**
	 * Unless guessing: sets the language component of node, starts it at LT(1), the first token
	 * of the rule, and tells the enclosing parser that node is being built.
	 */
	private void begin(ASTCNode node, java.lang.String languageComponent) throws TokenStreamException {
		if( inputState.guessing==0 ) {
			node.setLanguageComponent(languageComponent);
			node.set_SourcePositionStart(new SourcePosition(LT(1).getLine(), LT(1).getColumn()));
			if (getCompiler() != null) {
				getCompiler().setActiveASTNode(node);
			}
		}
	}
	
	/**
	 * A rule as the _eof forms call it.
	 */
	private interface Rule<T> {
		T parse() throws RecognitionException, TokenStreamException;
	}

	/**
	 * Runs the rule and requires EOF right after it. On a mismatch it reports the error and skips
	 * to EOF (_tokenSet_0), returning whatever node was built so far.
	 */
	private <T> T eof(Rule<T> rule) throws TokenStreamException {
		T ret = null;
		
		try {      // for error handling
			ret=rule.parse();
			// Rules that catch their own errors return normally, so for them a failure here comes
			// from trailing input.
			match(EOF);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	public final ASTQualifiedName  qualifiedname_eof() throws RecognitionException, TokenStreamException {
		return eof(this::qualifiedname);
	}
	
	/**
	 * Collects the dot-separated names in order, e.g. "a.b.c" gives parts [a, b, c].
	 */
	public final ASTQualifiedName  qualifiedname() throws RecognitionException, TokenStreamException {
		ASTQualifiedName ret = null;
		
		ASTQualifiedName node = null;
		// While guessing, no node is built and ret stays null.
		if( inputState.guessing==0 ) {
			node = TypesNodeFactory.createASTQualifiedName(new ArrayList<>());
			ret = node;
		}
		// begin touches node only when not guessing, so a null node is allowed here.
		begin(node, "mc.types.Types");
		
		try {      // for error handling
			// names adds to parts only when not guessing, so null is passed then.
			names(inputState.guessing==0 ? node.getParts() : null);
			if( inputState.guessing==0 ) {
				// LT(0) is the last token matched, here the final Name.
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
	 * Matches Name ("." Name)* and adds the names to parts in order, unless guessing.
	 */
	private void names(List<java.lang.String> parts) throws RecognitionException, TokenStreamException {
		Token  n = null;
		
		n = LT(1);
		match(Name);
		if ( inputState.guessing==0 ) {
			parts.add( convertName(n) );
		}
		// ( ... )*
		while (LA(1)==POINT) {
			match(POINT);
			n = LT(1);
			match(Name);
			if ( inputState.guessing==0 ) {
				parts.add( convertName(n) );
			}
		}
	}
	
	public final ASTReferenceType  referencetype_eof() throws RecognitionException, TokenStreamException {
		return eof(this::referencetype);
	}
	
	/**
	 * Parses a dotted name with optional type arguments as an ASTSimpleReferenceType, e.g.
	 * "java.util.List<X>" with the name parts [java, util, List]. Each further "." Name, with
	 * optional type arguments, makes the type so far the qualification of an ASTQualifiedType, so
	 * "Outer<A>.Inner<B>" is the qualified type Inner<B> of the simple type Outer<A>. A dot can
	 * only follow type arguments here, as the name takes all dots before them.
	 */
	public final ASTReferenceType  referencetype() throws RecognitionException, TokenStreamException {
		ASTReferenceType ret = null;
		
		Token  q = null;
		ASTSimpleReferenceType node = null;
		if( inputState.guessing==0 ) {
			node = TypesNodeFactory.createASTSimpleReferenceType(new ArrayList<>());
			ret = node;
		}
		ASTQualifiedType  qualified = null;
		ASTTypeArguments  args = null;
		// This is the nesting depth on entry; type arguments that close more than their own "<"
		// drop ltCounter below it.
		int  level = ltCounter;
		begin(node, "mc.types.Types");
		
		try {      // for error handling
			names(inputState.guessing==0 ? node.getName() : null);
			if (LA(1)==LT) {
				args=typearguments();
				if ( inputState.guessing==0 ) {
					node.setTypeArguments(args);
				}
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
			// ( ... )*, unless the type arguments read last also closed enclosing ones: then the
			// dot belongs to an enclosing type
			while (LA(1)==POINT && ltCounter==level) {
				match(POINT);
				q = LT(1);
				match(Name);
				if ( inputState.guessing==0 ) {
					// ret, the type so far, becomes the qualification, so "A<B>.C.D" is D
					// qualified by C, which is qualified by A<B>.
					qualified = TypesNodeFactory.createASTQualifiedType(convertName(q), ret, null);
					begin(qualified, "mc.types.Types");
					// it starts where the type it qualifies starts
					qualified.set_SourcePositionStart(node.get_SourcePositionStart());
					ret = qualified;
				}
				if (LA(1)==LT) {
					args=typearguments();
					if ( inputState.guessing==0 ) {
						qualified.setTypeArguments(args);
					}
				}
				if( inputState.guessing==0 ) {
					// Each step ends where its name or its type arguments end.
					qualified.set_SourcePositionEnd(computeEndPosition(LT(0)));
				}
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			// _tokenSet_1: EOF, LBRACK, COMMA, GT, GTGT and GTGTGT, the tokens that can follow a
			// type in an array type or an argument list.
			consumeUntil(_tokenSet_1);
		}
		return ret;
	}
	
	/**
	 * Parses "<" TypeArgument ("," TypeArgument)* ">". The closing token may be ">>" or ">>>",
	 * which also closes one or two enclosing lists (see ltCounter); the outermost list checks that
	 * exactly its own brackets were closed.
	 */
	public final ASTTypeArguments  typearguments() throws RecognitionException, TokenStreamException {
		ASTTypeArguments ret = null;
		
		ASTTypeArguments node = null;
		if( inputState.guessing==0 ) {
			node = TypesNodeFactory.createASTTypeArguments();
			ret = node;
		}
		ASTTypeArgument  a = null;
		// This is the depth outside this list; the list is open while ltCounter is currentLtLevel
		// + 1.
		int  currentLtLevel = ltCounter;
		begin(node, "mc.types.Types");
		
		try {      // for error handling
			match(LT);
			// The "<" is counted only after it has been matched.
			ltCounter++;
			a=typeargument();
			if ( inputState.guessing==0 ) {
				node.getTypeArguments().add( a );
			}
			// ( ... )*, while this list is still open
			while (LA(1)==COMMA && ltCounter==currentLtLevel + 1) {
				match(COMMA);
				a=typeargument();
				if ( inputState.guessing==0 ) {
					node.getTypeArguments().add( a );
				}
			}
			// The list is still open when no inner ">>" or ">>>" has closed it. E.g. in "A<B<C>>"
			// the inner list reads ">>" and drops ltCounter from 2 to 0, so the outer list skips
			// this switch and reads no closing token.
			if (ltCounter > currentLtLevel) {
				switch ( LA(1)) {
				case GT:
				{
					match(GT);
					ltCounter -= 1;
					break;
				}
				case GTGT:
				{
					match(GTGT);
					ltCounter -= 2;
					break;
				}
				case GTGTGT:
				{
					match(GTGTGT);
					ltCounter -= 3;
					break;
				}
				default:
				{
					// An inner list leaves its closing to the enclosing ones; the outermost one
					// must be closed here.
					if (currentLtLevel == 0) {
						match(GT);
					}
				}
				}
			}
			// E.g. "A<B>>" reads ">>" in the only list and leaves ltCounter at -1.
			if (currentLtLevel == 0 && ltCounter != 0) {
				throw new SemanticException("too many '>' closing type arguments", getFilename(),
						LT(0).getLine(), LT(0).getColumn());
			}
			if( inputState.guessing==0 ) {
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			// This list's depth is restored, so an error inside it does not leave the enclosing
			// lists miscounted.
			ltCounter = currentLtLevel;
			reportError(ex);
			consume();
			// _tokenSet_2 is _tokenSet_1 and POINT, which may follow type arguments.
			consumeUntil(_tokenSet_2);
		}
		return ret;
	}
	
	/**
	 * A wildcard type if "?" comes next, else a type.
	 */
	public final ASTTypeArgument  typeargument() throws RecognitionException, TokenStreamException {
		if (LA(1)==QUESTION) {
			return wildcardtype();
		}
		return type();
	}
	
	/**
	 * Parses "?" with an optional bound: "? extends T" sets the upper bound, "? super T" the lower
	 * bound.
	 */
	public final ASTWildcardType  wildcardtype() throws RecognitionException, TokenStreamException {
		ASTWildcardType ret = null;
		
		ASTWildcardType node = null;
		if( inputState.guessing==0 ) {
			node = TypesNodeFactory.createASTWildcardType();
			ret = node;
		}
		ASTType  t = null;
		begin(node, "mc.types.Types");
		
		try {      // for error handling
			match(QUESTION);
			switch ( LA(1)) {
			case LITERAL_extends:
			{
				match(LITERAL_extends);
				t=type();
				if ( inputState.guessing==0 ) {
					node.setUpperBound( t );
				}
				break;
			}
			case LITERAL_super:
			{
				match(LITERAL_super);
				t=type();
				if ( inputState.guessing==0 ) {
					node.setLowerBound( t );
				}
				break;
			}
			default:
			{
				// A bare "?" has neither bound.
				break;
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
	
	/**
	 * A primitive or reference type followed by "[" "]" pairs; with at least one pair it is an
	 * ASTArrayType. This rule creates no node of its own for the component.
	 */
	public final ASTType  type() throws RecognitionException, TokenStreamException {
		ASTType ret = null;
		
		SourcePosition  start = null;
		// Brackets after type arguments that closed enclosing lists do not belong to this type.
		int  level = ltCounter;
		if( inputState.guessing==0 ) {
			// The start is taken before the component, so an array type starts at the component's
			// first token.
			start = new SourcePosition(LT(1).getLine(), LT(1).getColumn());
		}
		
		try {      // for error handling
			switch ( LA(1)) {
			case LITERAL_boolean:
			case LITERAL_byte:
			case LITERAL_short:
			case LITERAL_int:
			case LITERAL_long:
			case LITERAL_char:
			case LITERAL_float:
			case LITERAL_double:
			{
				ret=primitivetype();
				break;
			}
			case Name:
			{
				ret=referencetype();
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			// The component is wrapped only if "[" "]" pairs follow; with none it is returned
			// unchanged.
			ret=arraytype(ret, 0, level, start);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_1);
		}
		return ret;
	}
	
	/**
	 * Matches further "[" "]" pairs after the component type, unless its type arguments also
	 * closed enclosing ones (ltCounter is then below level). With at least one pair in all,
	 * counting the dimension already matched, the result is an ASTArrayType of the component
	 * that starts at start; otherwise it is the component.
	 */
	private ASTType arraytype(ASTType component, int dimension, int level, SourcePosition start) throws RecognitionException, TokenStreamException {
		// ( ... )*
		while (LA(1)==LBRACK && ltCounter==level) {
			match(LBRACK);
			match(RBRACK);
			dimension++;
		}
		// While guessing, the brackets are matched but no array node is built.
		if (dimension == 0 || inputState.guessing != 0) {
			return component;
		}
		// E.g. "int[][]" gives the component int with dimension 2.
		ASTArrayType node = TypesNodeFactory.createASTArrayType(component, dimension);
		begin(node, "mc.types.Types");
		node.set_SourcePositionStart(start);
		node.set_SourcePositionEnd(computeEndPosition(LT(0)));
		return node;
	}
	
	public final ASTType  primitivearraytype_eof() throws RecognitionException, TokenStreamException {
		return eof(this::primitivearraytype);
	}
	
	/**
	 * A primitive type with one or more "[" "]" pairs, e.g. "double[]"; the result is always an
	 * ASTArrayType.
	 */
	public final ASTType  primitivearraytype() throws RecognitionException, TokenStreamException {
		ASTType ret = null;
		
		ASTPrimitiveType  p = null;
		SourcePosition  start = null;
		if( inputState.guessing==0 ) {
			start = new SourcePosition(LT(1).getLine(), LT(1).getColumn());
		}
		
		try {      // for error handling
			p=primitivetype();
			match(LBRACK);
			match(RBRACK);
			// Dimension 1 counts the pair just matched, so "double[][]" ends with dimension 2.
			// ltCounter is passed as level, so further pairs are always taken.
			ret=arraytype(p, 1, ltCounter, start);
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		return ret;
	}
	
	public final ASTPrimitiveType  primitivetype_eof() throws RecognitionException, TokenStreamException {
		return eof(this::primitivetype);
	}
	
	/**
	 * One of boolean, byte, short, int, long, char, float and double.
	 */
	public final ASTPrimitiveType  primitivetype() throws RecognitionException, TokenStreamException {
		return primitive(true);
	}
	
	public final ASTPrimitiveType  numerictype_eof() throws RecognitionException, TokenStreamException {
		return eof(this::numerictype);
	}
	
	/**
	 * A primitive type other than boolean; boolean is a syntax error here.
	 */
	public final ASTPrimitiveType  numerictype() throws RecognitionException, TokenStreamException {
		return primitive(false);
	}
	
	/**
	 * Matches a primitive type keyword, boolean only if withBoolean, and keeps its code (the
	 * constants of ASTPrimitiveType).
	 */
	private ASTPrimitiveType primitive(boolean withBoolean) throws RecognitionException, TokenStreamException {
		ASTPrimitiveType ret = null;
		
		ASTPrimitiveType node = null;
		if( inputState.guessing==0 ) {
			node = TypesNodeFactory.createASTPrimitiveType();
			ret = node;
		}
		int  code;
		begin(node, "mc.types.Types");
		
		try {      // for error handling
			switch ( LA(1)) {
			case LITERAL_boolean:
			{
				// numerictype rejects boolean here, before any token is consumed.
				if (!withBoolean) {
					throw new NoViableAltException(LT(1), getFilename());
				}
				code = ASTPrimitiveType.BOOLEAN;
				break;
			}
			case LITERAL_byte: code = ASTPrimitiveType.BYTE; break;
			case LITERAL_short: code = ASTPrimitiveType.SHORT; break;
			case LITERAL_int: code = ASTPrimitiveType.INT; break;
			case LITERAL_long: code = ASTPrimitiveType.LONG; break;
			case LITERAL_char: code = ASTPrimitiveType.CHAR; break;
			case LITERAL_float: code = ASTPrimitiveType.FLOAT; break;
			case LITERAL_double: code = ASTPrimitiveType.DOUBLE; break;
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			}
			// This consumes the keyword the switch has just identified, so it cannot mismatch.
			match(LA(1));
			if ( inputState.guessing==0 ) {
				node.setPrimitive( code );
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
	
	public final ASTReturnType  returntype_eof() throws RecognitionException, TokenStreamException {
		return eof(this::returntype);
	}
	
	/**
	 * "void" gives an ASTVoidType, anything else must be a type.
	 */
	public final ASTReturnType  returntype() throws RecognitionException, TokenStreamException {
		if (LA(1)==LITERAL_void) {
			return voidtype();
		}
		return type();
	}
	
	public final ASTVoidType  voidtype() throws RecognitionException, TokenStreamException {
		ASTVoidType ret = null;
		
		ASTVoidType node = null;
		if( inputState.guessing==0 ) {
			node = TypesNodeFactory.createASTVoidType();
			ret = node;
		}
		begin(node, "mc.types.Types");
		
		try {      // for error handling
			match(LITERAL_void);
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
	
	public final ASTNullLiteral  nullliteral_eof() throws RecognitionException, TokenStreamException {
		return eof(this::nullliteral);
	}
	
	public final ASTNullLiteral  nullliteral() throws RecognitionException, TokenStreamException {
		return literal(new ASTNullLiteral(), LITERAL_null);
	}
	
	public final ASTLongLiteral  longliteral_eof() throws RecognitionException, TokenStreamException {
		return eof(this::longliteral);
	}
	
	public final ASTLongLiteral  longliteral() throws RecognitionException, TokenStreamException {
		return literal(new ASTLongLiteral(), Num_Long);
	}
	
	public final ASTNumericLiteral  numericliteral_eof() throws RecognitionException, TokenStreamException {
		return eof(this::numericliteral);
	}
	
	/**
	 * The token type chooses the literal: Num_Int, Num_Long, Num_Float or Num_Double.
	 */
	public final ASTNumericLiteral  numericliteral() throws RecognitionException, TokenStreamException {
		ASTNumericLiteral ret = null;
		
		try {      // for error handling
			switch ( LA(1)) {
			case Num_Int:
			{
				ret=literal(new ASTIntLiteral(), Num_Int);
				break;
			}
			case Num_Long:
			{
				ret=longliteral();
				break;
			}
			case Num_Float:
			{
				ret=literal(new ASTFloatLiteral(), Num_Float);
				break;
			}
			case Num_Double:
			{
				ret=literal(new ASTDoubleLiteral(), Num_Double);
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
		return ret;
	}
	
	public final ASTSignedDoubleLiteral  signeddoubleliteral_eof() throws RecognitionException, TokenStreamException {
		return eof(this::signeddoubleliteral);
	}
	
	/**
	 * An optional "-" and a double literal; the source is the literal without the sign.
	 */
	public final ASTSignedDoubleLiteral  signeddoubleliteral() throws RecognitionException, TokenStreamException {
		// The node is created even while guessing, but it is filled only when not guessing.
		ASTSignedDoubleLiteral node = new ASTSignedDoubleLiteral();
		// The start is taken before the sign. begin in literal resets the start to the number, so
		// it is set again afterwards to include the "-".
		SourcePosition  start = new SourcePosition(LT(1).getLine(), LT(1).getColumn());
		if (LA(1)==MINUS) {
			match(MINUS);
			if ( inputState.guessing==0 ) {
				node.setNegative( true );
			}
		}
		// Only Num_Double is accepted, so a Num_Int or Num_Float after "-" is an error.
		literal(node, Num_Double);
		if( inputState.guessing==0 ) {
			node.set_SourcePositionStart(start);
		}
		return node;
	}
	
	/**
	 * Matches one token of type ttype and keeps its text as the source of node. Nodes are only
	 * touched when inputState.guessing is 0.
	 */
	private <N extends ASTLiteral> N literal(N node, int ttype) throws TokenStreamException {
		Token  t = null;
		begin(node, "mc.literals.Literals");
		
		try {      // for error handling
			t = LT(1);
			match(ttype);
			if ( inputState.guessing==0 ) {
				// The source keeps the token text as written, e.g. "1.5f" keeps its suffix.
				node.setSource( t.getText() );
				node.set_SourcePositionEnd(computeEndPosition(LT(0)));
			}
		}
		catch (RecognitionException ex) {
			reportError(ex);
			consume();
			consumeUntil(_tokenSet_0);
		}
		// The given node is returned even after recovery, so the caller always gets a node, which
		// may lack a source.
		return node;
	}
	
  /**
   * The index in this array is the token type number, so entries must stay aligned with
   * TypesParserTokenTypes. Keywords are shown quoted; the "<n>" entries fill unused numbers.
   */
  public static final java.lang.String[] _tokenNames = {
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
    "\"null\"",
    "\"true\"",
    "\"false\"",
    "Char",
    "String",
    "Num_Int",
    "MINUS",
    "Num_Long",
    "Num_Float",
    "Num_Double",
    "Name",
    "POINT",
    "\"void\"",
    "\"boolean\"",
    "\"byte\"",
    "\"short\"",
    "\"int\"",
    "\"long\"",
    "\"char\"",
    "\"float\"",
    "\"double\"",
    "LT",
    "COMMA",
    "GT",
    "GTGT",
    "GTGTGT",
    "QUESTION",
    "\"extends\"",
    "\"super\"",
    "AND",
    "Hex_Digit",
    "Float_Suffix",
    "Decimal_Exponent",
    "Hex_Exponent",
    "Numbers",
    "ESC",
    "WS",
    "SL_COMMENT",
    "ML_COMMENT",
    "MONTICOREANYTHING"
  };
  
  /**
   * Bit n of the first long stands for token type n. The value 2 sets only bit 1, which is EOF, so
   * the _eof rules and this set recover by skipping to end of input.
   */
  private static final long[] mk_tokenSet_0() {
    long[] data = { 2L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
  /**
   * 2^1 + 2^8 + 2^34 + 2^35 + 2^36 + 2^37: EOF, LBRACK, COMMA, GT, GTGT and GTGTGT.
   */
  private static final long[] mk_tokenSet_1() {
    long[] data = { 257698038018L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
  /**
   * _tokenSet_1 and 2^23, POINT.
   */
  private static final long[] mk_tokenSet_2() {
    long[] data = { 257706426626L, 0L};
    return data;
  }
  public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
  
}
