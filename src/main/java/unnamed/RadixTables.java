/*
 * Precomputes, indexed directly by each radix from 2 to 36, the unsigned quotient and remainder of
 * 2^64-1 by the radix, and the most digits that always fit in an unsigned 64-bit value.
 */
package unnamed;

import com.google.common.primitives.UnsignedLongs;

import java.math.BigInteger;

public final class RadixTables {

	public static final long[] maxUnsignedDivByRadix;

	public static final int[] maxUnsignedRemByRadix;

	public static final int[] maxDigitsByRadix;

	static {
		final BigInteger valueOf=new BigInteger("10000000000000000",16);
		maxUnsignedDivByRadix=new long[37];
		maxUnsignedRemByRadix=new int[37];
		maxDigitsByRadix=new int[37];
		for(int div_radix,min_radix=2,max_radix=36,radix=min_radix;radix<=max_radix;++radix) {
			div_radix=radix;
			// For radix 10 the quotient is 1844674407370955161 and the remainder is 5.
			maxUnsignedDivByRadix[radix]=UnsignedLongs.divide(-1L,div_radix);
			maxUnsignedRemByRadix[radix]=(int)UnsignedLongs.remainder(-1L,div_radix);
			// 2^64 has one digit more than that limit; in radix 10 it has 20 digits, which gives
			// 19.
			maxDigitsByRadix[radix]=valueOf.toString(radix).length()-1;
		}
	}

}
