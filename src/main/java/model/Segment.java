/*
 * Pairs two points with an optional scan-pattern tag and gives the pair value semantics, comparing
 * all three fields null-safely.
 */
package model;

import image.pattern.Point;
import image.pattern.ScanPattern;

import java.util.Objects;

public final class Segment {
  public final Point       first;
  public final Point       second;
  public final ScanPattern tag;

  public Segment(Point first, Point second, ScanPattern tag) {
    this.first  = first;
    this.second = second;
    this.tag    = tag;
  }

  @Override
  public String toString() {
    // A null tag prints as null; otherwise only its index is shown, not the whole pattern.
    return "[ "+first+" , "+second+" : "+(tag == null ? "null" : tag.index)+" ]";
  }

  @Override
  public boolean equals(final Object o) {
    if (!(o instanceof Segment)) return false;
    var s = (Segment)o;
    return Objects.equals(first, s.first) &&
           Objects.equals(second, s.second) &&
           Objects.equals(tag, s.tag);
  }
  
  @Override
  public int hashCode() {
    // XOR ignores order, so swapping first and second gives the same hash, while equals still
    // tells the two apart.
    return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(tag);
  }
  
}
