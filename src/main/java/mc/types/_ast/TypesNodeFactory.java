/*
 * Builds the syntax-tree nodes and node lists for types through static methods, so callers never
 * need to hold a factory instance. Each public static create method first makes sure the shared
 * static factory field is set, fetching it from the initializer while it is still null. It then
 * forwards its arguments unchanged to the matching protected instance method on that factory. The
 * protected methods are where a node is actually constructed, so if the initializer hands back a
 * subclass that overrides them, callers get its nodes through the same static entry points. Every
 * static create call goes through the one shared field, so whichever factory it holds serves all
 * callers at once.
 */
package mc.types._ast;

import java.util.List;

import mc.NodeFactory;
import mc.NodeFactoryInitializer;

/**
 * Every node type below follows one pattern: a public static create method paired with a protected
 * doCreate method of the same parameters. A new node type should add both halves, including the
 * same null check on the shared field, or it would bypass the chosen factory.
 */
public class TypesNodeFactory extends NodeFactory {
	
	/**
	 * Protected, so instances can be made only from this package or from subclasses; the one
	 * instance made in this class is the one wrapped by the initializer below.
	 */
	protected TypesNodeFactory() {
		super();
	}
	
	/**
	 * Shared by every static create method. It is null until the first create call or initFactory
	 * fills it, and after that each call dispatches to whichever instance it holds.
	 */
	protected static TypesNodeFactory factory = null;
	
	/**
	 * Built during class initialization around a fresh TypesNodeFactory, so the class constructs
	 * one instance of itself before any create method can run. The create methods and initFactory
	 * take the factory to use from this object.
	 */
	private static NodeFactoryInitializer<TypesNodeFactory> factoryInitializer = 
		new NodeFactoryInitializer<TypesNodeFactory>(new TypesNodeFactory());
	/**
	 * The create methods consult the initializer only while the shared field is null. Once the
	 * field is set they never reread it, so anything later obtained through the initializer
	 * reaches callers only after initFactory assigns the field again.
	 */
	public static NodeFactoryInitializer<TypesNodeFactory> getInitializer() {
		return factoryInitializer;
	}
	
	/**
	 * Unlike the create methods, this assigns unconditionally, replacing any factory already held
	 * in the shared field with what the initializer returns now.
	 */
	protected void initFactory() {
		factory = factoryInitializer.getFactory();
	}	
	
	/**
	 * On the first call the field is null, so the initializer supplies the factory; later calls go
	 * straight to the dispatch. The dispatch is an instance call, so an override of
	 * doCreateASTQualifiedName in the held factory's class decides which node comes back.
	 */
	public static ASTQualifiedName createASTQualifiedName() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedName();
	}
	
	/**
	 * Default construction; the empty node's contents are whatever the no-argument
	 * ASTQualifiedName constructor sets.
	 */
	protected ASTQualifiedName doCreateASTQualifiedName() {
		return new ASTQualifiedName();
	}	
	
	/**
	 * The names list is handed on as given: this method neither checks it for null or emptiness
	 * nor makes a copy of it.
	 */
	public static ASTQualifiedName createASTQualifiedName(List<String> names) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedName(names);
	}
	
	protected ASTQualifiedName doCreateASTQualifiedName(List<String> names) {
		return new ASTQualifiedName(names);
	}	
	
	/**
	 * Each list type has a no-argument form and a form taking a boolean strict flag. The flag is
	 * passed straight to the list constructor, which is where its meaning lives.
	 */
	public static ASTQualifiedNameList createASTQualifiedNameList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedNameList();
	}
	
	protected ASTQualifiedNameList doCreateASTQualifiedNameList() {
		return new ASTQualifiedNameList();
	}	
	
	/**
	 * The strict flag passes unchanged through both layers, so true here reaches the
	 * ASTQualifiedNameList constructor as true.
	 */
	public static ASTQualifiedNameList createASTQualifiedNameList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedNameList(strict);
	}
	
	protected ASTQualifiedNameList doCreateASTQualifiedNameList(boolean strict) {
		return new ASTQualifiedNameList(strict);
	}	
	
	public static ASTArrayType createASTArrayType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTArrayType();
	}	
	
	protected ASTArrayType doCreateASTArrayType() {
		return new ASTArrayType();
	}		
	
	/**
	 * Only the dimension is supplied here; no component type is given to the constructor.
	 */
	public static ASTArrayType createASTArrayType(int dimension) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTArrayType(dimension);
	}
	
	protected ASTArrayType doCreateASTArrayType(int dimension) {
		return new ASTArrayType(dimension);
	}	
	
	/**
	 * For example, createASTArrayType(t, 2) reaches doCreateASTArrayType(t, 2) on the held
	 * factory, which by default returns new ASTArrayType(t, 2). Both arguments travel unchanged,
	 * so a zero or negative dimension or a null component type is not rejected at this level.
	 */
	public static ASTArrayType createASTArrayType(ASTType innermostComponentType,
			int dimension) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTArrayType(innermostComponentType, dimension);
	}
	
	protected ASTArrayType doCreateASTArrayType(ASTType innermostComponentType,
			int dimension) {
		return new ASTArrayType(innermostComponentType, dimension);
	}	
	
	/**
	 * Same two-form list pattern as the other lists: no-argument, or with the strict flag
	 * forwarded untouched.
	 */
	public static ASTArrayTypeList createASTArrayTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTArrayTypeList();
	}
	
	protected ASTArrayTypeList doCreateASTArrayTypeList() {
		return new ASTArrayTypeList();
	}	
	
	public static ASTArrayTypeList createASTArrayTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTArrayTypeList(strict);
	}
	
	protected ASTArrayTypeList doCreateASTArrayTypeList(boolean strict) {
		return new ASTArrayTypeList(strict);
	}	
	
	/**
	 * The void type has only a no-argument form, since the node is created without any settings.
	 */
	public static ASTVoidType createASTVoidType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTVoidType();
	}	
	
	protected ASTVoidType doCreateASTVoidType() {
		return new ASTVoidType();
	}		
	
	/**
	 * List of void-type nodes, built by the same null-check-then-dispatch steps as every other
	 * list here.
	 */
	public static ASTVoidTypeList createASTVoidTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTVoidTypeList();
	}	
	
	protected ASTVoidTypeList doCreateASTVoidTypeList() {
		return new ASTVoidTypeList();
	}		
	
	public static ASTVoidTypeList createASTVoidTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTVoidTypeList(strict);
	}
	
	protected ASTVoidTypeList doCreateASTVoidTypeList(boolean strict) {
		return new ASTVoidTypeList(strict);
	}

	/**
	 * The no-argument form leaves the primitive kind to the ASTPrimitiveType constructor's
	 * default.
	 */
	public static ASTPrimitiveType createASTPrimitiveType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTPrimitiveType();
	}
	
	protected ASTPrimitiveType doCreateASTPrimitiveType() {
		return new ASTPrimitiveType();
	}	
	
	/**
	 * The integer code is forwarded unchanged. No range check is done here, so any int, including
	 * one that matches no primitive kind, reaches the constructor.
	 */
	public static ASTPrimitiveType createASTPrimitiveType(int primitiveTypeCode) {
			if (factory == null)
				factory = factoryInitializer.getFactory();
			return factory.doCreateASTPrimitiveType(primitiveTypeCode);
	}
	
	protected ASTPrimitiveType doCreateASTPrimitiveType(int primitiveTypeCode) {
		return new ASTPrimitiveType(primitiveTypeCode);
	}	
	
	public static ASTPrimitiveTypeList createASTPrimitiveTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTPrimitiveTypeList();
	}
	
	protected ASTPrimitiveTypeList doCreateASTPrimitiveTypeList() {
		return new ASTPrimitiveTypeList();
	}	
	
	public static ASTPrimitiveTypeList createASTPrimitiveTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTPrimitiveTypeList(strict);
	}
	
	protected ASTPrimitiveTypeList doCreateASTPrimitiveTypeList(boolean strict) {
		return new ASTPrimitiveTypeList(strict);
	}	
	
	/**
	 * The complex type has only a no-argument form; any content must be set on the node after
	 * creation.
	 */
	public static ASTComplexType createASTComplexType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTComplexType();
	}
	
	protected ASTComplexType doCreateASTComplexType() {
		return new ASTComplexType();
	}	
	
	/**
	 * List of complex-type nodes, built by the same null-check-then-dispatch steps.
	 */
	public static ASTComplexTypeList createASTComplexTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTComplexTypeList();
	}
	
	protected ASTComplexTypeList doCreateASTComplexTypeList() {
		return new ASTComplexTypeList();
	}	
	
	public static ASTComplexTypeList createASTComplexTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTComplexTypeList(strict);
	}
	
	protected ASTComplexTypeList doCreateASTComplexTypeList(boolean strict) {
		return new ASTComplexTypeList(strict);
	}	
	
	/**
	 * Creates an empty simple reference type; the name and type arguments can instead be supplied
	 * through the overloads that follow.
	 */
	public static ASTSimpleReferenceType createASTSimpleReferenceType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTSimpleReferenceType();
	}	

	protected ASTSimpleReferenceType doCreateASTSimpleReferenceType() {
		return new ASTSimpleReferenceType();
	}	
	
	/**
	 * The name is a list of strings, the same shape as the names given to createASTQualifiedName,
	 * and it is passed on without any check.
	 */
	public static ASTSimpleReferenceType createASTSimpleReferenceType(List<String> name) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTSimpleReferenceType(name);
	}
	
	protected ASTSimpleReferenceType doCreateASTSimpleReferenceType(List<String> name) {
		return new ASTSimpleReferenceType(name);
	}	
	
	/**
	 * Lets the type arguments be set at construction. A null typeArguments goes straight to the
	 * constructor, so whether it means "no arguments" is decided there.
	 */
	public static ASTSimpleReferenceType createASTSimpleReferenceType(List<String> name,
			ASTTypeArguments typeArguments) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTSimpleReferenceType(name, typeArguments);
	}	
	
	protected ASTSimpleReferenceType doCreateASTSimpleReferenceType(List<String> name,
			ASTTypeArguments typeArguments) {
		return new ASTSimpleReferenceType(name, typeArguments);
	}	
	
	/**
	 * List of simple reference types, following the usual two-form list pattern.
	 */
	public static ASTSimpleReferenceTypeList createASTSimpleReferenceTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTSimpleReferenceTypeList();
	}
	
	protected ASTSimpleReferenceTypeList doCreateASTSimpleReferenceTypeList() {
		return new ASTSimpleReferenceTypeList();
	}	
	
	public static ASTSimpleReferenceTypeList createASTSimpleReferenceTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTSimpleReferenceTypeList(strict);
	}

	protected ASTSimpleReferenceTypeList doCreateASTSimpleReferenceTypeList(boolean strict) {
		return new ASTSimpleReferenceTypeList(strict);
	}	
	
	/**
	 * Creates an empty qualified type with nothing set; the overloads below fill the name and
	 * more.
	 */
	public static ASTQualifiedType createASTQualifiedType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedType();
	}	

	protected ASTQualifiedType doCreateASTQualifiedType() {
		return new ASTQualifiedType();
	}	
	
	/**
	 * Sets only the name; no qualifying type or type arguments are given at this level.
	 */
	public static ASTQualifiedType createASTQualifiedType(String name) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedType(name);
	}
	
	protected ASTQualifiedType doCreateASTQualifiedType(String name) {
		return new ASTQualifiedType(name);
	}	
	
	/**
	 * Sets the name, the qualifying type and the type arguments at once, and passes them to the
	 * constructor in the same order on both layers. An override of the protected method must keep
	 * that parameter order to replace it.
	 */
	public static ASTQualifiedType createASTQualifiedType(String name, ASTType qualification,
			ASTTypeArguments typeArguments) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedType(name, qualification, typeArguments);
	}	
	
	protected ASTQualifiedType doCreateASTQualifiedType(String name, ASTType qualification,
			ASTTypeArguments typeArguments) {
		return new ASTQualifiedType(name, qualification, typeArguments);
	}	
	
	/**
	 * List of qualified types, following the usual two-form list pattern.
	 */
	public static ASTQualifiedTypeList createASTQualifiedTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedTypeList();
	}
	
	protected ASTQualifiedTypeList doCreateASTQualifiedTypeList() {
		return new ASTQualifiedTypeList();
	}	
	
	public static ASTQualifiedTypeList createASTQualifiedTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTQualifiedTypeList(strict);
	}

	protected ASTQualifiedTypeList doCreateASTQualifiedTypeList(boolean strict) {
		return new ASTQualifiedTypeList(strict);
	}	
	
	/**
	 * Creates type arguments with no list supplied; the other overload takes the list up front.
	 */
	public static ASTTypeArguments createASTTypeArguments() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeArguments();
	}

	protected ASTTypeArguments doCreateASTTypeArguments() {
		return new ASTTypeArguments();
	}	
	
	/**
	 * The argument list can be built beforehand with createASTTypeArgumentList and is passed
	 * through as the same object.
	 */
	public static ASTTypeArguments createASTTypeArguments(ASTTypeArgumentList arguments) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeArguments(arguments);
	}
	
	protected ASTTypeArguments doCreateASTTypeArguments(ASTTypeArgumentList arguments) {
		return new ASTTypeArguments(arguments);
	}	
	
	/**
	 * List of type-argument nodes, as distinct from ASTTypeArgumentList, which is the content of a
	 * single ASTTypeArguments node.
	 */
	public static ASTTypeArgumentsList createASTTypeArgumentsList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeArgumentsList();
	}
	
	protected ASTTypeArgumentsList doCreateASTTypeArgumentsList() {
		return new ASTTypeArgumentsList();
	}	
	
	public static ASTTypeArgumentsList createASTTypeArgumentsList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeArgumentsList(strict);
	}
	
	protected ASTTypeArgumentsList doCreateASTTypeArgumentsList(boolean strict) {
		return new ASTTypeArgumentsList(strict);
	}	
	
	/**
	 * Creates a wildcard with neither bound given to the constructor.
	 */
	public static ASTWildcardType createASTWildcardType() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTWildcardType();
	}

	protected ASTWildcardType doCreateASTWildcardType() {
		return new ASTWildcardType();
	}
	
	/**
	 * Both bounds have type ASTType, so swapping them still compiles. Callers must pass the lower
	 * bound first, since both layers hand the two values on in this order.
	 */
	public static ASTWildcardType createASTWildcardType(ASTType lowerBound,
			ASTType upperBound) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTWildcardType(lowerBound, upperBound);
	}
	
	protected ASTWildcardType doCreateASTWildcardType(ASTType lowerBound,
			ASTType upperBound) {
		return new ASTWildcardType(lowerBound, upperBound);
	}	
	
	/**
	 * List of wildcard types, following the usual two-form list pattern.
	 */
	public static ASTWildcardTypeList createASTWildcardTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTWildcardTypeList();
	}
	
	protected ASTWildcardTypeList doCreateASTWildcardTypeList() {
		return new ASTWildcardTypeList();
	}	
	
	public static ASTWildcardTypeList createASTWildcardTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTWildcardTypeList(strict);
	}

	protected ASTWildcardTypeList doCreateASTWildcardTypeList(boolean strict) {
		return new ASTWildcardTypeList(strict);
	}	
	
	/**
	 * Creates type parameters with no declaration list supplied.
	 */
	public static ASTTypeParameters createASTTypeParameters() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeParameters();
	}
	
	protected ASTTypeParameters doCreateASTTypeParameters() {
		return new ASTTypeParameters();
	}
		
	/**
	 * Takes a whole declaration list, which can be built with createASTTypeVariableDeclarationList
	 * and filled with nodes from createASTTypeVariableDeclaration.
	 */
	public static ASTTypeParameters createASTTypeParameters(ASTTypeVariableDeclarationList typeParameters) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeParameters(typeParameters);
	}
	
	protected ASTTypeParameters doCreateASTTypeParameters(ASTTypeVariableDeclarationList typeParameters) {
		return new ASTTypeParameters(typeParameters);
	}	
	
	/**
	 * List of type-parameter nodes, following the usual two-form list pattern.
	 */
	public static ASTTypeParametersList createASTTypeParametersList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeParametersList();
	}
	
	protected ASTTypeParametersList doCreateASTTypeParametersList() {
		return new ASTTypeParametersList();
	}	
	
	public static ASTTypeParametersList createASTTypeParametersList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeParametersList(strict);
	}
	
	protected ASTTypeParametersList doCreateASTTypeParametersList(boolean strict) {
		return new ASTTypeParametersList(strict);
	}	
	
	/**
	 * Creates a type variable declaration with no name and no bounds given here.
	 */
	public static ASTTypeVariableDeclaration createASTTypeVariableDeclaration() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeVariableDeclaration();
	}	
	
	protected ASTTypeVariableDeclaration doCreateASTTypeVariableDeclaration() {
		return new ASTTypeVariableDeclaration();
	}
	
	/**
	 * Gives only the variable's name; no upper bounds are supplied at this level.
	 */
	public static ASTTypeVariableDeclaration createASTTypeVariableDeclaration(String typeVariableName) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeVariableDeclaration(typeVariableName);
	}	
	
	protected ASTTypeVariableDeclaration doCreateASTTypeVariableDeclaration(String typeVariableName) {
		return new ASTTypeVariableDeclaration(typeVariableName);
	}	
	
	/**
	 * Several upper bounds arrive together as one ASTTypeList node, which can be built with
	 * createASTTypeList before this call.
	 */
	public static ASTTypeVariableDeclaration createASTTypeVariableDeclaration(String typeVariableName, ASTTypeList upperBoundTypes) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeVariableDeclaration(typeVariableName, upperBoundTypes);
	}
	
	protected ASTTypeVariableDeclaration doCreateASTTypeVariableDeclaration(String typeVariableName, ASTTypeList upperBoundTypes) {
		return new ASTTypeVariableDeclaration(typeVariableName, upperBoundTypes);
	}	
	
	/**
	 * List of type variable declarations, the parameter type expected by createASTTypeParameters.
	 */
	public static ASTTypeVariableDeclarationList createASTTypeVariableDeclarationList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeVariableDeclarationList();
	}
	
	protected ASTTypeVariableDeclarationList doCreateASTTypeVariableDeclarationList() {
		return new ASTTypeVariableDeclarationList();
	}		
	
	public static ASTTypeVariableDeclarationList createASTTypeVariableDeclarationList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeVariableDeclarationList(strict);
	}
	
	protected ASTTypeVariableDeclarationList doCreateASTTypeVariableDeclarationList(boolean strict) {
		return new ASTTypeVariableDeclarationList(strict);
	}		
	
	/**
	 * General list of type nodes, used as the upper bounds of a type variable declaration.
	 */
	public static ASTTypeList createASTTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeList();
	}	
	
	protected ASTTypeList doCreateASTTypeList() {
		return new ASTTypeList();
	}		
	
	public static ASTTypeList createASTTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeList(strict);
	}

	protected ASTTypeList doCreateASTTypeList(boolean strict) {
		return new ASTTypeList(strict);
	}		
		
	/**
	 * List of reference types, following the usual two-form list pattern.
	 */
	public static ASTReferenceTypeList createASTReferenceTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTReferenceTypeList();
	}	
	
	protected ASTReferenceTypeList doCreateASTReferenceTypeList() {
		return new ASTReferenceTypeList();
	}		
	
	public static ASTReferenceTypeList createASTReferenceTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTReferenceTypeList(strict);
	}

	protected ASTReferenceTypeList doCreateASTReferenceTypeList(boolean strict) {
		return new ASTReferenceTypeList(strict);
	}	
	
	/**
	 * Builds the argument list that createASTTypeArguments can take.
	 */
	public static ASTTypeArgumentList createASTTypeArgumentList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeArgumentList();
	}	
	
	protected ASTTypeArgumentList doCreateASTTypeArgumentList() {
		return new ASTTypeArgumentList();
	}		
	
	public static ASTTypeArgumentList createASTTypeArgumentList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTTypeArgumentList(strict);
	}

	protected ASTTypeArgumentList doCreateASTTypeArgumentList(boolean strict) {
		return new ASTTypeArgumentList(strict);
	}		
	
	/**
	 * List of return types. Like every static method here, it reads the initializer only while the
	 * shared field is null, and after that uses whatever the field holds.
	 */
	public static ASTReturnTypeList createASTReturnTypeList() {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTReturnTypeList();
	}	
	
	protected ASTReturnTypeList doCreateASTReturnTypeList() {
		return new ASTReturnTypeList();
	}		
	
	public static ASTReturnTypeList createASTReturnTypeList(boolean strict) {
		if (factory == null)
			factory = factoryInitializer.getFactory();
		return factory.doCreateASTReturnTypeList(strict);
	}

	protected ASTReturnTypeList doCreateASTReturnTypeList(boolean strict) {
		return new ASTReturnTypeList(strict);
	}		
}
