/*
 * Adds nothing to GlobalNamingSymboltableBuilder and inherits that builder's behavior unchanged.
 */
package mc.types._ast;

import mc.grammar.globalnaming.GlobalNamingSymboltableBuilder;

public class TypesGlobalNamingVisitor extends GlobalNamingSymboltableBuilder {
	
}
