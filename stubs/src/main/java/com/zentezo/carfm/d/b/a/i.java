// Stand-in for the shrunk Universal-Image-Loader's fuzzy-key comparator (com.zentezo.carfm.d.b.a.i): hands on to
// MemoryCacheUtil.createFuzzyKeyComparator().
package com.zentezo.carfm.d.b.a;

import com.nostra13.universalimageloader.core.assist.MemoryCacheUtil;

import java.util.Comparator;

public class i implements Comparator<String> {

    private final Comparator<String> comparator = MemoryCacheUtil.createFuzzyKeyComparator();

    @Override
    public int compare(String key1, String key2) {
        return comparator.compare(key1, key2);
    }
}
