/*
 * Carries a state change as a mutable event: a list position, a change flag, a collected flag, an
 * id, and a separate update-needed flag. One constructor fills only the update flag and the other
 * fills the remaining four. Setters allow later edits.
 */
package com.cn.tordeto.RXbus;

/**
 * 主要用于修改状态
 */

public class ChangeStateEvent {
    /**
     * Stays -1 when the update-only constructor is used, because that constructor never sets it.
     */
    private int position = -1;
    private boolean isChange = false;

    public ChangeStateEvent(boolean isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    private boolean isNeedUpdate = false;

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public ChangeStateEvent(int position, boolean isChange,  boolean isColl,String id) {
        this.position = position;
        this.isChange = isChange;
        this.isColl = isColl;
        this.id = id;
    }

    public boolean isColl() {
        return isColl;
    }

    public void setColl(boolean coll) {
        isColl = coll;
    }

    private boolean isColl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private  String  id;



}
