// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): makes one Holder per
// banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<T> {
    T createHolder();
}
