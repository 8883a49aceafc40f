package com.zenvonor.x3.history;

/**
 * Tells which history elements a CHistoryMap selects.
 */
public class CHistorySelector {
}
