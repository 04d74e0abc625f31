/*
 * Collects call signatures into the shared classes map, keyed by the string SignatureMapper builds
 * from class name, function name, parameter types and return type. ClassBuilder.addFunction runs a
 * block on a new FunctionBuilder and then stores the result of its build. A later function with
 * the same key replaces the earlier entry. Qualifiers are wrapped in QualifierInfo maps keyed by
 * their position in the vararg list.
 */
package unnamed

class ClassDescriptorBuilder {

    /**
     * ClassBuilder is an inner class, so every ClassBuilder made from one ClassDescriptorBuilder
     * writes into this same map.
     */
    val classes = mutableMapOf<String, CallSignature>()

    inner class ClassBuilder(val className: String) {

        inner class FunctionBuilder(private val functionName: String) {

            private val parameters = mutableListOf<Pair<String, QualifierInfo?>>()

            /**
             * If the block never sets a return type, the function is built with "V" and no
             * qualifier info.
             */
            private var returnType: Pair<String, QualifierInfo?> = Pair("V", null)


            fun addParameter(type: String, vararg qualifiers: Qualifier) {
                var qualifier: QualifierInfo? = null;
                // With no qualifiers the parameter stores null, not an empty QualifierInfo;
                // addParameter("I", a, b) stores QualifierInfo({0=a, 1=b}).
                if(qualifiers.isNotEmpty()) {
                    qualifier = QualifierInfo(mapOf(*qualifiers.mapIndexed { index, qualifier ->
                        Pair(index, qualifier)
                    }.toTypedArray()))
                }

                parameters.add(Pair(type, qualifier))
            }

            fun setReturnType(type: String, vararg qualifiers: Qualifier) {
                // Unlike addParameter, an empty qualifier list still yields a QualifierInfo with
                // an empty map, not null.
                returnType = Pair(type, QualifierInfo(mapOf(*qualifiers.mapIndexed { index, qualifier ->
                    Pair(index, qualifier)
                }.toTypedArray())))
            }

            fun setReturnTypeFromDesc(type: TypeDescriptor) {
                // Keeps only desc, so the return entry carries no qualifier info.
                returnType = Pair(type.desc, null)
            }

            fun build(): Pair<String, CallSignature> {
                // The order of addParameter calls fixes both the descriptor string and the
                // position of each entry in CallSignature's list.
                val signature = SignatureMapper.memberSignature(className, SignatureMapper.methodDescriptor(functionName, parameters.map { it.first }, returnType.first))
                return Pair(signature, CallSignature(returnType.second, parameters.map { it.second }))
            }

        }


        fun addFunction(name: String, block: FunctionBuilder.() -> Unit) {
            val functionBuilder = FunctionBuilder(name);
            block(functionBuilder)

            // build runs only after the block returns, so every call the block made is included.
            val (signature, callSignature) = functionBuilder.build();
            classes[signature] = callSignature;
        }

    }

}
