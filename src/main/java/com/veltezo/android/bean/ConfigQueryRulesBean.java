/*
 * Read-only bundle of seven rule texts, one per getter, with no logic.
 */
package com.veltezo.android.bean;

public class ConfigQueryRulesBean {
    /**
     * Every field is a String with no setter or constructor, so any rule left unfilled reads as
     * null and must be handled before it is shown.
     */
    private String foreverRules;
    private String threeNineNineRules;
    private String vipShareRules;
    private String unVipShareRules;
    private String cashRules;
    private String jxjToErcsRules;
    private String drawOperationRules;

    public String getForeverRules() {
        return foreverRules;
    }

    public String getThreeNineNineRules() {
        return threeNineNineRules;
    }

    public String getVipShareRules() {
        return vipShareRules;
    }

    public String getUnVipShareRules() {
        return unVipShareRules;
    }

    public String getCashRules() {
        return cashRules;
    }

    public String getJxjToErcsRules() {
        return jxjToErcsRules;
    }

    public String getDrawOperationRules() {
        return drawOperationRules;
    }
}
