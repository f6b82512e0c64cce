package com.umeng.socialize.shareboard;

/**
 * Stand-in for the Umeng share SDK (not served by any Maven repository): how the share board
 * looks. The board is a plain list dialog; it keeps the position and the cancel button.
 */
public class ShareBoardConfig {

    public static final int SHAREBOARD_POSITION_BOTTOM = 1;
    public static final int BG_SHAPE_ROUNDED_SQUARE = 1;

    public int position;
    public int menuItemBackgroundShape;
    public boolean cancelButtonVisible;

    public ShareBoardConfig setShareboardPostion(int position) {
        this.position = position;
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }
}
