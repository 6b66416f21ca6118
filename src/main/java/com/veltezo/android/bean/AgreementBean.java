package com.veltezo.android.bean;

/**
 * One agreement page: agreementType (0 register, 1 VIP purchase, 2 platform service, 3 privacy,
 * 4 payment, 5 terms) and the URL to load.
 */
public class AgreementBean {
    private int agreementType;
    private String agreementLink;

    public int getAgreementType() {
        return agreementType;
    }

    public String getAgreementLink() {
        return agreementLink;
    }
}
