/*
 * Holds one eagerly created shared OptionalMarker instance.
 */
package unnamed;

public final class SharedInstance implements OptionalMarker {

	public static final SharedInstance INSTANCE;

	static {
		INSTANCE=new SharedInstance();
	}

}
