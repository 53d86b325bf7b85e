package image.pattern;

import f7.q_2;

import s6.k_2;

/**
 * Holds reusable count and score buffers. The 8-wide pattern splits into two halves of 4.
 */
public abstract class PatternDetector extends q_2 {
    public final int[] counts = new int[4];
    public final int[] pattern = new int[8];
    public final float[] weights = new float[4];
    public final float[] scores = new float[4];
    public final int[] firstHalf = new int[(pattern.length / 2)];
    public final int[] secondHalf = new int[(pattern.length / 2)];

    /**
     * Returns the first variant that scores below 0.2, not the lowest-scoring one. Throws k_2.i
     * when none does.
     */
    public static int findBestMatch(int[] pattern, int[][] variants) throws k_2 {
        for (int i = 0; i < variants.length; i++) {
            if (q_2.e(pattern, variants[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw k_2.i;
    }

    /**
     * Strict < keeps the lowest index on ties. The loop runs over counts.length, so scores needs
     * at least that many entries.
     */
    public static void decrementMinIndex(int[] counts, float[] scores) {
        int minIndex = 0;
        float value = scores[0];
        for (int i = 1; i < counts.length; i++) {
            if (scores[i] < value) {
                minIndex = i;
                value = scores[i];
            }
        }
        counts[minIndex] = counts[minIndex] - 1;
    }

    /**
     * Strict > keeps the lowest index on ties.
     */
    public static void incrementMaxIndex(int[] counts, float[] scores) {
        int maxIndex = 0;
        float value = scores[0];
        for (int i = 1; i < counts.length; i++) {
            if (scores[i] > value) {
                maxIndex = i;
                value = scores[i];
            }
        }
        counts[maxIndex] = counts[maxIndex] + 1;
    }

    /**
     * Checks that the sum of the first pair, divided by the sum of all four
     * counts, lies between 19/24 and 25/28, and that the largest count is less
     * than ten times the smallest.
     *
     * @param pattern pattern to be checked
     * @return true if the pattern is valid
     */
    public static boolean isPatternValid(int[] pattern) {
        int sum1 = pattern[0] + pattern[1];
        float ratio = ((float) sum1) / ((float) (sum1 + pattern[2] + pattern[3]));
        // Example: {4,4,1,1} gives 8/10 = 0.8 and passes. With all-zero counts the ratio is NaN
        // and passes this check, but max < min*10 becomes 0 < 0, so the method returns false.
        if (ratio < 0.7916667f || ratio > 0.89285713f) {
            return false;
        }
        int max = Integer.MIN_VALUE;
        int min = Integer.MAX_VALUE;
        // Every entry is scanned, not just the first four.
        for (int count : pattern) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        return max < min * 10;
    }
}
