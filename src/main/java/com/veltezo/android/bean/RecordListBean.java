/*
 * A record list: a BigDecimal total amount plus a list of ListBean entries. Each entry is a large
 * mutable record with money, string codes, status ints paired with description and color strings,
 * video fields, time strings and address data. Every field has a plain getter and setter that
 * store and return the value unchanged, so a value reads back exactly as last set, or as the Java
 * default (0 or null) if never set. Nothing links totalAmountMoney to the sum of the entries'
 * money; the two are kept separately.
 */
package com.veltezo.android.bean;

import java.math.BigDecimal;
import java.util.List;

public class RecordListBean {

    /**
     * totalAmountMoney : 80.00
     */

    private BigDecimal totalAmountMoney;
    /**
     * May be null until setList is called.
     */
    private List<ListBean> list;

    /**
     * Returned as stored; BigDecimal keeps its scale, so 80.00 reads back as 80.00, not 80.
     */
    public BigDecimal getTotalAmountMoney() {
        return totalAmountMoney;
    }

    public void setTotalAmountMoney(BigDecimal totalAmountMoney) {
        this.totalAmountMoney = totalAmountMoney;
    }

    /**
     * Returns the field itself, null included, with no empty-list default.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One record in the list. Its fields fall into groups: int identifiers (id,
     * accountGiftBagRecordId, videoId, userId), codes kept as strings, int status codes each
     * paired with a description and a color string, video numbers, time strings and address data.
     * No accessor validates or derives anything.
     */
    public static class ListBean {
        /**
         * id : 51
         * accountGiftBagRecordId : 121
         * money : 2.00
         * gradeCode : 31
         * subjectCode : 3005
         * areaCode : null
         * addressDetail : null
         * addresslat : null
         * addresslng : null
         * completeStatus : 2
         * authStatus : 1
         * invoiceType : 教育服务
         * createTime : 2019-07-05 15:33:25
         * completeStatusDesc : 已开发票
         * completeStatusColor : #E6A23C
         * reason :
         * statsticsStatus : 0
         * videoId : 3447
         * videoTime : 0
         * videoRedPackPower : 0
         * confirmTime :
         * reasonDesc :
         * reasonColor :
         * videoRedPackPowerDesc :
         * videoRedPackPowerColor :
         * userId : 61
         */

        private int id;
        private String accountCode;
        private int accountGiftBagRecordId;
        private String invoiceCode;
        private String imagePath;
        /**
         * money is a BigDecimal, so the per-record amount keeps its scale (2.00 stays 2.00) and
         * arithmetic on it is decimal, not binary floating point.
         */
        private BigDecimal money;
        /**
         * gradeCode and subjectCode are Strings even though the sample values are numeric, so they
         * compare as text and keep any leading zeros.
         */
        private String gradeCode;
        private String subjectCode;
        /**
         * areaCode, addressDetail, addresslat and addresslng are typed Object, so each holds
         * whatever value is assigned (null in the sample), and a caller must check the runtime
         * type before using one as text or a number.
         */
        private Object areaCode;
        /**
         * address is a String while addressDetail is an Object; they are separate fields that no
         * method links.
         */
        private String address;
        private Object addressDetail;
        private Object addresslat;
        private Object addresslng;
        /**
         * completeStatus is an int code whose display text and color come in completeStatusDesc
         * and completeStatusColor. The class stores all three independently and never derives one
         * from another.
         */
        private int completeStatus;
        /**
         * An int defaults to 0, so a value of 0 cannot be told apart from one that was never set;
         * the same holds for every int field here.
         */
        private int authStatus;
        private String organName;
        private String resourceAddress;
        private String invoiceType;
        private String createTime;
        private String authToken;
        private String completeStatusDesc;
        /**
         * Holds a color as text, such as #E6A23C in the sample; nothing here parses or checks it.
         */
        private String completeStatusColor;
        /**
         * reason is a String, and reasonDesc and reasonColor carry its display text and color as
         * separate strings.
         */
        private String reason;
        private int statsticsStatus;
        private int videoId;
        private int videoTime;
        /**
         * videoRedPackPower is an int code whose display text and color sit in
         * videoRedPackPowerDesc and videoRedPackPowerColor.
         */
        private int videoRedPackPower;
        /**
         * Like createTime, confirmTime is an unparsed string; the sample shows it empty.
         */
        private String confirmTime;
        private String reasonDesc;
        private String reasonColor;
        private String videoRedPackPowerDesc;
        private String videoRedPackPowerColor;
        private int userId;
        private String phone;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAuthToken() {
            return authToken;
        }

        public void setAuthToken(String authToken) {
            this.authToken = authToken;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public int getAccountGiftBagRecordId() {
            return accountGiftBagRecordId;
        }

        public void setAccountGiftBagRecordId(int accountGiftBagRecordId) {
            this.accountGiftBagRecordId = accountGiftBagRecordId;
        }

        public String getInvoiceCode() {
            return invoiceCode;
        }

        public void setInvoiceCode(String invoiceCode) {
            this.invoiceCode = invoiceCode;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public BigDecimal getMoney() {
            return money;
        }

        /**
         * BigDecimal is immutable, so the stored value cannot change through the caller's
         * reference.
         */
        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(String gradeCode) {
            this.gradeCode = gradeCode;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        /**
         * Returns the Object as assigned; casting it to a type it does not hold throws
         * ClassCastException at the caller.
         */
        public Object getAreaCode() {
            return areaCode;
        }

        /**
         * Accepts any Object, including null, with no type check; the other Object setters below
         * behave the same.
         */
        public void setAreaCode(Object areaCode) {
            this.areaCode = areaCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(Object addressDetail) {
            this.addressDetail = addressDetail;
        }

        public Object getAddresslat() {
            return addresslat;
        }

        public void setAddresslat(Object addresslat) {
            this.addresslat = addresslat;
        }

        public Object getAddresslng() {
            return addresslng;
        }

        public void setAddresslng(Object addresslng) {
            this.addresslng = addresslng;
        }

        public int getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(int completeStatus) {
            this.completeStatus = completeStatus;
        }

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getResourceAddress() {
            return resourceAddress;
        }

        public void setResourceAddress(String resourceAddress) {
            this.resourceAddress = resourceAddress;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public int getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(int authStatus) {
            this.authStatus = authStatus;
        }

        public String getCompleteStatusDesc() {
            return completeStatusDesc;
        }

        public void setCompleteStatusDesc(String completeStatusDesc) {
            this.completeStatusDesc = completeStatusDesc;
        }

        public String getCompleteStatusColor() {
            return completeStatusColor;
        }

        public void setCompleteStatusColor(String completeStatusColor) {
            this.completeStatusColor = completeStatusColor;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getStatsticsStatus() {
            return statsticsStatus;
        }

        public void setStatsticsStatus(int statsticsStatus) {
            this.statsticsStatus = statsticsStatus;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        public int getVideoRedPackPower() {
            return videoRedPackPower;
        }

        public void setVideoRedPackPower(int videoRedPackPower) {
            this.videoRedPackPower = videoRedPackPower;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getReasonDesc() {
            return reasonDesc;
        }

        public void setReasonDesc(String reasonDesc) {
            this.reasonDesc = reasonDesc;
        }

        public String getReasonColor() {
            return reasonColor;
        }

        public void setReasonColor(String reasonColor) {
            this.reasonColor = reasonColor;
        }

        public String getVideoRedPackPowerDesc() {
            return videoRedPackPowerDesc;
        }

        public void setVideoRedPackPowerDesc(String videoRedPackPowerDesc) {
            this.videoRedPackPowerDesc = videoRedPackPowerDesc;
        }

        public String getVideoRedPackPowerColor() {
            return videoRedPackPowerColor;
        }

        public void setVideoRedPackPowerColor(String videoRedPackPowerColor) {
            this.videoRedPackPowerColor = videoRedPackPowerColor;
        }
    }
}
