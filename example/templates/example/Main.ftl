<#-- Runs on the AST of each model: one Java class a model. -->
${op.callTemplate("example.Holder", "demo." + ast.get_root().name, ast)}
