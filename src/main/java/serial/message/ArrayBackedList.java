/*
 * Resizable list over a plain array that serves as a proto list: elements live in array[0..size),
 * the mutators shown here call ensureMutable from the base class and bump modCount, and get checks
 * bounds through checkIndex. When the array is full it grows to about one and a half times its
 * size plus one. mutableCopyWithCapacity returns a separate list over a copied array. The shared
 * EMPTY instance is marked immutable in a static block.
 */
package serial.message;

import java.util.Arrays;
import util.CapacityGrowth;

public final class ArrayBackedList<E> extends AbstractProtoList<E> implements java.util.RandomAccess {
    /**
     * Shared zero-length instance; the constructor leaves it mutable, and the static block below
     * flags it immutable once the class is loaded.
     */
    public static final ArrayBackedList<Object> EMPTY = new ArrayBackedList<>(new Object[] {}, 0);

    static {
        EMPTY.isMutable = false;
    }


    /**
     * Backing store; slots at or beyond size are spare capacity, so array.length may be larger
     * than size.
     */
    public E[] array;
    public int size;

    public ArrayBackedList(E[] array, int count) {
        this.array = array;
        this.size = count;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean add(E element) {
        ensureMutable();
        int size = this.size;
        if (size == array.length) {
            // Grows to size*3/2+1, e.g. 10 becomes 16 and 0 becomes 1; without the +1 an empty
            // array would stay at length zero.
            array = Arrays.copyOf(array, (size * 3 / 2) + 1);
        }
        array[this.size++] = element;
        modCount++;
        return true;
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        // An index equal to size is allowed here and appends at the end, unlike checkIndex, which
        // rejects it.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        if (size < array.length) {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // When full, the new array is filled with a gap already left at index, so each element
            // is copied once instead of being copied and then shifted.
            int newLength = CapacityGrowth.grow(size, 3, 2, 1);
            Object[] newArray = new Object[newLength];
            // Copy over elements before the index
            System.arraycopy(array, 0, newArray, 0, index);
            // Copy over elements after the index
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = ((E[]) newArray);
        }
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E oldValue = array[index];
        // Removing the last element needs no shift; otherwise the later elements move down one
        // slot, e.g. size 5 and index 1 moves 3 elements.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return oldValue;
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E oldValue = array[index];
        array[index] = element;
        modCount++;
        return oldValue;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    public final String outOfBoundsMessage(int index) {
        return "Index:" + index + ", Size:" + size;
    }

    @Override
    public E get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        // The new capacity must hold every current element; copyOf pads the extra slots with null,
        // and the copy does not share this list's array.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }

        Object[] newArray = Arrays.copyOf(array, capacity);
        return new ArrayBackedList<>(((E[]) newArray), size);
    }


}
