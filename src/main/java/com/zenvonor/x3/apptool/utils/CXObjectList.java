/*
 * A CXObject that is also a List: every List method is forwarded unchanged to one private
 * ArrayList, so ordering, index checks, null elements and exceptions all follow ArrayList. The
 * wrapper adds no state of its own, and a new instance starts empty.
 */
package com.zenvonor.x3.apptool.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class CXObjectList<E> extends CXObject implements List<E> {
    /**
     * The single backing store; it is created with the object and never reassigned, so views and
     * iterators taken earlier keep pointing at it.
     */
    private List<E> pList = new ArrayList<>();

    @Override
    public boolean add(E aElement) {
        return pList.add(aElement);
    }

    @Override
    public void add(int aIdx, E aElement) {
        pList.add(aIdx, aElement);
    }

    @Override
    public boolean addAll(Collection<? extends E> aElements) {
        return pList.addAll(aElements);
    }

    @Override
    public boolean addAll(int aIdx, Collection<? extends E> aElements) {
        return pList.addAll(aIdx, aElements);
    }

    @Override
    public void clear() {
        pList.clear();
    }

    @Override
    public boolean contains(Object aElement) {
        return pList.contains(aElement);
    }

    @Override
    public boolean containsAll(Collection<?> aElements) {
        return pList.containsAll(aElements);
    }

    @Override
    public boolean equals(Object aObject) {
        // Compares the backing list with the argument, so this object equals any List with equal
        // elements in the same order, another CXObjectList included, since ArrayList walks any
        // List argument element by element.
        return pList.equals(aObject);
    }

    @Override
    public E get(int aIdx) {
        return pList.get(aIdx);
    }

    @Override
    public int hashCode() {
        // Taken from the backing list so it stays consistent with equals.
        return pList.hashCode();
    }

    @Override
    public int indexOf(Object aElement) {
        return pList.indexOf(aElement);
    }

    @Override
    public boolean isEmpty() {
        return pList.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // The iterator comes straight from the ArrayList, so structural changes made through this
        // wrapper while iterating make it fail fast.
        return pList.iterator();
    }

    @Override
    public int lastIndexOf(Object aElement) {
        return pList.lastIndexOf(aElement);
    }

    @Override
    public ListIterator<E> listIterator() {
        return pList.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int aIdx) {
        return pList.listIterator(aIdx);
    }

    @Override
    public boolean remove(Object aElement) {
        return pList.remove(aElement);
    }

    @Override
    public E remove(int aIdx) {
        return pList.remove(aIdx);
    }

    @Override
    public boolean removeAll(Collection<?> aElements) {
        return pList.removeAll(aElements);
    }

    @Override
    public boolean retainAll(Collection<?> aElements) {
        return pList.retainAll(aElements);
    }

    @Override
    public E set(int aIdx, E aElement) {
        return pList.set(aIdx, aElement);
    }

    @Override
    public int size() {
        return pList.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // Returns a live view of the backing list: changes through it show in this object, and the
        // other way round.
        return pList.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return pList.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return pList.toArray(a);
    }
}
