/*
 * Holds a mask of descriptor kinds, minus the fully excluded kinds of each exclusion, and checks
 * whether a kind's bits overlap it. The companion gives each kind one bit by shifting the shared
 * flagBits counter, so the order of the mask declarations fixes their values. After the predefined
 * filters exist, reflection over the public static fields builds name tables that toString uses to
 * print a mask as a filter name or as joined single-bit names.
 */
package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Modifier

public class DescriptorKindFilter(
        kindMask: Int,
        val excludedKinds: List<DescriptorKindExclude> = emptyList()
) {
    public val kindMask: Int

    /**
     * Clears the bits returned by each excluded kind's fullyExcludedDescriptorKinds. For example, 0b111 with 0b010
     * excluded gives 0b101.
     */
    init {
        var mask: Int = kindMask
        for (kind in excludedKinds) {
            mask = mask and (kind.fullyExcludedDescriptorKinds.inv())
        }
        this.kindMask = mask
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DescriptorKindFilter

        if (excludedKinds != other.excludedKinds) return false
        if (kindMask != other.kindMask) return false

        return true
    }

    override fun hashCode(): Int {
        var result = excludedKinds.hashCode()
        result = 31 * result + kindMask
        return result
    }

    public fun acceptsKind(kind: Int): Boolean {
        // Infix and binds tighter than !=, so kind 0b100 against mask 0b101 gives 0b100, which is
        // accepted.
        return kind and kindMask != 0
    }

    override fun toString(): String {
        // Uses the name of a predefined filter with the same mask, else each accepted single-bit
        // name joined with " | ".
        return "DescriptorKindFilter(${namedFlags.firstOrNull { it.value == kindMask }?.name ?: namedSingleBitFlags.filter { acceptsKind(it.value) }.joinToString(separator = " | ") { it.name }}, $excludedKinds)"
    }

    public companion object {
        private class NamedFlag(val value: Int, val name: String)

        /**
         * Next bit to hand out; each mask declaration below reads it, then shifts it left.
         */
        @JvmField
        public var flagBits: Int = 1

        /**
         * Masks come out in order as 1, 2, 4, 8, 16 and 32.
         */
        @JvmField public val CLASSIFIERS_MASK: Int = flagBits.also { flagBits = it shl 1 }
        @JvmField public val PACKAGES_MASK: Int = flagBits.also { flagBits = it shl 1 }
        @JvmField public val TYPE_ALIASES_MASK: Int = flagBits.also { flagBits = it shl 1 }
        @JvmField public val FUNCTIONS_MASK: Int = flagBits.also { flagBits = it shl 1 }
        @JvmField public val VARIABLES_MASK: Int = flagBits.also { flagBits = it shl 1 }
        @JvmField public val SINGLETON_CLASSIFIERS_MASK: Int = flagBits.also { flagBits = it shl 1 }

        /**
         * flagBits is 64 here, so 64 - 1 = 63 sets all six kind bits.
         */
        @JvmField public val ALL_KINDS_MASK: Int = flagBits.also { flagBits = it shl 1 } - 1

        @JvmField
        public val NON_SINGLETON_CLASSIFIERS_MASK: Int = CLASSIFIERS_MASK or PACKAGES_MASK or TYPE_ALIASES_MASK

        @JvmField public val VALUES_MASK: Int = PACKAGES_MASK or VARIABLES_MASK or SINGLETON_CLASSIFIERS_MASK

        @JvmField
        public val VARIABLES_AND_SINGLETONS_MASK: Int = VARIABLES_MASK or SINGLETON_CLASSIFIERS_MASK

        @JvmField
        public val ALL_KINDS_FILTER: DescriptorKindFilter = DescriptorKindFilter(ALL_KINDS_MASK)

        @JvmField public val VALUES_FILTER: DescriptorKindFilter = DescriptorKindFilter(VARIABLES_AND_SINGLETONS_MASK)

        init {
            DescriptorKindFilter(CLASSIFIERS_MASK)
            DescriptorKindFilter(PACKAGES_MASK)
            DescriptorKindFilter(TYPE_ALIASES_MASK)
        }

        @JvmField
        public val NON_SINGLETON_CLASSIFIERS_FILTER: DescriptorKindFilter = DescriptorKindFilter(NON_SINGLETON_CLASSIFIERS_MASK)

        init {
            DescriptorKindFilter(FUNCTIONS_MASK)
        }

        @JvmField public val VARIABLES_FILTER: DescriptorKindFilter = DescriptorKindFilter(VARIABLES_MASK)
        @JvmField public val SINGLETON_CLASSIFIERS_FILTER: DescriptorKindFilter = DescriptorKindFilter(SINGLETON_CLASSIFIERS_MASK)

        init {
            DescriptorKindFilter(VALUES_MASK)
        }

        private val namedFlags: List<NamedFlag>
        private val namedSingleBitFlags: List<NamedFlag>

        /**
         * Must follow every filter and mask field, since companion initializers run in order and
         * earlier reads would see null or 0.
         */
        init {
            // Class.fields returns only public fields; @JvmField companion members are static
            // fields of this class.
            val fields = DescriptorKindFilter::class.java.fields

            val staticFields = ArrayList<Field>()
            fields.filterTo(staticFields) { field -> Modifier.isStatic(field.modifiers) }

            fun findNamedFlags(staticFields: List<Field>) =
                    staticFields.mapNotNull { field ->
                        (field.get(null) as? DescriptorKindFilter)?.let { NamedFlag(it.kindMask, field.name) }
                    }

            namedFlags = findNamedFlags(staticFields)
            // Keeps Int fields holding a single bit; VALUES_MASK 50 has lowest bit 2, so it is
            // dropped.
            namedSingleBitFlags = staticFields.filter { it.type == Int::class.javaPrimitiveType }.mapNotNull { field ->
                val value = field[null]
                NamedFlag(value as Int, field.name).takeIf { value == Integer.lowestOneBit(value) }
            }
        }
    }
}
