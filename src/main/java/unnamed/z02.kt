package unnamed

/**
 * Marker of a function type returning R.
 */
public interface z02<out R>
