package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Filters stackframes based on configured limit of repeating their pattern.
 */
public class StackTraceTrimmer implements StackTraceFilter {

    public final int limit;

    public StackTraceTrimmer(int repetitionLimit) {
        this.limit = repetitionLimit;
    }

    /**
     * True when the len = current - previous frames starting at previous equal those starting at
     * current. Example: previous 2 and current 5 compare 2..4 with 5..7.
     */
    public static boolean isRepeatingBlock(StackTraceElement[] input, int previous, int current) {
        final int len = current - previous;
        // exit on out of bounds
        if (current + len > input.length) {
            return false;
        }

        for (int i = 0; i < len; i++) {
            final StackTraceElement previousElement = input[previous + i];
            final StackTraceElement currentElement = input[current + i];
            if (!previousElement.equals(currentElement)) {
                return false;
            }
        }
        return true;
    }

    public static StackTraceElement[] collapseRepeats(StackTraceElement[] inputStackTrace, int repetitionLimit) {
        // Maps each frame to the index where it was last seen.
        final Map<StackTraceElement, Integer> indexSet = new HashMap<>();
        final StackTraceElement[] outputStackTrace = new StackTraceElement[inputStackTrace.length];
        int position = 0;

        int repeatCount = 1;
        int next;
        for (int i = 0; i < inputStackTrace.length; i = next + 1) {
            final StackTraceElement element = inputStackTrace[i];
            final Integer previousIndex = indexSet.get(element);

            // check if this stack trace element is the last item in a repeating pattern
            if (previousIndex == null || !isRepeatingBlock(inputStackTrace, previousIndex, i)) {
                // item doesn't match any previous index, simply add the item
                outputStackTrace[position++] = inputStackTrace[i];
                next = i;
                repeatCount = 1;
            } else {
                // pattern was repeated after patternLength elements
                final int patternStart = previousIndex;
                final int patternLength = i - patternStart;
                // At most repetitionLimit copies of a pattern are kept, counting the first.
                // Example: with a limit of 2, ABC ABC ABC becomes ABC ABC.
                if (repeatCount < repetitionLimit) {
                    // safe to copy the pattern, it falls under the limit
                    System.arraycopy(inputStackTrace, i, outputStackTrace, position, patternLength);
                    position += patternLength;
                    repeatCount++;
                }

                // skip over the elements that are piled up already
                next = i + (patternLength - 1);
            }

            indexSet.put(element, i);
        }

        // optimistic best effort to compact collapsed output data to a reasonable size
        StackTraceElement[] picBytes = new StackTraceElement[position];
        System.arraycopy(outputStackTrace, 0, picBytes, 0, position);

        return picBytes;
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] rawTrace) {
        StackTraceElement[] trimmedTrace = collapseRepeats(rawTrace, limit);
        // When nothing was removed, the original array is returned.
        if (trimmedTrace.length < rawTrace.length) {
            return trimmedTrace;
        }

        // not much was trimmed, fallback to original trace
        return rawTrace;
    }
}
