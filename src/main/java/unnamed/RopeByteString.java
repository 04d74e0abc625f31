/*
 * Represents a byte sequence as a binary tree with two child byte strings, so concatenation can
 * share existing data instead of copying it. concatenate chooses between a flat copy, reusing the
 * left rope's children, a plain new node, or a full rebalance through RopeBuilder, guided by the
 * Fibonacci table minLengthByDepth. Range operations split their offset and length at leftLength
 * and recurse into one or both children. PieceIterator walks the leaf pieces from left to right,
 * and the stream, the byte iterator and equalsBytes all read through it.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

public class RopeByteString extends ByteString {
    /**
     * Entry i holds the smallest length at which a rope of depth i still counts as balanced (1, 2,
     * 3, 5, 8 and so on). A final Integer.MAX_VALUE gives the last Fibonacci entry an upper bound.
     */
    public static final int[] minLengthByDepth;
    public final ByteString left;
    public final ByteString right;
    public final int leftLength;
    public final int length;
    public final int depth;
    /**
     * Cached hashCode; 0 means it has not been computed yet, which is why hashCode stores a
     * computed 0 as 1.
     */
    public int hash = 0;

    static {
        // Fibonacci lengths: minimum size of a balanced rope at each depth
        int length = 1;
        ArrayList lengths = new ArrayList();
        int previous = 1;
        // The loop ends when int addition overflows and length turns negative, so the list holds
        // every Fibonacci value that fits in an int.
        while (length > 0) {
            lengths.add(Integer.valueOf(length));
            int next = previous + length;
            previous = length;
            length = next;
        }
        lengths.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[lengths.size()];
        int index = 0;
        while (true) {
            int[] minLengthByDepth = RopeByteString.minLengthByDepth;
            if (index < minLengthByDepth.length) {
                minLengthByDepth[index] = ((Integer) lengths.get(index)).intValue();
                index++;
            } else {
                break;
            }
        }
    }

    public RopeByteString(ByteString left, ByteString right, ix7$a marker) {
        this(left, right);
    }

    public static ByteString getLeft(RopeByteString ropeByteString) {
        return ropeByteString.left;
    }

    public static ByteString getRight(RopeByteString ropeByteString) {
        return ropeByteString.right;
    }

    public static int[] getMinLengthByDepth() {
        return minLengthByDepth;
    }

    /**
     * An empty operand makes the method return the other input itself, not a new rope.
     */
    public static ByteString concatenate(ByteString left, ByteString right) {
        if (right.size() == 0) {
            return left;
        }
        if (left.size() == 0) {
            return right;
        }
        int totalLength = left.size() + right.size();
        // Small results are flattened: for example, 100 bytes plus 20 bytes gives one 120-byte
        // flat copy instead of a tree node.
        if (totalLength < 128) {
            return concatenateBytes(left, right);
        }
        RopeByteString previousRope = null;
        if (left instanceof RopeByteString) {
            previousRope = (RopeByteString) left;
        }
        // If the left side is a rope with a small right child, that child and the new right are
        // flattened together and re-attached under the old left child. This avoids a chain of tiny
        // leaves.
        if (previousRope != null && previousRope.right.size() + right.size() < 128) {
            ByteString newRight = concatenateBytes(previousRope.right, right);
            return new RopeByteString(previousRope.left, newRight);
        }
        // If the left rope is left-heavy and deeper than the new piece, the new piece is joined to
        // the left rope's right child first, so the combined depth need not grow.
        if (previousRope != null && previousRope.left.getTreeDepth() > previousRope.right.getTreeDepth() && previousRope.getTreeDepth() > right.getTreeDepth()) {
            RopeByteString newRight = new RopeByteString(previousRope.right, right);
            return new RopeByteString(previousRope.left, newRight);
        }
        // A plain new node is used only if it is already balanced. With child depths 9 and 8 the
        // new depth is 10, which needs at least minLengthByDepth[10] = 144 bytes, so a 130-byte
        // result goes to RopeBuilder instead.
        int maxDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
        if (totalLength >= minLengthByDepth[maxDepth]) {
            return new RopeByteString(left, right);
        }
        return RopeBuilder.runBalance(new RopeBuilder((ix7$a) null), left, right);
    }

    /**
     * Allocates one array of aSize + bSize bytes, passing offset 0 for a and offset aSize for b,
     * and wraps that array as the flat result.
     */
    public static dx7 concatenateBytes(ByteString a, ByteString b) {
        int aSize = a.size();
        int bSize = b.size();
        byte[] newBytes = new byte[aSize + bSize];
        a.q(newBytes, 0, 0, aSize);
        b.q(newBytes, 0, aSize, bSize);
        return new dx7(newBytes);
    }

    @Override
    public ByteString.ByteIterator iterator() {
        return new RopeByteIterator((ix7$a) null);
    }

    @Override
    public sw7 E() {
        return sw7.g(new RopeInputStream());
    }

    /**
     * Splits the range at leftLength and passes the running hash from the left child into the
     * right. Example: with leftLength 10, offset 8 and length 5, the left child hashes its bytes 8
     * and 9, and that result seeds the right child over its bytes 0 to 2.
     */
    @Override
    public int partialHash(int h, int offset, int length) {
        int end = offset + length;
        if (end <= this.leftLength) {
            return this.left.partialHash(h, offset, length);
        }
        if (offset >= this.leftLength) {
            return this.right.partialHash(h, offset - this.leftLength, length);
        }
        int leftLength = this.leftLength - offset;
        int h2 = this.left.partialHash(h, offset, leftLength);
        return this.right.partialHash(h2, 0, length - leftLength);
    }

    /**
     * Uses the same split as partialHash. The left child's ending state is passed into the right
     * child, so a sequence that straddles the boundary is checked as one.
     */
    @Override
    public int partialIsValidUtf8(int state, int offset, int length) {
        int end = offset + length;
        if (end <= this.leftLength) {
            return this.left.partialIsValidUtf8(state, offset, length);
        }
        if (offset >= this.leftLength) {
            return this.right.partialIsValidUtf8(state, offset - this.leftLength, length);
        }
        int leftLength = this.leftLength - offset;
        int leftResults = this.left.partialIsValidUtf8(state, offset, leftLength);
        return this.right.partialIsValidUtf8(leftResults, 0, length - leftLength);
    }

    @Override
    public int J() {
        return this.hash;
    }

    @Override
    public String L(String charset) throws UnsupportedEncodingException {
        return new String(K(), charset);
    }

    @Override
    public void R(OutputStream outputStream, int sourceOffset, int numberToWrite) {
        if (sourceOffset + numberToWrite <= this.leftLength) {
            this.left.R(outputStream, sourceOffset, numberToWrite);
        } else if (sourceOffset >= this.leftLength) {
            this.right.R(outputStream, sourceOffset - this.leftLength, numberToWrite);
        } else {
            int numberToWriteInLeft = this.leftLength - sourceOffset;
            this.left.R(outputStream, sourceOffset, numberToWriteInLeft);
            this.right.R(outputStream, 0, numberToWrite - numberToWriteInLeft);
        }
    }

    /**
     * Walks both strings piece by piece in step; each round covers the bytes left in whichever
     * current piece is shorter. It assumes other has the same size as this rope, which equals
     * checks first.
     */
    public final boolean equalsBytes(ByteString other) {
        int thisOffset;
        int otherOffset;
        PieceIterator thisIter = new PieceIterator(this, null);
        dx7 thisPiece = thisIter.next();
        PieceIterator otherIter = new PieceIterator(other, null);
        dx7 otherPiece = otherIter.next();
        int thisOffset2 = 0;
        int otherOffset2 = 0;
        int position = 0;
        while (true) {
            int thisRemaining = thisPiece.size() - thisOffset2;
            int otherRemaining = otherPiece.size() - otherOffset2;
            int bytesThisIteration = Math.min(thisRemaining, otherRemaining);
            // The piece at offset 0 is the receiver of the comparison call, and the other piece is
            // passed with its current offset. A false result ends the walk with false.
            if (thisOffset2 == 0) {
                if (thisPiece.T(otherPiece, otherOffset2, bytesThisIteration)) {
                    thisOffset = thisOffset2;
                    otherOffset = otherOffset2;
                } else {
                    return false;
                }
            } else if (otherPiece.T(thisPiece, thisOffset2, bytesThisIteration)) {
                thisOffset = thisOffset2;
                otherOffset = otherOffset2;
            } else {
                return false;
            }
            // A fully consumed piece is replaced by the iterator's next piece at offset 0, while a
            // partly consumed piece advances its offset. Example: pieces of 5 and 8 bytes give a
            // 5-byte round, and the 8-byte piece then continues at offset 5.
            position += bytesThisIteration;
            if (position < this.length) {
                if (bytesThisIteration == thisRemaining) {
                    thisPiece = thisIter.next();
                    thisOffset2 = 0;
                } else {
                    thisOffset2 = thisOffset + bytesThisIteration;
                }
                if (bytesThisIteration == otherRemaining) {
                    otherPiece = otherIter.next();
                    otherOffset2 = 0;
                } else {
                    otherOffset2 = otherOffset + bytesThisIteration;
                }
            } else if (position == this.length) {
                return true;
            } else {
                throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString other = (ByteString) o;
        if (this.length != other.size()) {
            return false;
        }
        if (this.length == 0) {
            return true;
        }
        // Two computed hashes that differ prove the strings are unequal at no cost. If either hash
        // is still 0, the bytes are compared anyway.
        int thisHash = this.hash;
        int thatHash = other.J();
        return (thisHash == 0 || thatHash == 0 || thisHash == thatHash) && equalsBytes(other);
    }

    /**
     * Computes the hash lazily, seeded with the length, and caches it. A result of 0 is stored as
     * 1, so the field never reads 0 once it has been computed.
     */
    @Override
    public int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int h2 = partialHash(this.length, 0, this.length);
            h = h2 == 0 ? 1 : h2;
            this.hash = h;
        }
        return h;
    }

    /**
     * Splits the copy at leftLength. Example: with leftLength 10, sourceOffset 7 and numberToCopy
     * 6, three bytes come from the left child and three from the start of the right child, written
     * at targetOffset + 3.
     */
    @Override
    public void s(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
        if (sourceOffset + numberToCopy <= this.leftLength) {
            this.left.s(target, sourceOffset, targetOffset, numberToCopy);
        } else if (sourceOffset >= this.leftLength) {
            this.right.s(target, sourceOffset - this.leftLength, targetOffset, numberToCopy);
        } else {
            int numberToCopyInLeft = this.leftLength - sourceOffset;
            this.left.s(target, sourceOffset, targetOffset, numberToCopyInLeft);
            this.right.s(target, 0, targetOffset + numberToCopyInLeft, numberToCopy - numberToCopyInLeft);
        }
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public int getTreeDepth() {
        return this.depth;
    }

    /**
     * A rope is balanced when it is at least as long as the Fibonacci minimum for its depth; for
     * example, depth 5 requires 13 bytes.
     */
    @Override
    public boolean isBalanced() {
        return this.length >= minLengthByDepth[this.depth];
    }

    /**
     * Validity is the state reached after running through both children in turn; only a final
     * state of 0 counts as valid.
     */
    @Override
    public boolean isValidUtf8() {
        int leftState = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        return this.right.partialIsValidUtf8(leftState, 0, this.right.size()) == 0;
    }

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.length = this.leftLength + right.size();
        this.depth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    /**
     * Streams the rope's bytes in order by pulling pieces from a PieceIterator. The absolute
     * position is bytesBeforePiece plus currentPieceOffset.
     */
    public class RopeInputStream extends InputStream {

        public dx7 currentPiece;

        public PieceIterator pieceIterator;
        public int currentPieceSize;
        public int currentPieceOffset;
        public int bytesBeforePiece;
        public int markPosition;

        public RopeInputStream() {
            initialize();
        }

        @Override
        public boolean markSupported() {
            return true;
        }

        /**
         * Records the absolute position. readAheadLimit is ignored because reset rebuilds the
         * position from the start of the rope.
         */
        @Override
        public void mark(int readAheadLimit) {
            this.markPosition = this.bytesBeforePiece + this.currentPieceOffset;
        }

        /**
         * Restarts from the first piece and skips forward markPosition bytes, so the cost of a
         * reset grows with the marked position.
         */
        @Override
        public synchronized void reset() {
            initialize();
            readBytes(null, 0, this.markPosition);
        }

        @Override
        public int read(byte[] output, int offset, int length) {
            if (output == null) {
                throw null;
            }
            if (offset < 0 || length < 0 || length > output.length - offset) {
                throw new IndexOutOfBoundsException();
            }
            return readBytes(output, offset, length);
        }

        /**
         * Negative counts are rejected and counts above Integer.MAX_VALUE are clamped to it. The
         * -1 end-of-stream result from readBytes becomes 0 bytes skipped.
         */
        @Override
        public long skip(long n) {
            if (n < 0) {
                throw new IndexOutOfBoundsException();
            }
            if (n > 2147483647L) {
                n = 2147483647L;
            }
            return Math.max(readBytes(null, 0, (int) n), 0);
        }

        /**
         * The value is masked with 255 so the result lies in 0 to 255; -1 signals that no pieces
         * remain.
         */
        @Override
        public int read() {
            advanceIfNeeded();
            if (this.currentPiece == null) {
                return -1;
            }
            return this.currentPiece.S(this.currentPieceOffset++) & 255;
        }

        @Override
        public int available() {
            int currentBytesRead = this.bytesBeforePiece + this.currentPieceOffset;
            return RopeByteString.this.size() - currentBytesRead;
        }

        public final void initialize() {
            this.pieceIterator = new PieceIterator(RopeByteString.this, null);
            this.currentPiece = this.pieceIterator.next();
            this.currentPieceSize = this.currentPiece.size();
            this.currentPieceOffset = 0;
            this.bytesBeforePiece = 0;
        }

        /**
         * Moves to the next piece only when the current one is fully read, adding its size to
         * bytesBeforePiece. At the end, currentPiece becomes null, which read and readBytes treat
         * as end of stream.
         */
        public final void advanceIfNeeded() {
            if (this.currentPiece != null && this.currentPieceOffset == this.currentPieceSize) {
                this.bytesBeforePiece += this.currentPieceSize;
                this.currentPieceOffset = 0;
                if (this.pieceIterator.hasNext()) {
                    this.currentPiece = this.pieceIterator.next();
                    this.currentPieceSize = this.currentPiece.size();
                    return;
                }
                this.currentPiece = null;
                this.currentPieceSize = 0;
            }
        }

        // A null output only advances the position (used by skip and reset)
        public final int readBytes(byte[] output, int offset, int length) {
            // Returns -1 only when the stream was already at its end before any byte was read;
            // otherwise it returns the count read. Example: with 3 bytes left and length 10, it
            // returns 3, and the next call returns -1.
            int bytesRemaining = length;
            while (bytesRemaining > 0) {
                advanceIfNeeded();
                if (this.currentPiece != null) {
                    int toRead = Math.min(this.currentPieceSize - this.currentPieceOffset, bytesRemaining);
                    if (output != null) {
                        this.currentPiece.q(output, this.currentPieceOffset, offset, toRead);
                        offset += toRead;
                    }
                    this.currentPieceOffset += toRead;
                    bytesRemaining -= toRead;
                } else if (bytesRemaining == length) {
                    return -1;
                } else {
                    return length - bytesRemaining;
                }
            }
            return length - bytesRemaining;
        }
    }

    /**
     * Yields bytes one at a time by chaining the iterators of successive pieces. remaining counts
     * down from the total size and is the only thing hasNext checks.
     */
    public class RopeByteIterator implements ByteString.ByteIterator {
        public final PieceIterator pieceIterator;

        public ByteString.ByteIterator currentIterator;
        public int remaining;

        public RopeByteIterator(ix7$a marker) {
            this();
        }

        @Override
        public Byte next() {
            return Byte.valueOf(nextByte());
        }

        @Override
        public boolean hasNext() {
            return this.remaining > 0;
        }

        @Override
        public byte nextByte() {
            if (!this.currentIterator.hasNext()) {
                this.currentIterator = this.pieceIterator.next().iterator();
            }
            this.remaining--;
            return this.currentIterator.nextByte();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        public RopeByteIterator() {
            this.pieceIterator = new PieceIterator(RopeByteString.this, null);
            this.currentIterator = this.pieceIterator.next().iterator();
            this.remaining = RopeByteString.this.size();
        }
    }

    /**
     * Visits the leaf pieces from left to right without recursion. The stack holds rope nodes
     * whose right subtrees are still unvisited, and nextPiece is fetched one step ahead.
     */
    public static class PieceIterator implements Iterator<dx7> {

        public final Stack<RopeByteString> stack = new Stack<>();
        public dx7 nextPiece;

        public PieceIterator(ByteString root) {
            this.nextPiece = findLeftmostLeaf(root);
        }

        /**
         * Descends the left spine, pushing each rope node so its right side can be visited later.
         * The leaf reached is cast to dx7, so any other leaf type throws ClassCastException.
         */
        public final dx7 findLeftmostLeaf(ByteString root) {
            while (root instanceof RopeByteString) {
                RopeByteString node = (RopeByteString) root;
                this.stack.push(node);
                root = RopeByteString.getLeft(node);
            }
            return (dx7) root;
        }

        /**
         * Pops the nearest pending node and descends its right subtree, repeating while that
         * yields an empty leaf. Returns null once the stack is empty, which ends iteration.
         */
        public final dx7 advance() {
            dx7 result;
            do {
                if (this.stack.isEmpty()) {
                    return null;
                }
                RopeByteString next = this.stack.pop();
                result = findLeftmostLeaf(RopeByteString.getRight(next));
            } while (result.isEmpty());
            return result;
        }

        @Override
        public dx7 next() {
            dx7 piece = this.nextPiece;
            if (piece == null) {
                throw new NoSuchElementException();
            }
            this.nextPiece = advance();
            return piece;
        }

        @Override
        public boolean hasNext() {
            return this.nextPiece != null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        public PieceIterator(ByteString root, ix7$a marker) {
            this(root);
        }
    }

    /**
     * Rebalances a concatenation by collecting balanced subtrees on a stack in left-to-right order
     * from bottom to top. Neighbours whose sizes fall in nearby Fibonacci bins are merged.
     */
    public static class RopeBuilder {

        public final Stack<ByteString> stack;

        public RopeBuilder() {
            this.stack = new Stack<>();
        }

        public RopeBuilder(ix7$a marker) {
            this();
        }

        public static ByteString runBalance(RopeBuilder builder, ByteString left, ByteString right) {
            return builder.balance(left, right);
        }

        /**
         * Pushes the pieces of left and then of right. The stack is then folded from the top: each
         * popped item becomes the left child of the tree built so far.
         */
        public final ByteString balance(ByteString left, ByteString right) {
            doBalance(left);
            doBalance(right);
            ByteString partialString = this.stack.pop();
            while (!this.stack.isEmpty()) {
                ByteString newLeft = this.stack.pop();
                partialString = new RopeByteString(newLeft, partialString, null);
            }
            return partialString;
        }

        /**
         * Balanced subtrees are kept whole, and unbalanced ropes are split into their children and
         * revisited. An unbalanced string that is not a rope cannot be split, so it is rejected.
         */
        public final void doBalance(ByteString root) {
            if (root.isBalanced()) {
                insertLeaf(root);
            } else if (root instanceof RopeByteString) {
                RopeByteString node = (RopeByteString) root;
                doBalance(RopeByteString.getLeft(node));
                doBalance(RopeByteString.getRight(node));
            } else {
                String valueOf = String.valueOf(String.valueOf(root.getClass()));
                throw new IllegalArgumentException(new StringBuilder(valueOf.length() + 49).append("Has a new type of ByteString been created? Found ").append(valueOf).toString());
            }
        }

        /**
         * Returns the index of the largest table entry not greater than length. Example: length 6
         * lies between 5 and 8, binarySearch returns -5, and -(-5 + 1) - 1 gives 3, the index of
         * 5.
         */
        public final int depthBinaryIndex(int length) {
            int index = Arrays.binarySearch(RopeByteString.getMinLengthByDepth(), length);
            return index < 0 ? -(index + 1) - 1 : index;
        }

        /**
         * If the top of the stack is smaller than the end of the leaf's bin, these steps run in
         * order. First the top and any smaller items below the bin start are merged and joined
         * with the leaf. Then neighbours are absorbed until the item below reaches the new tree's
         * bin end. Otherwise the leaf is pushed as it is.
         */
        public final void insertLeaf(ByteString leaf) {
            ByteString newLeft;
            int depthBin = depthBinaryIndex(leaf.size());
            int binEnd = RopeByteString.getMinLengthByDepth()[depthBin + 1];
            if (!this.stack.isEmpty() && this.stack.peek().size() < binEnd) {
                int binStart = RopeByteString.getMinLengthByDepth()[depthBin];
                ByteString newTree = this.stack.pop();
                while (!this.stack.isEmpty() && this.stack.peek().size() < binStart) {
                    newLeft = this.stack.pop();
                    newTree = new RopeByteString(newLeft, newTree, null);
                }
                RopeByteString newTree2 = new RopeByteString(newTree, leaf, null);
                while (!this.stack.isEmpty()) {
                    int newTreeBin = depthBinaryIndex(newTree2.size());
                    int newTreeBinEnd = RopeByteString.getMinLengthByDepth()[newTreeBin + 1];
                    if (this.stack.peek().size() >= newTreeBinEnd) {
                        break;
                    }
                    newLeft = this.stack.pop();
                    newTree2 = new RopeByteString(newLeft, newTree2, null);
                }
                this.stack.push(newTree2);
                return;
            }
            this.stack.push(leaf);
        }
    }
}
