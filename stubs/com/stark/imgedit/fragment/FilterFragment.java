// Stand-in for the maker's image-edit library (not served): named only for the editor's fragment TAGs.
package com.stark.imgedit.fragment;

public class FilterFragment {
}
