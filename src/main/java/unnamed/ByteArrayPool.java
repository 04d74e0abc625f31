package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Pool zum Recyceln von Byte-Arrays
 */
public class ByteArrayPool {

    /** 
     * Maximale Gesamtgröße des Pools
     */
    public final int sizeLimit;

    /** 
     * Liste von Byte Array (Buffer)
     */
    public List<byte[]> buffersBySize = new ArrayList<>(64);

    /** 
     * Liste von Byte Array (Buffer)
     */
    public List<byte[]> buffersInUse = new LinkedList<>();

    /**
     * Gesamtgröße aller Buffer im Pool
     */
    public int currentSize = 0;

    /**
     * Comparator zum Vergleichen von Buffern nach Länge
     */
    public static final Comparator<byte[]> BY_SIZE = new Comparator<byte[]>() {
        /**
         * {@inheritDoc}
         */
        @Override public int compare(byte[] first, byte[] second) {
            // Array lengths are never negative, so this difference cannot overflow.
            return first.length - second.length;
        }
    };

    /**
     * Entfernt die ältesten Buffer, bis die Gesamtgröße das Limit nicht mehr überschreitet
     */
    public final synchronized void trim() {
        while (currentSize > sizeLimit) {
            // buffersInUse keeps pooled buffers in return order, so index 0 is the oldest. remove
            // matches by identity, since arrays do not override equals.
            final byte[] buffer = buffersInUse.remove(0);
            buffersBySize.remove(buffer);
            currentSize -= buffer.length;
        }
    }
    
    
    /** 
     * Konstruktor
     * @param sizeLimit maximale Gesamtgröße des Pools
     */
    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit =  sizeLimit;
    }

    /**
     * Gebe einen geeigneten Buffer von Liste aus
     */
    public synchronized byte[] getBuffer(int length) {
        // buffersBySize is sorted by ascending length, so the first match is the smallest buffer
        // that fits. It may be longer than requested.
        for (int i = 0; i < buffersBySize.size(); i++) {
            final byte[] buffer = buffersBySize.get(i);
            if (buffer.length >= length) {
                currentSize -= buffer.length;
                buffersBySize.remove(i);
                buffersInUse.remove(buffer);
                return buffer;
            }
        }
        // Kein passender Buffer, allokiere
        // einen neuen beim Return
        return new byte[length];
    }

    /**
     * Gibt einen Buffer an den Pool zurück
     * @param buffer der zurückgegebene Buffer
     */
    public synchronized void returnBuffer(byte[] buffer) {
        // Null buffers and buffers larger than the whole limit are not pooled.
        if (buffer == null || buffer.length > sizeLimit)
            return;
        buffersInUse.add(buffer);
        // A negative result encodes the insertion point, which keeps the list sorted.
        int r = Collections.binarySearch(buffersBySize, buffer, BY_SIZE);
        if (r < 0)
            r = -r - 1;
        buffersBySize.add(r, buffer);
        currentSize += buffer.length;
        trim();
    }
}
