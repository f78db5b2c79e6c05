/*
 * Builds syntax tree nodes for type parameters, parameters, qualified, reference and array types,
 * qualified names, adaptor chains and cardinality values, plus a list type for each. Every public
 * static create method first makes sure the shared static factory field is set, taking it from the
 * initializer on first use. It then passes its arguments unchanged to the protected instance
 * method of the same name prefixed with do, which calls the matching constructor. Because the call
 * goes through an instance, a subclass object supplied by the initializer can override any do
 * method and change which node object every caller gets. The only shared state is the two static
 * fields.
 */
package mc.types.ets._ast;

import java.util.List;

public class CommonInterfaceNodeFactory extends mc.NodeFactory {
	/**
	 * Instance that all static create methods dispatch to. It starts as null and is filled either
	 * by initFactory or by the first create call, both from the same initializer, so the two paths
	 * agree on the instance.
	 */
	protected static CommonInterfaceNodeFactory factory=null;
	/**
	 * Built once when the class is initialized, with a fresh instance of this class handed to the
	 * initializer. getInitializer exposes it so other code can work with the initializer that
	 * feeds the factory field.
	 */
	private static mc.NodeFactoryInitializer<CommonInterfaceNodeFactory> factoryInitializer=new mc.NodeFactoryInitializer<>(new CommonInterfaceNodeFactory());
	
	/**
	 * Protected so code outside the package can only get an instance through a subclass, which is
	 * what lets the do methods be overridden.
	 */
	protected CommonInterfaceNodeFactory(){
		
	}
	
	/**
	 * Returns the same initializer object on every call, because the field is assigned only once
	 * in its declaration.
	 */
	public static mc.NodeFactoryInitializer<CommonInterfaceNodeFactory> getInitializer() {
		return CommonInterfaceNodeFactory.factoryInitializer;
	}
	
	/**
	 * Fills the factory field right away, so later create calls skip the null check branch. It
	 * reads the same initializer as the lazy checks below.
	 */
	protected void initFactory() {
		CommonInterfaceNodeFactory.factory=CommonInterfaceNodeFactory.factoryInitializer.getFactory();
	}
	
	
	/**
	 * The no-argument form leaves every field of the new node to the ASTTypeParameter
	 * constructor's defaults.
	 */
	public static ASTTypeParameter createASTTypeParameter() {
		// Lazy fill: if initFactory has not run yet, the field is null, so the first create call
		// fetches the instance and later calls reuse it. If getFactory returned null here, the
		// dereference on the next line would throw a NullPointerException.
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTTypeParameter();
	}
	
	/**
	 * Default body only calls the constructor. A subclass that overrides it changes what every
	 * createASTTypeParameter() caller receives, without any change to those callers.
	 */
	protected ASTTypeParameter doCreateASTTypeParameter() {
		return new ASTTypeParameter();
	}
	/**
	 * The name string goes through both layers untouched, so a null or empty name reaches the
	 * constructor exactly as given.
	 */
	public static ASTTypeParameter createASTTypeParameter(String name) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTTypeParameter(name);
	}
	
	protected ASTTypeParameter doCreateASTTypeParameter(String name) {
		return new ASTTypeParameter(name);
	}
	/**
	 * Arguments keep their order through both layers: name first, then the bound list. For
	 * example, createASTTypeParameter("T", bounds) ends in new ASTTypeParameter("T", bounds).
	 */
	public static ASTTypeParameter createASTTypeParameter(String name,ASTQualifiedTypeList qualifiedType) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTTypeParameter(name,qualifiedType);
	}
	
	protected ASTTypeParameter doCreateASTTypeParameter(String name,ASTQualifiedTypeList qualifiedType) {
		return new ASTTypeParameter(name,qualifiedType);
	}
	
	
	public static ASTTypeParameterList createASTTypeParameterList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTTypeParameterList();
	}
	
	protected ASTTypeParameterList doCreateASTTypeParameterList() {
		return new ASTTypeParameterList();
	}
	/**
	 * The strictlyOrdered flag is passed unchanged to the list constructor, and the same pattern
	 * holds for every list type below. The no-argument overload leaves the flag to that
	 * constructor's default.
	 */
	public static ASTTypeParameterList createASTTypeParameterList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTTypeParameterList(strictlyOrdered);
	}
	
	protected ASTTypeParameterList doCreateASTTypeParameterList(boolean strictlyOrdered) {
		return new ASTTypeParameterList(strictlyOrdered);
	}
	
	
	public static ASTParameter createASTParameter() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTParameter();
	}
	
	protected ASTParameter doCreateASTParameter() {
		return new ASTParameter();
	}
	/**
	 * The single-name form leaves the parameter's type to the constructor's default. Use the
	 * two-argument overload to set it.
	 */
	public static ASTParameter createASTParameter(String name) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTParameter(name);
	}
	
	protected ASTParameter doCreateASTParameter(String name) {
		return new ASTParameter(name);
	}
	/**
	 * The type comes before the name here, the reverse of createASTTypeParameter(name,
	 * qualifiedType). Swapping them does not compile because the types differ, so argument order
	 * is checked by the compiler.
	 */
	public static ASTParameter createASTParameter(ASTComplexType complexType,String name) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTParameter(complexType,name);
	}
	
	protected ASTParameter doCreateASTParameter(ASTComplexType complexType,String name) {
		return new ASTParameter(complexType,name);
	}
	
	
	public static ASTParameterList createASTParameterList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTParameterList();
	}
	
	protected ASTParameterList doCreateASTParameterList() {
		return new ASTParameterList();
	}
	public static ASTParameterList createASTParameterList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTParameterList(strictlyOrdered);
	}
	
	protected ASTParameterList doCreateASTParameterList(boolean strictlyOrdered) {
		return new ASTParameterList(strictlyOrdered);
	}
	
	
	public static ASTQualifiedType createASTQualifiedType() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedType();
	}
	
	protected ASTQualifiedType doCreateASTQualifiedType() {
		return new ASTQualifiedType();
	}
	/**
	 * The name with its adaptor chain comes first and the type argument list second. Both are
	 * stored as passed, with no check for null at this level.
	 */
	public static ASTQualifiedType createASTQualifiedType(ASTQualifiedNameWithAdaptorChain qualifiedNameWithAdaptorChain,ASTReferenceTypeList referenceTypes) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedType(qualifiedNameWithAdaptorChain,referenceTypes);
	}
	
	protected ASTQualifiedType doCreateASTQualifiedType(ASTQualifiedNameWithAdaptorChain qualifiedNameWithAdaptorChain,ASTReferenceTypeList referenceTypes) {
		return new ASTQualifiedType(qualifiedNameWithAdaptorChain,referenceTypes);
	}
	
	
	public static ASTQualifiedTypeList createASTQualifiedTypeList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedTypeList();
	}
	
	protected ASTQualifiedTypeList doCreateASTQualifiedTypeList() {
		return new ASTQualifiedTypeList();
	}
	public static ASTQualifiedTypeList createASTQualifiedTypeList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedTypeList(strictlyOrdered);
	}
	
	protected ASTQualifiedTypeList doCreateASTQualifiedTypeList(boolean strictlyOrdered) {
		return new ASTQualifiedTypeList(strictlyOrdered);
	}
	
	
	public static ASTReferenceType createASTReferenceType() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTReferenceType();
	}
	
	protected ASTReferenceType doCreateASTReferenceType() {
		return new ASTReferenceType();
	}
	/**
	 * Three booleans in a row are easy to mix up. The order is lower, upper, wildCardType, and for
	 * example (false, true, false) becomes new ASTReferenceType(false, true, false).
	 */
	public static ASTReferenceType createASTReferenceType(boolean lower,boolean upper,boolean wildCardType) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTReferenceType(lower,upper,wildCardType);
	}
	
	protected ASTReferenceType doCreateASTReferenceType(boolean lower,boolean upper,boolean wildCardType) {
		return new ASTReferenceType(lower,upper,wildCardType);
	}
	/**
	 * The qualified type sits between upper and wildCardType, so createASTReferenceType(true,
	 * false, q, false) ends in new ASTReferenceType(true, false, q, false). Unlike the overload
	 * above, this is the only form here that attaches a qualified type.
	 */
	public static ASTReferenceType createASTReferenceType(boolean lower,boolean upper,ASTQualifiedType qualifiedType,boolean wildCardType) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTReferenceType(lower,upper,qualifiedType,wildCardType);
	}
	
	protected ASTReferenceType doCreateASTReferenceType(boolean lower,boolean upper,ASTQualifiedType qualifiedType,boolean wildCardType) {
		return new ASTReferenceType(lower,upper,qualifiedType,wildCardType);
	}
	
	
	public static ASTReferenceTypeList createASTReferenceTypeList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTReferenceTypeList();
	}
	
	protected ASTReferenceTypeList doCreateASTReferenceTypeList() {
		return new ASTReferenceTypeList();
	}
	public static ASTReferenceTypeList createASTReferenceTypeList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTReferenceTypeList(strictlyOrdered);
	}
	
	protected ASTReferenceTypeList doCreateASTReferenceTypeList(boolean strictlyOrdered) {
		return new ASTReferenceTypeList(strictlyOrdered);
	}
	
	
	public static ASTArrayType createASTArrayType() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTArrayType();
	}
	
	protected ASTArrayType doCreateASTArrayType() {
		return new ASTArrayType();
	}
	/**
	 * The dimension is passed as a String, not a number, and is handed to the constructor without
	 * parsing or range checks.
	 */
	public static ASTArrayType createASTArrayType(String dimension) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTArrayType(dimension);
	}
	
	protected ASTArrayType doCreateASTArrayType(String dimension) {
		return new ASTArrayType(dimension);
	}
	/**
	 * Same dimension handling as the one-argument form, plus the element type, in the order
	 * dimension then qualifiedType.
	 */
	public static ASTArrayType createASTArrayType(String dimension,ASTQualifiedType qualifiedType) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTArrayType(dimension,qualifiedType);
	}
	
	protected ASTArrayType doCreateASTArrayType(String dimension,ASTQualifiedType qualifiedType) {
		return new ASTArrayType(dimension,qualifiedType);
	}
	
	
	public static ASTArrayTypeList createASTArrayTypeList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTArrayTypeList();
	}
	
	protected ASTArrayTypeList doCreateASTArrayTypeList() {
		return new ASTArrayTypeList();
	}
	public static ASTArrayTypeList createASTArrayTypeList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTArrayTypeList(strictlyOrdered);
	}
	
	protected ASTArrayTypeList doCreateASTArrayTypeList(boolean strictlyOrdered) {
		return new ASTArrayTypeList(strictlyOrdered);
	}
	
	
	public static ASTQualifiedName createASTQualifiedName() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedName();
	}
	
	protected ASTQualifiedName doCreateASTQualifiedName() {
		return new ASTQualifiedName();
	}
	/**
	 * The list reference is handed on as is, so any null, empty or duplicate entries reach the
	 * ASTQualifiedName constructor unchanged.
	 */
	public static ASTQualifiedName createASTQualifiedName(List<String> parts) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedName(parts);
	}
	
	protected ASTQualifiedName doCreateASTQualifiedName(List<String> parts) {
		return new ASTQualifiedName(parts);
	}
	
	
	public static ASTQualifiedNameList createASTQualifiedNameList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedNameList();
	}
	
	protected ASTQualifiedNameList doCreateASTQualifiedNameList() {
		return new ASTQualifiedNameList();
	}
	public static ASTQualifiedNameList createASTQualifiedNameList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedNameList(strictlyOrdered);
	}
	
	protected ASTQualifiedNameList doCreateASTQualifiedNameList(boolean strictlyOrdered) {
		return new ASTQualifiedNameList(strictlyOrdered);
	}
	
	
	public static ASTQualifiedNameWithAdaptorChain createASTQualifiedNameWithAdaptorChain() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedNameWithAdaptorChain();
	}
	
	protected ASTQualifiedNameWithAdaptorChain doCreateASTQualifiedNameWithAdaptorChain() {
		return new ASTQualifiedNameWithAdaptorChain();
	}
	/**
	 * The adaptor chain comes before the qualified name, the order the node constructor expects.
	 * This node is itself the first argument of createASTQualifiedType(chainName, referenceTypes).
	 */
	public static ASTQualifiedNameWithAdaptorChain createASTQualifiedNameWithAdaptorChain(ASTAdaptorChain adaptorChain,ASTQualifiedName qualifiedName) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedNameWithAdaptorChain(adaptorChain,qualifiedName);
	}
	
	protected ASTQualifiedNameWithAdaptorChain doCreateASTQualifiedNameWithAdaptorChain(ASTAdaptorChain adaptorChain,ASTQualifiedName qualifiedName) {
		return new ASTQualifiedNameWithAdaptorChain(adaptorChain,qualifiedName);
	}
	
	
	public static ASTQualifiedNameWithAdaptorChainList createASTQualifiedNameWithAdaptorChainList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedNameWithAdaptorChainList();
	}
	
	protected ASTQualifiedNameWithAdaptorChainList doCreateASTQualifiedNameWithAdaptorChainList() {
		return new ASTQualifiedNameWithAdaptorChainList();
	}
	public static ASTQualifiedNameWithAdaptorChainList createASTQualifiedNameWithAdaptorChainList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTQualifiedNameWithAdaptorChainList(strictlyOrdered);
	}
	
	protected ASTQualifiedNameWithAdaptorChainList doCreateASTQualifiedNameWithAdaptorChainList(boolean strictlyOrdered) {
		return new ASTQualifiedNameWithAdaptorChainList(strictlyOrdered);
	}
	
	
	public static ASTAdaptorChain createASTAdaptorChain() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTAdaptorChain();
	}
	
	protected ASTAdaptorChain doCreateASTAdaptorChain() {
		return new ASTAdaptorChain();
	}
	/**
	 * Like createASTQualifiedName(List), the adaptor name list is forwarded without inspection, so
	 * its contents are whatever the caller built.
	 */
	public static ASTAdaptorChain createASTAdaptorChain(List<String> adaptors) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTAdaptorChain(adaptors);
	}
	
	protected ASTAdaptorChain doCreateASTAdaptorChain(List<String> adaptors) {
		return new ASTAdaptorChain(adaptors);
	}
	
	
	public static ASTAdaptorChainList createASTAdaptorChainList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTAdaptorChainList();
	}
	
	protected ASTAdaptorChainList doCreateASTAdaptorChainList() {
		return new ASTAdaptorChainList();
	}
	public static ASTAdaptorChainList createASTAdaptorChainList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTAdaptorChainList(strictlyOrdered);
	}
	
	protected ASTAdaptorChainList doCreateASTAdaptorChainList(boolean strictlyOrdered) {
		return new ASTAdaptorChainList(strictlyOrdered);
	}
	
	
	public static ASTCardinalityValue createASTCardinalityValue() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTCardinalityValue();
	}
	
	protected ASTCardinalityValue doCreateASTCardinalityValue() {
		return new ASTCardinalityValue();
	}
	/**
	 * many and NUMBER are forwarded in that order. NUMBER is a String, and this layer does not
	 * parse it or check whether it agrees with the many flag.
	 */
	public static ASTCardinalityValue createASTCardinalityValue(boolean many,String NUMBER) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTCardinalityValue(many,NUMBER);
	}
	
	protected ASTCardinalityValue doCreateASTCardinalityValue(boolean many,String NUMBER) {
		return new ASTCardinalityValue(many,NUMBER);
	}
	
	
	public static ASTCardinalityValueList createASTCardinalityValueList() {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTCardinalityValueList();
	}
	
	protected ASTCardinalityValueList doCreateASTCardinalityValueList() {
		return new ASTCardinalityValueList();
	}
	public static ASTCardinalityValueList createASTCardinalityValueList(boolean strictlyOrdered) {
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTCardinalityValueList(strictlyOrdered);
	}
	
	protected ASTCardinalityValueList doCreateASTCardinalityValueList(boolean strictlyOrdered) {
		return new ASTCardinalityValueList(strictlyOrdered);
	}
	
	/**
	 * Follows the same lazy fill and dispatch as the other list creators, even though it comes
	 * after the cardinality types.
	 */
	public static ASTComplexTypeList createASTComplexTypeList(){
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTComplexTypeList();
	}
	
	protected ASTComplexTypeList doCreateASTComplexTypeList() {
		return new ASTComplexTypeList();
	}
	/**
	 * The fully qualified return type is the same class as ASTComplexTypeList above, because only
	 * java.util.List is imported, so both overloads build the same type.
	 */
	public static mc.types.ets._ast.ASTComplexTypeList createASTComplexTypeList(boolean strictlyOrdered){
		if (factory == null) {
			factory=factoryInitializer.getFactory();
		}
		return factory.doCreateASTComplexTypeList(strictlyOrdered);
	}
	
	protected mc.types.ets._ast.ASTComplexTypeList doCreateASTComplexTypeList(boolean strictlyOrdered) {
		return new mc.types.ets._ast.ASTComplexTypeList(strictlyOrdered);
	}


}
