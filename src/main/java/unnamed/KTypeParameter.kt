package unnamed

import kotlin.SinceKotlin
import kotlin.reflect.KVariance

/**
 * Represents a type parameter.
 */
@SinceKotlin("1.1")
public interface KTypeParameter : z52 {
    /**
     * Name of this type parameter.
     */
    public val name: String

    /**
     * Upper bounds of this type parameter.
     */
    public val upperBounds: List<k62>

    /**
     * Variance of this type parameter.
     */
    public val variance: KVariance
}
