class ${ast.name} { /* ${ast.qualifiedType?size} bounds, ${op.getValue("kind")!"no kind"} */ }
