// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): a tab title view
// (implementations are Views), told when its tab becomes selected or not.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
