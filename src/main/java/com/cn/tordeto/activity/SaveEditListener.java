/*
 * Single-method callback that receives two int values, imgPosition and num.
 */
package com.cn.tordeto.activity;

public interface SaveEditListener {
    void SaveUrl(int imgPosition, int num);
}
