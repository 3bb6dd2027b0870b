// Stand-in for the maker's image-edit library (not served): the tool an editor opens with.
package com.stark.imgedit;

/** The ordinal is compared with the func ids of the editor's tools; MAIN matches none of them. */
public enum EditType {
    MAIN
}
