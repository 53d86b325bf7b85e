/*
 * Orders Step objects by ascending cost; the constructor keeps nothing from the tables it is
 * given.
 */
package app.codec;

import java.util.Comparator;

public class NodeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        Step step1 = (Step) o1;
        Step step2 = (Step) o2;
        return step1.cost - step2.cost;
    }

    public NodeComparator(EncodingTables tables) {}
}
