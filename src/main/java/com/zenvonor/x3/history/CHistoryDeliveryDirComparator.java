/*
 * Orders files by name ignoring case, lower-casing both names before comparing, so "a.xml" and
 * "B.xml" compare as "a.xml" and "b.xml"; aSortAsc is handed to the superclass.
 */
package com.zenvonor.x3.history;

import com.ixvodex.util.CXSortListFileAbstractComparator;

import java.io.File;

class CHistoryDeliveryDirComparator extends CXSortListFileAbstractComparator<File> {
    public CHistoryDeliveryDirComparator() {
        super();
    }

    public CHistoryDeliveryDirComparator(boolean aSortAsc){
        super(aSortAsc);
    }

    @Override
    protected int compareFiles(File aFileA, File aFileB) {
        String wNameA = aFileA.getName().toLowerCase();
        String wNameB = aFileB.getName().toLowerCase();

        return wNameA.compareTo(wNameB);
    }
}
