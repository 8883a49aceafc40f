package com.zenvonor.x3.apptool.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * List that forwards every call to an internal ArrayList while also being a CXObject. Nulls,
 * duplicates, index bounds and fail-fast iteration therefore behave exactly as in ArrayList.
 */
public class CXObjectList<E> extends CXObject implements List<E> {
    /**
     * Never handed out directly, but the iterators and subList return live views of it, so changes
     * made through them change this list.
     */
    private List<E> pList = new ArrayList<>();

    @Override
    public boolean add(E aBundle) {
        return pList.add(aBundle);
    }

    @Override
    public void add(int aIdx, E aBundle) {
        pList.add(aIdx, aBundle);
    }

    @Override
    public boolean addAll(Collection<? extends E> aBundles) {
        return pList.addAll(aBundles);
    }

    @Override
    public boolean addAll(int aIdx, Collection<? extends E> aBundles) {
        return pList.addAll(aIdx, aBundles);
    }

    @Override
    public void clear() {
        pList.clear();
    }

    @Override
    public boolean contains(Object aBundle) {
        return pList.contains(aBundle);
    }

    @Override
    public boolean containsAll(Collection<?> aBundles) {
        return pList.containsAll(aBundles);
    }

    @Override
    public boolean equals(Object aObject) {
        return pList.equals(aObject);
    }

    @Override
    public E get(int aIdx) {
        return pList.get(aIdx);
    }

    @Override
    public int hashCode() {
        return pList.hashCode();
    }

    @Override
    public int indexOf(Object aBundle) {
        return pList.indexOf(aBundle);
    }

    @Override
    public boolean isEmpty() {
        return pList.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        return pList.iterator();
    }

    @Override
    public int lastIndexOf(Object aBundle) {
        return pList.lastIndexOf(aBundle);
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
    public boolean remove(Object aBundle) {
        return pList.remove(aBundle);
    }

    @Override
    public E remove(int aIdx) {
        return pList.remove(aIdx);
    }

    @Override
    public boolean removeAll(Collection<?> aBundles) {
        return pList.removeAll(aBundles);
    }

    @Override
    public boolean retainAll(Collection<?> aBundles) {
        return pList.retainAll(aBundles);
    }

    @Override
    public E set(int aIdx, E aBundle) {
        return pList.set(aIdx, aBundle);
    }

    @Override
    public int size() {
        return pList.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // The view is backed by pList, and a structural change made to this list afterwards
        // invalidates the view.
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
