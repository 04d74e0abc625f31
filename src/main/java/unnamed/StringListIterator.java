/*
 * Read-only ListIterator over an UnmodifiableStringList. Navigation calls go to a list iterator
 * taken from the list's backing list at startIndex, while add, set and remove always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {
    public final UnmodifiableStringList list;
    public final int startIndex;
    public ListIterator<String> iterator;

    public StringListIterator(UnmodifiableStringList list, int i) {
        this.list = list;
        this.startIndex = i;
        // startIndex must lie from 0 to the backing list's size inclusive, or listIterator throws
        // IndexOutOfBoundsException; starting at size gives an iterator whose hasNext is false at
        // once.
        this.iterator = UnmodifiableStringList.getBackingList(this.list).listIterator(this.startIndex);
    }

    @Override
    public final void add(String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public final String next() {
        return this.iterator.next();
    }

    @Override
    public final int nextIndex() {
        // Indices are those of the backing list, so with startIndex 2 the first nextIndex is 2.
        return this.iterator.nextIndex();
    }

    @Override
    public final String previous() {
        return this.iterator.previous();
    }

    @Override
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(String str) {
        throw new UnsupportedOperationException();
    }
}
