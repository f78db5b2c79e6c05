package mc.types.ets._ast;

import mc.grammar.globalnaming.GlobalNamingSymboltableBuilder;

/**
 * Global naming symbol table builder for the CommonInterface language.
 */
@SuppressWarnings("unused")
public class CommonInterfaceGlobalNamingVisitor extends GlobalNamingSymboltableBuilder
{

}
