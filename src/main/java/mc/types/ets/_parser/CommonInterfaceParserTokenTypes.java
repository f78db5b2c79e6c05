/*
 * Declares the token type numbers that the parser's match calls and switch cases compare against
 * lookahead; each value is also the index of its name in _tokenNames.
 */
package mc.types.ets._parser;

public interface CommonInterfaceParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int LPAREN = 6;
	int RPAREN = 7;
	int LBRACK = 8;
	int RBRACK = 9;
	int LCURLY = 10;
	int RCURLY = 11;
	int LT = 12;
	int Name = 13;
	int COLON = 14;
	int COMMA = 15;
	int GT = 16;
	int PLUS = 17;
	int MINUS = 18;
	int QUESTION = 19;
	int NUMBER = 20;
	int POINT = 21;
	int STAR = 22;
	int WS = 23;
	int SL_COMMENT = 24;
	int ML_COMMENT = 25;
	int ESC = 26;
	int STRING = 27;
	int MONTICOREANYTHING = 28;
}
