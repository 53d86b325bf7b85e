/*
 * Immutable integer coordinate with value equality on both x and y.
 */
package image.pattern;

public class Point {
    public final int x;
    public final int y;

    public Point(int posX, int posY) {
        this.x = posX;
        this.y = posY;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof Point)) {
            return false;
        }
        Point otherPoint = (Point) other;
        if (this.x == otherPoint.x && this.y == otherPoint.y) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // XOR hash, so (3,5) and (5,3) collide, and every point with x equal to y hashes to 0.
        return this.x ^ this.y;
    }

    /**
     * Prints x, then y in parentheses: the point (3,5) reads as 3(5).
     */
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(this.x);
        result.append("(");
        result.append(this.y);
        result.append(')');
        return result.toString();
    }
}
