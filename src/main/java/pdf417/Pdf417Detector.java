package pdf417;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import matrix.BitMatrix;

import points.ResultPoint2;

/**
 * This detects a PDF417 Code in an image.
 */
public final class Pdf417Detector {

  // Target positions in the vertices array for the points of the start and stop pattern scans
  public static final int[] firstRowMap = { 0, 4, 1, 5 };
  public static final int[] secondRowMap = { 6, 2, 7, 3 };
  /**
   * Bar and space widths in modules, always starting with a bar; the start pattern spans 17
   * modules and the stop pattern 18.
   */
  public static final int[] startPattern = { 8, 1, 1, 1, 1, 1, 1, 3 };
  public static final int[] endPattern = { 7, 1, 1, 3, 1, 1, 1, 2, 1 };

  /**
   * Locate the vertices of barcodes using the start and stop patterns as locators.
   * 
   * @param multiple
   *          if true, then the image is searched for multiple codes. If false,
   *          then at most one code will be found and returned
   * @param image
   *          barcode image to decode
   * @return a list of vertex arrays, eight vertices per barcode found
   */
  public static List<ResultPoint[]> detectRows(boolean multiple, BitMatrix image) {
    List list = new ArrayList<>();

    int firstRow = 0;
    int firstColumn = 0;
    boolean foundResult = false;
    while (true) {
      int imageHeight = image.height;
      if (firstRow >= imageHeight) {
        return list;
      }
      int imageWidth = image.width;
      ResultPoint2[] vertices = new ResultPoint2[8];

      ResultPoint2[] firstPattern = scanRowPatterns(image, imageHeight, imageWidth, firstRow, firstColumn,
          startPattern);
      for (int i = 0; i < firstRowMap.length; i++) {
        vertices[firstRowMap[i]] = firstPattern[i];
      }
      int stopRow = firstRow;
      // Without a start pattern the stop pattern is searched from the same row and column as the
      // start pattern was.
      if (vertices[4] != null) {
        // The stop pattern is searched to the right of the start pattern's top-right corner and
        // from its row.
        firstColumn = (int) vertices[4].x;
        stopRow = (int) vertices[4].y;
      }
      ResultPoint2[] secondPattern = scanRowPatterns(image, imageHeight, imageWidth, stopRow, firstColumn,
          endPattern);
      for (int i = 0; i < secondRowMap.length; i++) {
        vertices[secondRowMap[i]] = secondPattern[i];
      }

      // If neither pattern was found, stop when nothing was found since the last move down.
      // Otherwise restart from column 0 below the lowest bottom edge of the codes found so far.
      if (vertices[0] == null && vertices[3] == null) {
        if (!foundResult) {
          return list;
        }
        for (ResultPoint2[] row : (List<ResultPoint2[]>) list) {
          if (row[1] != null) {
            firstRow = (int) Math.max(firstRow, row[1].y);
          }
          if (row[3] != null) {
            firstRow = Math.max(firstRow, (int) row[3].y);
          }
        }
        // Step to the next row below the last barcode found
        firstRow = firstRow + 5;
        firstColumn = 0;
        foundResult = false;
        continue;
      }

      list.add(vertices);
      if (!multiple) {
        return list;
      }

      // Step to next start row
      ResultPoint2 next;
      // The else branch is only reached when the start pattern was found, so vertices[4] is set
      // there.
      if (vertices[2] != null) {
        firstColumn = (int) vertices[2].x;
        next = vertices[2];
      } else {
        firstColumn = (int) vertices[4].x;
        next = vertices[4];
      }
      firstRow = (int) next.y;
      foundResult = true;
    }
  }

  /**
   * Returns the top start/end points in [0] and [1] and the bottom ones in [2] and [3]. If the
   * pattern is not found or spans fewer than 10 rows, all four are null.
   */
  public static ResultPoint2[] scanRowPatterns(BitMatrix image, int imageHeight, int imageWidth, int firstRow,
      int firstColumn, int[] pattern) {
    ResultPoint2[] vertices = new ResultPoint2[4];
    int[] counters = new int[pattern.length];

    boolean foundStart = false;
    int startRowCounter = firstRow;

    // Scan downwards in steps of 5 rows until the pattern is found
    while (startRowCounter < imageHeight) {
      int[] rangeFX = findPatternRange(image, firstColumn, startRowCounter, imageWidth, pattern, counters);
      if (rangeFX != null) {
        foundStart = true;
        // Step back up one row at a time to find the topmost row holding the pattern, stopping at
        // row 0.
        while (startRowCounter > 0) {
          // Step upwards until the pattern is no longer found
          int[] rangeF2X = findPatternRange(image, firstColumn, --startRowCounter, imageWidth, pattern, counters);
          if (rangeF2X == null) {
            startRowCounter++;
            break;
          }
          rangeFX = rangeF2X;
        }
        float y = startRowCounter;
        vertices[0] = new ResultPoint2(rangeFX[0], y);
        vertices[1] = new ResultPoint2(rangeFX[1], y);
        break;
      }
      startRowCounter += 5;
    }
    int endRowCounter = startRowCounter + 1;

    // Follow the pattern downwards, tolerating a limited number of rows where it is missing
    if (foundStart) {
      int missingStartRows = 0;
      int[] rangeFX = new int[] { (int) vertices[0].x, (int) vertices[1].x };
      while (endRowCounter < imageHeight) {
        // A row only continues the pattern if both edges moved by fewer than 5 pixels.
        int[] rangeF2X = findPatternRange(image, rangeFX[0], endRowCounter, imageWidth, pattern, counters);
        if (rangeF2X != null && Math.abs(rangeFX[0] - rangeF2X[0]) < 5
            && Math.abs(rangeFX[1] - rangeF2X[1]) < 5) {
          rangeFX = rangeF2X;
          missingStartRows = 0;
        } else {
          // Breaks on the 27th consecutive miss, before endRowCounter is advanced.
          if (missingStartRows > 25) {
            break;
          }
          missingStartRows++;
        }
        endRowCounter++;
      }
      // Back up to the last matching row. If the last match was on row 100, rows 101 to 126 miss,
      // the break comes at 127 with 26 misses, and 127 - 26 - 1 = 100.
      endRowCounter = endRowCounter - missingStartRows - 1;
      float y = endRowCounter;
      vertices[2] = new ResultPoint2(rangeFX[0], y);
      vertices[3] = new ResultPoint2(rangeFX[1], y);
    }

    // Not found also lands here, because endRowCounter is then only one past startRowCounter.
    if (endRowCounter - startRowCounter < 10) {
      Arrays.fill(vertices, null);
    }

    return vertices;
  }

  /**
   * Returns the horizontal range of the pattern on the given row, or null if
   * the pattern is not found there.
   */
  public static int[] findPatternRange(BitMatrix image, int x,
      int y, int width, int[] pattern, int[] counters) {

    // Clear the counters for reuse
    Arrays.fill(counters, 0, counters.length, 0);

    // Step left over at most three set pixels
    int pixelDrift = 0;
    // With isWhite false the first counter counts set pixels, so step back to the bar's left edge.
    while (image.get(x, y) && x > 0 && pixelDrift++ < 3) {
      x--;
    }

    int patternLength = pattern.length;
    int patternStart = x;
    int counterPosition = 0;
    boolean isWhite = false;

    // Loop through the width if the line given.
    for (; x < width; x++) {

      // Is it correct color for the pattern?
      if (image.get(x, y) != isWhite) {
        // Yes
        counters[counterPosition]++;
      } else {

        if (counterPosition == patternLength - 1) {
          // One full pattern has been stored now look for a match:
          if (patternMatchVariance(counters, pattern) < 0.42f) {
            // The end is the first column after the pattern.
            return new int[] { patternStart, x };
          }

          // No match: drop the first two counts and keep looking from the next bar
          patternStart += counters[0] + counters[1];

          // Drop one bar and one space so the window still starts on a bar, then count the new
          // run.
          System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
          counters[counterPosition - 1] = 0;
          counters[counterPosition] = 0;
          counterPosition--;
        } else {
          counterPosition++;
        }

        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }

    // Check a pattern that ends at the end of the row
    if (counterPosition == patternLength - 1 && patternMatchVariance(counters, pattern) < 0.42f) {
      // Here the end is the last column of the row, not one past it.
      return new int[] { patternStart, x - 1 };
    }
    return null;

  }

  /**
   * Returns the mean deviation per pixel, or infinity when there are fewer pixels than modules or
   * any element is off by more than 0.8 module. For example, 34 pixels over the 17-module start
   * pattern gives 2 pixels per module, so an element more than 1.6 pixels off is rejected.
   * counters and pattern must have equal length.
   */
  public static float patternMatchVariance(int[] counters, int[] pattern) {
    int total = 0;
    int numCounters = counters.length;
    int unitBarWidth = 0;

    for (int i = 0; i < numCounters; i++) {
      unitBarWidth += counters[i];
      total += pattern[i];
    }

    if (unitBarWidth < total) {
      return Float.POSITIVE_INFINITY;
    }
    float unitWidth = (float) unitBarWidth / total;
    float totalVariance = 0.0f;
    float variance;
    for (int x = 0; x < numCounters; x++) {
      int counter = counters[x];
      float scaledPattern = pattern[x] * unitWidth;
      variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if (variance > unitWidth * 0.8f) {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / unitBarWidth;
  }
}
