package unnamed

public object ny0 {
    /**
     * Compares two ints: negative, zero or positive as a is less than, equal to or greater than b.
     */
    @JvmStatic
    public fun oooOOo(a: Int, b: Int): Int = if (a < b) -1 else if (a == b) 0 else 1
}
