package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KVariance

/**
 * Represents a type parameter.
 */
@SinceKotlin("1.1")
public interface KTypeParameter : KClassifier {
    /**
     * Name of this type parameter.
     */
    public val name: String

    /**
     * Upper bounds of this type parameter.
     */
    public val upperBounds: List<KType>

    /**
     * Variance of this type parameter.
     */
    public val variance: KVariance
}
