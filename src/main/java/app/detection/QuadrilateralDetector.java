/*
 * Finds four corner points of a dark region in a BitMatrix. The constructor fixes a starting
 * square around a centre point. findCorners then pushes each side of a box outward until a full
 * pass finds no black pixel on any side. Next it searches diagonally inward from each box corner
 * for the nearest black pixel. scanSegment and findDarkPoint are the two pixel probes it uses, and
 * any failure surfaces as NotFoundException.
 */
package app.detection;

import barcode.NotFoundException;
import barcode.ResultPoint2;

import geometry.PointMath;

import matrix.BitMatrix;

/*
 * Detector for finding the corners of a quadrilateral inside a BitMatrix.
 */
public final class QuadrilateralDetector {
  /**
   * Pixel source for both probes; get(x, y) returning true counts as a black point.
   */
  public final BitMatrix image;
  public final int width;
  public final int height;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  /*
   * @param size of side of the initial square in bits, centered on x and y
   */
  public QuadrilateralDetector(BitMatrix image, int size, int x, int y) throws NotFoundException {
    this.image = image;
    height = image.height;
    width = image.width;

    // Integer halving, so size 30 and size 31 both give halfsize 15 and a box spanning 31 pixels
    // inclusive.
    int halfsize = (size) / 2;
    left = x - halfsize;
    right = x + halfsize;
    top = y - halfsize;
    bottom = y + halfsize;

    // Bounds are inclusive, so bottom equal to height is already outside; with x=100, y=80,
    // size=30 the box is 85..115 by 65..95.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.INSTANCE;
    }
  }

    /*
    * Starting from the initial estimates in left, right, top and bottom, the borders are moved
    * outwards until no black point can be found on any of the edges.
    */
    public ResultPoint2[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean leftLocked = false;
        boolean rightLocked = false;
        boolean topLocked = false;
        boolean bottomLocked = false;
        // leaving: a black point was found on a border in the last pass
        // full: a border reached the edge of the image
        boolean leaving = true;
        boolean full;

        while (true) {
            // A pass that found no black on any side ends the search successfully with full false.
            if (!leaving) {
              full = false;
              break;
            }
            leaving = false;
            boolean onTheRoadAgain = true;
            // An unlocked side steps outward over white columns until it first meets black, which
            // locks it. A locked side moves only while black is found and stops at the first
            // all-white column. A side that never meets black runs off the image.
            while ((onTheRoadAgain||!rightLocked) && right < width) {
                onTheRoadAgain = scanSegment(top, bottom, right, false);
                if (onTheRoadAgain) {
                    right++;
                    rightLocked = true;
                    leaving = true;
                } else if (!rightLocked) {
                    right++;
                }
            }

            // Reaching the image edge sets full, which ends in NotFoundException rather than
            // returning an unbounded region.
            if (right >= width) {
                full = true;
                break;
            }
            onTheRoadAgain = true;
            while ((onTheRoadAgain||!bottomLocked) && bottom < height) {
                onTheRoadAgain = scanSegment(left, right, bottom, true);
                if (onTheRoadAgain) {
                    bottom++;
                    bottomLocked = true;
                    leaving = true;
                } else if (!bottomLocked) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                full = true;
                break;
            }
            onTheRoadAgain = true;
            while ((onTheRoadAgain||!leftLocked) && left >= 0) {
                onTheRoadAgain = scanSegment(top, bottom, left, false);
                if (onTheRoadAgain) {
                    left--;
                    leftLocked = true;
                    leaving = true;
                } else if (!leftLocked) {
                    left--;
                }
            }

            if (left < 0) {
                full = true;
                break;
            }
            onTheRoadAgain = true;
            while ((onTheRoadAgain||!topLocked) && top >= 0) {
                onTheRoadAgain = scanSegment(left, right, top, true);
                if (onTheRoadAgain) {
                    top--;
                    leaving = true;
                    topLocked = true;
                } else if (!topLocked) {
                    top--;
                }
            }

            // If the top side is still inside the image, another pass starts, because moving any
            // side may expose black on the others.
            if (top >= 0) continue;

            full = true;
            break;
        }

        if (full) {
            throw NotFoundException.INSTANCE;
        }

        // The box width caps each diagonal search, so a corner with no black pixel within that
        // many diagonals fails.
        int maxSize = right - left;

        ResultPoint2 z = null;
        for (int i = 1; i < maxSize; i++) {
            // Each diagonal cuts across the bottom-left corner at distance i, so the first hit is
            // the black pixel nearest that corner; the other three loops do the same for top-left,
            // top-right and bottom-right.
            z = findDarkPoint(left, bottom - i, left + i, bottom);
            if (z != null) {
                break;
            }
        }

        if (z == null) {
            throw NotFoundException.INSTANCE;
        }

        ResultPoint2 t = null;
        for (int i = 1; i < maxSize; i++) {
            t = findDarkPoint(left, top + i, left + i, top);
            if (t != null) {
                break;
            }
        }

        if (t == null) {
            throw NotFoundException.INSTANCE;
        }

        ResultPoint2 x = null;
        for (int i = 1; i < maxSize; i++) {
            x = findDarkPoint(right, top + i, right - i, top);
            if (x != null) {
                break;
            }
        }

        if (x == null) {
            throw NotFoundException.INSTANCE;
        }

        ResultPoint2 y = null;
        for (int i = 1; i < maxSize; i++) {
            y = findDarkPoint(right, bottom - i, right - i, bottom);
            if (y != null) {
                break;
            }
        }

        if (y == null) {
            throw NotFoundException.INSTANCE;
        }
        float z1 = z.x;
        float z2 = z.y;
        float t1 = t.x;
        float t2 = t.y;
        float x1 = x.x;
        float x2 = x.y;
        float y1 = y.x;
        float y2 = y.y;

        // The returned order is the top-left, bottom-left, top-right and bottom-right hits, each
        // shifted by one pixel. The offset set depends on whether the bottom-right hit lies in the
        // left half: with width 200 and that x at 150, 150 < 100 is false, so the second set is
        // used, which moves every point one pixel toward the box centre.
        return y1 < ((float) width)/2? new ResultPoint2[]{
                new ResultPoint2(t1 - 1, t2 + 1),
                new ResultPoint2(z1 + 1, z2 + 1),
                new ResultPoint2(x1 - 1, x2 - 1),
                new ResultPoint2(y1 + 1, y2 - 1)} :
                new ResultPoint2[]{
                        new ResultPoint2(t1 + 1, t2 + 1),
                        new ResultPoint2(z1 + 1, z2 - 1),
                        new ResultPoint2(x1 - 1, x2 + 1),
                        new ResultPoint2(y1 - 1, y2 - 1)};
    }

  // Returns whether a black point lies on row (isRow) or column k between a and b inclusive.
  public final boolean scanSegment(int a, int b, int k, boolean isRow) {
    // Stops at the first black pixel, so only presence is reported, not count or position.
    boolean lighted = false;
    if (isRow) {
      for (int x = a; x <= b; x++) {
        // In a row scan k is the y coordinate and the loop walks x; in a column scan k is x.
        if (image.get(x, k)) {
          lighted = true;
          break;
        }
      }
    } else {
      for (int y = a; y <= b; y++) {
        if (image.get(k, y)) {
          lighted = true;
          break;
        }
      }
    }
    return lighted;
  }

    // Walks from the start point towards the end point and returns the first black point, or null.
    public final ResultPoint2 findDarkPoint(float startX, float startY, float endX, float endY) {
        float distance = PointMath.distance(startX, startY, endX, endY);
        // The step count is the rounded distance, and the loop samples from the start but not the
        // end point. From (left, bottom-1) to (left+1, bottom) the distance is about 1.41, which
        // rounds to 1, so only the start pixel is tested. A distance that rounds to 0 skips the
        // loop and gives null.
        float i = ((float) PointMath.round(distance));
        float stepX = (endX - startX) / i;
        float stepY = (endY - startY) / i;

        for (int l = 0; l < i; l++) {
            int x1 = PointMath.round(l * stepX + startX);
            int y1 = PointMath.round(l * stepY + startY);
            if (image.get(x1, y1)) {
                return new ResultPoint2(x1, y1);
            }
        }
        return null;
    }

}
