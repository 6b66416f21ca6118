/*
 * Card-draw data: an int daily draw count, a list of selection entries each with a type, a ranking
 * and a BigDecimal value, and a list of non-selection entries each with a type and an int value.
 * The two list getters never return null; a missing list yields a fresh empty ArrayList.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TurnPokerBean {

    /**
     * dayDrawTimes : 3
     * selectionArray : [{"drawType":1,"ranking":1,"drawValue":3.00},{"drawType":1,"ranking":2,"drawValue":3.00},{"drawType":1,"ranking":3,"drawValue":3.00}]
     * noSelectionArray : [{"drawType":1,"drawValue":5},{"drawType":2,"drawValue":1}]
     */

    private int dayDrawTimes;
    private List<SelectionBean> selectionArray;
    private List<NoSelectionBean> noSelectionArray;

    public int getDayDrawTimes() {
        return dayDrawTimes;
    }

    public void setDayDrawTimes(int dayDrawTimes) {
        this.dayDrawTimes = dayDrawTimes;
    }

    /**
     * The getter name differs from the field name selectionArray. When the field is null, it
     * returns a new empty list each call, so items added to that result are not stored, and the
     * next call returns another empty list.
     */
    public List<SelectionBean> getSelection() {
        return selectionArray == null ? new ArrayList<>() : selectionArray;
    }

    /**
     * Stores the given list by reference, null included; after a null, getSelection again returns
     * an empty list.
     */
    public void setSelection(List<SelectionBean> selection) {
        this.selectionArray = selection;
    }

    /**
     * Same null handling as getSelection, applied to noSelectionArray.
     */
    public List<NoSelectionBean> getNoSelection() {
        return noSelectionArray == null ? new ArrayList<>() : noSelectionArray;
    }

    public void setNoSelection(List<NoSelectionBean> noSelection) {
        this.noSelectionArray = noSelection;
    }

    public static class SelectionBean {
        /**
         * drawType : 1
         * ranking : 1
         * drawValue : 3.00
         */

        private int drawType;
        /**
         * ranking is a plain int, and nothing here sorts the list by it.
         */
        private int ranking;
        /**
         * drawValue is a BigDecimal here but an int in NoSelectionBean, so values from the two
         * lists have different types and need converting before being compared.
         */
        private BigDecimal drawValue;

        public BigDecimal getDrawValue() {
            return drawValue;
        }

        public void setDrawValue(BigDecimal drawValue) {
            this.drawValue = drawValue;
        }

        public int getDrawType() {
            return drawType;
        }

        public void setDrawType(int drawType) {
            this.drawType = drawType;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }

    public static class NoSelectionBean {
        /**
         * drawType : 1
         * drawValue : 5
         */

        private int drawType;
        /**
         * An int, so it cannot hold a fraction, unlike SelectionBean.drawValue.
         */
        private int drawValue;

        public int getDrawValue() {
            return drawValue;
        }

        public void setDrawValue(int drawValue) {
            this.drawValue = drawValue;
        }

        public int getDrawType() {
            return drawType;
        }

        public void setDrawType(int drawType) {
            this.drawType = drawType;
        }
    }
}
