/*
 * Holds head and tail indexes, both starting at zero, and a sixteen-slot object array.
 */
package unnamed;

public class RingBuffer<E> {
  public int head = 0;
  public int tail = 0;
  public Object[] elements = new Object[16];
}
