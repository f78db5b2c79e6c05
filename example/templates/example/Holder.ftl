<#-- A class holding a value of the model's type. -->
<#macro type t>${t.name?join(".")}<#if t.typeArguments??><<#list t.typeArguments.typeArguments as a><@type a/><#sep>, </#list>></#if></#macro>
package demo;

public class ${ast.get_root().name} {
  private <@type ast/> value;
}
