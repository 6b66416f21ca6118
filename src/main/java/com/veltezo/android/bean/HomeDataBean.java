/*
 * Response envelope for a summary payload: progress counts, ratios, a money total, titles and an
 * optional next mission record. All fields are public and mutable, and several are typed Object,
 * so their runtime type is not fixed by this class.
 */
package com.veltezo.android.bean;

public class HomeDataBean {

    public DataBean data;
    public int code;
    /**
     * Object-typed counters must be checked with instanceof or cast before numeric use.
     */
    public Object totalPage;
    public String message;
    public Object totalElement;

    public static class DataBean {

        public int hasCompleteStep;
        public int totalCheckpoint;
        /**
         * An int flag; nothing ties it to nextMission, which may still be null whatever this
         * holds.
         */
        public int hasNextMission;
        /**
         * An int total, so fractional amounts cannot be held here, unlike the BigDecimal amounts
         * in other beans.
         */
        public int totalMoney;
        public int completeRatio;
        public int nextRatio;
        public String title;
        public String subtitle;
        public NextMissionBean nextMission;
        public int accountGiftBagRecordId;

        public static class NextMissionBean {

            public int id;
            public String updateTime;
            public String createTime;
            public int deleted;
            public Object appType;
            public String appDownloadUrlAndroid;
            public Object currentVersionIOS;
            public String missionName;
            public Object missionContent;
            public String missionPicAddress;
            public String missionType;
            public String missionCode;
            public Object ratio;
            public Object checkpoint;
            public int allowTimesEveryday;
            public Object allowAllTimes;
            public Object startLine;
            public Object userId;
            public Object phone;
            public Object accessToken;
            public Object authToken;
            public Object device_token;
            public Object device_type;
            public Object tokenTime;
            /**
             * Paging fields default to 0 when unset.
             */
            public int pageNum;
            public int pageSize;
        }
    }
}
