/*
 * Holds a copied list of segments together with a count and an active flag; equality and hashing
 * look only at the list and the flag, so two chunks that differ only in count are equal.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public final class Chunk {
  public final List<Segment> items;
  public final int           count;
  public final boolean       active;

  public Chunk(List<Segment> items, int count, boolean active) {
    // Copying means later changes to the caller's list do not reach this chunk; a null list throws
    // here.
    this.items  = new ArrayList<>(items);
    this.count  = count;
    this.active = active;
  }
  
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Chunk)) return false;
    var c = (Chunk)o;
    return items.equals(c.items) &&
           active == c.active;
  }

  @Override
  public int hashCode() {
    return items.hashCode() ^ Boolean.hashCode(active);
  }
  
  @Override
  public String toString() {
    return "{ "+items+" }";
  }
}
